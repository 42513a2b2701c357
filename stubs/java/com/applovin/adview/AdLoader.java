/* Stand-in for the AppLovin SDK's ad loading: not the vendor's code; a load runs on the main looper and fails without an active network; a destroyed ad reports nothing. */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import com.applovin.sdk.AppLovinAdLoadListener;

final class AdLoader {
    static final int NO_NETWORK = -1;

    static void load(final Context context, final AppLovinAdLoadListener listener, final BooleanSupplier fill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    if (listener != null) listener.failedToReceiveAd(NO_NETWORK);
                    return;
                }
                if (fill.getAsBoolean() && listener != null) listener.adReceived();
            }
        });
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
