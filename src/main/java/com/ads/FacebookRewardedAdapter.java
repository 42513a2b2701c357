/*
 * Loads and shows a Facebook rewarded video ad. load wraps the caller's callback and keeps it for
 * show. It then runs gate checks in order: SDK availability, placement prefix, blocked device and
 * network state. The first gate that fails reports failure and returns before any ad object
 * exists. When every gate passes, it creates the RewardedVideoAd with FacebookRewardedListener,
 * starts the request, signals onStarted and starts the tracker. show acts only on an ad the SDK
 * reports as loaded, and destroy releases it.
 */
package com.ads;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;

import java.util.Map;

public class FacebookRewardedAdapter extends FullscreenAdapter {
    private static final AdType logger = AdTypes.get(AdKeys.TAG_FACEBOOK_REWARDED);

    private RewardedVideoAd rewardedAd;
    private AdCallback<FullscreenAdapter> callback;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<FullscreenAdapter> callback) {
        settings = AdHelper.getSettings(params);
        AdTracker tracker = new AdTracker();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
        // Wrapping before any check lets the tracker and observer see early errors as well as network
        // events.
        callback = new AdCallbackWrapper<FullscreenAdapter>(tracker, observer, callback);
        tracker.init(this, AdHelper.getTimeout(params), callback, logger);

        // Kept so show reports through the same wrapped callback that the listener uses.
        this.callback = callback;

        if (!AdHelper.isFacebookAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }
        String placementId = AdHelper.getPlacementId(params);
        // The prefix rule applies only when settings carry a non-empty prefix and a placement is
        // given. For example, prefix "abc_" rejects placement "xyz_1" with code 2, while a null
        // placement passes on.
        if (settings != null && !StringUtils.isEmpty(settings.getPlacementPrefix()) &&
                placementId != null && !placementId.startsWith(settings.getPlacementPrefix())) {
            String msg = AdKeys.MSG_PLACEMENT_MISMATCH;
            AdHelper.notifyFailed(network, callback, this, 2, msg, msg);
            return;
        }

        // When settings are null, both this device check and the network-state check below run by
        // default.
        if ((settings == null || settings.isDeviceCheckEnabled()) && DeviceUtils.isBlocked()) {
            AdHelper.notifyFailed(network, callback, this, 13, AdKeys.MSG_DEVICE_BLOCKED, AdKeys.MSG_DEVICE_BLOCKED);
            return;
        }
        if ((settings == null || settings.isNetworkCheckEnabled())
                && !AdKeys.ALLOWED_NETWORK_STATE.equals(DeviceUtils.getNetworkState(context))) {
            AdHelper.notifyFailed(network, callback, this, 14, AdKeys.MSG_NETWORK_STATE_MISMATCH, AdKeys.MSG_NETWORK_STATE_MISMATCH);
            return;
        }

        RewardedVideoAd ad = new RewardedVideoAd(context, placementId);
        ad.setAdListener(new FacebookRewardedListener(this, callback));

        ad.loadAd();
        callback.onStarted(this);
        tracker.start();
        // Assigned only after the request starts, so on a first load that fails a gate it stays
        // null and show does nothing.
        this.rewardedAd = ad;
    }

    @Override
    public void show() {
        // Returns quietly, with no callback, until the SDK reports the ad as loaded.
        if (rewardedAd == null || !rewardedAd.isAdLoaded()) {
            return;
        }

        rewardedAd.show();
        AdHelper.notifyShown(network, callback, this);
    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void destroy() {
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
    }
}
