/*
 * Holds process-wide IronSource state. It runs a one-time SDK init that installs the shared
 * interstitial and rewarded listeners. It keeps weak references to the adapter that last showed
 * each ad kind, and wraps the readiness and lifecycle calls. Every SDK call sits inside a catch of
 * Throwable, so failures show up only as false readiness or a skipped init.
 */
package com.ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import java.lang.ref.WeakReference;

public class IronSourceHelper {
    /**
     * Set only after init and both listener installs succeed, so an init that throws is tried
     * again on the next call.
     */
    private static boolean initialized = false;

    /**
     * Weak, so a recorded adapter can still be garbage collected once nothing else holds it.
     */
    private static WeakReference<IronSourceAdOwner> interstitialOwner;
    private static WeakReference<IronSourceAdOwner> rewardedOwner;

    /**
     * 初始化
     */
    public static void initSdk(Activity activity, AdConfig config) {
        try {
            if (config == null ||
                    StringUtils.isEmpty(config.getIronSourceAppKey())) {
                return;
            }
            if (initialized) {
                return;
            }
            IronSource.init(activity, config.getIronSourceAppKey());
            IronSource.setInterstitialListener(new IronSourceInterstitialListener());
            IronSource.setRewardedVideoListener(new IronSourceRewardedListener());
            initialized = true;
        }catch (Throwable ex) {

        }
    }

    public static void setInterstitialOwner(IronSourceAdOwner owner) {
        // A null owner is ignored, keeping the previous owner.
        if (owner == null) {
            return;
        }

        interstitialOwner = new WeakReference<IronSourceAdOwner>(owner);
    }

    public static void setRewardedOwner(IronSourceAdOwner owner) {
        if (owner == null) {
            return;
        }
        rewardedOwner = new WeakReference<IronSourceAdOwner>(owner);
    }

    /**
     * 是否有数据
     */
    public static boolean isInterstitialReady() {
        try {
            return IronSource.isInterstitialReady();
        }catch (Throwable ex) {
        }
        return false;
    }

    public static boolean isRewardedReady() {
        try {
            return IronSource.isRewardedVideoAvailable();
        }catch (Throwable ex) {
        }
        return false;
    }

    public static void onPause(Activity activity) {
        try {
            IronSource.onPause(activity);
        }catch (Throwable ex) {
        }
    }

    public static void onResume(Activity activity) {
        try {
            IronSource.onResume(activity);
        }catch (Throwable ex) {
        }
    }
}
