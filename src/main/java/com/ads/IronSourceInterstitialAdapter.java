/*
 * Requests and shows an IronSource interstitial through the shared SDK. load wraps the callback
 * and fails with code 6 if the SDK is unavailable. It then records the placement as the instance
 * id, asks the SDK to load and signals onStarted. Right after the request, it reports loaded, or a
 * code 8 failure, from a readiness read. show checks readiness again and reports show-failed when
 * the ad is not ready. Otherwise it records itself as the interstitial owner and shows the
 * placement.
 */
package com.ads;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

import java.util.Map;

public class IronSourceInterstitialAdapter extends InterstitialAdapter
    implements IronSourceAdOwner<InterstitialAdapter> {
    private Context context;
    private AdCallback<InterstitialAdapter> callback;
    private String instanceId;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<InterstitialAdapter> callback) {
        this.context = context;
        settings = AdHelper.getSettings(params);

        AdTracker tracker = new AdTracker<InterstitialAdapter>();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
        callback = new AdCallbackWrapper<InterstitialAdapter>(tracker, observer, callback);

        this.callback = callback;

        if (!AdHelper.isIronSourceAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        this.instanceId = AdHelper.getPlacementId(params);
        IronSource.loadInterstitial();
        callback.onStarted(this);
        tracker.start();

        // The load outcome rests on this one readiness read; the shared listener's ready event
        // does nothing.
        if (!IronSourceHelper.isInterstitialReady()) {
            AdHelper.notifyFailed(network, callback, this, 8, AdKeys.MSG_NOT_READY, AdKeys.MSG_NOT_READY);
            return;
        }

        AdHelper.notifyLoaded(network, callback, this);
    }

    @Override
    public void show() {
        if (!IronSourceHelper.isInterstitialReady()) {
            AdHelper.notifyShowFailed(network, callback, this);
            return;
        }

        IronSourceHelper.setInterstitialOwner(this);
        IronSource.showInterstitial(instanceId);
        AdHelper.notifyShown(network, callback, this);
    }

    @Override
    public void destroy() {

    }
}
