/* Stand-in for the Amazon ads SDK's interstitial: not the vendor's code; ready once loaded, showAd opens a dialog with a placeholder, closing it reports the ad dismissed. */
package com.amazon.device.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.function.BooleanSupplier;

public class InterstitialAd implements Ad {
    private final Context context;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader.load(context, this, listener, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ready = true;
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(AdLoader.placeholder(context, this, listener));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) listener.onAdDismissed(InterstitialAd.this);
            }
        });
        dialog.show();
    }
}
