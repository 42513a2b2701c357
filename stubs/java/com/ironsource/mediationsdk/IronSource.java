/* Stand-in for the IronSource mediation SDK: not the vendor's code; written from this project's callers. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * The SDK's one global interstitial and rewarded slot. After init a placeholder rewarded video
 * becomes available on the main looper (and again after each one shown); an interstitial is
 * ready on the main looper after loadInterstitial. Showing uses the ad up.
 */
public final class IronSource {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedListener;
    private static boolean interstitialReady;
    private static boolean rewardedAvailable;

    private IronSource() {
    }

    public static void init(Activity activity, String key) {
        appKey = key;
        interstitialReady = false;
        rewardedAvailable = false;
        handler.removeCallbacksAndMessages(null);
        makeRewardedAvailable();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadInterstitial() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (appKey == null) {
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "not initialized"));
                    }
                    return;
                }
                interstitialReady = true;
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdReady();
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        if (interstitialListener == null) {
            interstitialReady = false;
            return;
        }
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "no ad to show"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        if (rewardedListener == null) {
            rewardedAvailable = false;
            return;
        }
        if (!rewardedAvailable) {
            rewardedListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "no video to show"));
            return;
        }
        // Unlike the IronSource SDK, which plays the video in its own screen and reports its
        // events as they happen, this stub fires every callback at once, in this order, before
        // returning.
        rewardedAvailable = false;
        rewardedListener.onRewardedVideoAvailabilityChanged(false);
        rewardedListener.onRewardedVideoAdOpened();
        rewardedListener.onRewardedVideoAdStarted();
        rewardedListener.onRewardedVideoAdEnded();
        rewardedListener.onRewardedVideoAdRewarded(new Placement(placementName));
        rewardedListener.onRewardedVideoAdClosed();
        makeRewardedAvailable();
    }

    /**
     * Empty in this stub, while the IronSource SDK uses onPause and onResume to follow the
     * activity's lifecycle.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    private static void makeRewardedAvailable() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                rewardedAvailable = true;
                if (rewardedListener != null) {
                    rewardedListener.onRewardedVideoAvailabilityChanged(true);
                }
            }
        });
    }
}
