package com.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import java.util.Map;

/**
 * Rewarded video through IronSource; readiness is read right after the load call.
 */
public class IronSourceRewardedAdapter extends FullscreenAdapter
    implements IronSourceAdOwner<FullscreenAdapter> {
    private static final AdType placementKey = AdTypes.forName(AdKeys.TAG_IRONSOURCE_REWARDED);

    private Context context;
    private AdCallback<FullscreenAdapter> callback;
    private String instanceId;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<FullscreenAdapter> callback) {
        // Kept for later use; the SDK keeps its own global state.
        this.context = context;
        adKey = AdUtils.getAdKey(params);

        AdTracker tracker = new AdTracker<FullscreenAdapter>();
        AdStats stats = AdUtils.createStats(AdUtils.getStatsId(params), this);
        callback = new AdCallbackWrapper<FullscreenAdapter>(tracker, stats, callback);

        this.callback = callback;

        if (!AdUtils.isIronSourceAvailable()) {
            AdUtils.reportError(session, callback, this, 6, AdKeys.MSG_NETWORK_DISABLED, AdKeys.MSG_NETWORK_DISABLED);
            return;
        }

        // Passed to showRewardedVideo as the placement to show.
        this.instanceId = AdUtils.getPlacementId(params);
        IronSource.loadInterstitial();
        callback.onStarted(this);
        tracker.start();

        // If no rewarded video is available yet, this load ends with code 8.
        if (!IronSourceHelper.isRewardedReady()) {
            AdUtils.reportError(session, callback, this, 8, AdKeys.MSG_NOT_READY, AdKeys.MSG_NOT_READY);
            return;
        }

        AdUtils.reportReady(session, callback, this);
    }

    @Override
    public void show() {
        // Show failure is reported when no rewarded video is available.
        if (!IronSourceHelper.isRewardedReady()) {
            AdUtils.reportShowFailed(session, callback, this);
            return;
        }

        // The owner is set before showing so global events can be tied to this adapter.
        IronSourceHelper.setRewardedOwner(this);
        IronSource.showRewardedVideo(instanceId);
        // Shown is reported right after the show call, not on an SDK event.
        AdUtils.reportShown(session, callback, this);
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
