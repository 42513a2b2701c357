/*
 * Exposes an IronSource rewarded video as a FullscreenAdapter. load wraps the callback with a
 * tracker and observer, keeps it, and fails with code 6 if the SDK is unavailable. Otherwise it
 * records the placement, signals onStarted and starts the tracker, then reports loaded or a code 8
 * failure. show re-checks availability and reports show-failed when no video is available.
 * Otherwise it registers itself as the rewarded owner before showing the placement.
 */
package com.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import java.util.Map;

/**
 * Rewarded video through IronSource; the SDK makes videos available on its own after init, so load
 * reads readiness at once.
 */
public class IronSourceRewardedAdapter extends FullscreenAdapter
    implements IronSourceAdOwner<FullscreenAdapter> {
    private Context context;
    private AdCallback<FullscreenAdapter> callback;
    private String instanceId;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<FullscreenAdapter> callback) {
        this.context = context;
        settings = AdHelper.getSettings(params);

        AdTracker tracker = new AdTracker<FullscreenAdapter>();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
        callback = new AdCallbackWrapper<FullscreenAdapter>(tracker, observer, callback);

        // Stored before the early returns, so show can always report through it after any load
        // call.
        this.callback = callback;

        if (!AdHelper.isIronSourceAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        this.instanceId = AdHelper.getPlacementId(params);
        callback.onStarted(this);
        tracker.start();

        if (!IronSourceHelper.isRewardedReady()) {
            AdHelper.notifyFailed(network, callback, this, 8, AdKeys.MSG_NOT_READY, AdKeys.MSG_NOT_READY);
            return;
        }

        AdHelper.notifyLoaded(network, callback, this);
    }

    @Override
    public void show() {
        if (!IronSourceHelper.isRewardedReady()) {
            AdHelper.notifyShowFailed(network, callback, this);
            return;
        }

        // Replaces any earlier rewarded owner before the video is shown.
        IronSourceHelper.setRewardedOwner(this);
        IronSource.showRewardedVideo(instanceId);
        AdHelper.notifyShown(network, callback, this);
    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void destroy() {

    }
}
