/* Stand-in for the MoPub SDK's interstitial: not the vendor's code; a load for the ad unit id reports to the listener on the main looper, show() opens a full-screen dialog over the activity with placeholder content whose tap is a click and whose closing is a dismiss. */
package com.mopub.mobileads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Never contacts an ad server, unlike the MoPub SDK, whose load requests an ad and can fail for
 * lack of fill or for network errors; in this stub, any load not cancelled by destroy() succeeds
 * whenever there is an activity and a non-empty ad unit id.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean testing;
    private boolean ready;
    private boolean destroyed;
    private Dialog dialog;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (activity == null) {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_ACTIVITY);
                } else if (TextUtils.isEmpty(adUnitId)) {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                } else {
                    ready = true;
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || dialog != null) return;
        TextView content = new TextView(activity);
        content.setText(testing ? "MoPub test ad" : "MoPub ad");
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(30, 90, 170));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInterstitialClicked(MoPubInterstitial.this);
            }
        });
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
                listener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
        dialog.show();
        listener.onInterstitialShown(this);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
