/* Stand-in for the MobFox SDK's interstitial: not the vendor's code; a load for the inventory hash reports to the listener on the main looper, show() opens a full-screen dialog with placeholder content whose tap is a click and whose closing is reported. */
package com.mobfox.sdk.interstitialads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private InterstitialAdListener listener;
    private String inventoryHash;
    private Dialog dialog;
    private boolean ready;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setInventoryHash(String inventoryHash) {
        this.inventoryHash = inventoryHash;
    }

    /**
     * Unlike the MobFox SDK, no ad is requested over the network; any non-empty inventory hash
     * counts as loaded on the next main-looper turn.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(inventoryHash)) {
                    listener.onInterstitialFailed(InterstitialAd.this, new Exception("missing inventory hash"));
                } else {
                    ready = true;
                    listener.onInterstitialLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || dialog != null) return;
        TextView content = new TextView(context);
        content.setText("MobFox ad");
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(0, 120, 90));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialClicked(InterstitialAd.this);
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                listener.onInterstitialClosed(InterstitialAd.this);
            }
        });
        dialog.show();
        listener.onInterstitialShown(this);
    }
}
