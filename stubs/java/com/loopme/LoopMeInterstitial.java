/* Stand-in for the LoopMe SDK's interstitial: not the vendor's code; a load reports to the listener on the main looper, show() opens a full-screen dialog with placeholder content whose tap is a click and whose closing is reported. */
package com.loopme;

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

public class LoopMeInterstitial {

    public interface Listener {
        void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialLoadFail(LoopMeInterstitial interstitial, String error);

        void onLoopMeInterstitialShow(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialClicked(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialHide(LoopMeInterstitial interstitial);
    }

    private final String appKey;
    private final Context context;
    private Listener listener;
    private Dialog dialog;
    private boolean ready;
    private boolean destroyed;

    private LoopMeInterstitial(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context;
    }

    public static LoopMeInterstitial getInstance(String appKey, Context context) {
        return new LoopMeInterstitial(appKey, context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the LoopMe SDK, no ad is requested over the network; any non-empty app key counts as
     * loaded on the next main-looper turn.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (TextUtils.isEmpty(appKey)) {
                    listener.onLoopMeInterstitialLoadFail(LoopMeInterstitial.this, "missing app key");
                } else {
                    ready = true;
                    listener.onLoopMeInterstitialLoadSuccess(LoopMeInterstitial.this);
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
        content.setText("LoopMe ad");
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(40, 60, 120));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLoopMeInterstitialClicked(LoopMeInterstitial.this);
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                listener.onLoopMeInterstitialHide(LoopMeInterstitial.this);
            }
        });
        dialog.show();
        listener.onLoopMeInterstitialShow(this);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
