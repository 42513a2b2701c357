/* Stand-in for the AppLovin SDK's fullscreen ad (interstitial and rewarded): not the vendor's code; show opens a dialog with a placeholder, closing it ends the video and grants the reward. */
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.function.BooleanSupplier;

public class AppLovinInterstitialAd {
    private final Context context;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdRewardListener rewardListener;
    private AppLovinAdVideoPlaybackListener playbackListener;
    private boolean ready;
    private boolean destroyed;
    private Dialog dialog;

    public AppLovinInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdRewardListener(AppLovinAdRewardListener listener) {
        rewardListener = listener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        playbackListener = listener;
    }

    public void loadNextAd() {
        AdLoader.load(context, loadListener, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ready = !destroyed;
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        View content = AdLoader.placeholder(context);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.adClicked();
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (playbackListener != null) playbackListener.videoPlaybackEnded();
                // Every close grants the reward in this stub, whereas AppLovin's SDK reports
                // userRewardVerified only after its server validates the reward and can report it
                // rejected instead.
                if (rewardListener != null) rewardListener.userRewardVerified();
                if (displayListener != null) displayListener.adHidden();
            }
        });
        dialog.show();
        content.post(new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) displayListener.adDisplayed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
