/* Stand-in for the Amazon ads SDK's ad loading: not the vendor's code; a load runs on the main looper and fails without an active network; a destroyed ad reports nothing. The placeholder reports a click as the ad expanding. */
package com.amazon.device.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

final class AdLoader {
    static void load(final Context context, final Ad ad, final AdListener listener, final BooleanSupplier fill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    if (listener != null) listener.onAdFailedToLoad(ad, new AdError("No network connection"));
                    return;
                }
                if (fill.getAsBoolean() && listener != null) listener.onAdLoaded(ad, new AdProperties());
            }
        });
    }

    static TextView placeholder(Context context, final Ad ad, final AdListener listener) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdExpanded(ad);
            }
        });
        return view;
    }
}
