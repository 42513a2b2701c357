/*
 * Loads and shows an InMobi interstitial. load wraps the callback with a tracker and observer and
 * keeps it for show. It fails early when the SDK is unavailable, the InMobi helper is
 * uninitialised, or the placement id is not a non-negative long. Passing all gates creates the
 * interstitial with InMobiInterstitialListener, starts the load, signals onStarted and starts the
 * tracker.
 */
package com.ads;

import android.content.Context;

import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class InMobiInterstitialAdapter extends InterstitialAdapter {
    private static final AdType logger = AdTypes.get(AdKeys.TAG_INMOBI_INTERSTITIAL);

    private AdCallback<InterstitialAdapter> callback;
    private InMobiInterstitial interstitialAd;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<InterstitialAdapter> callback) {
        settings = AdHelper.getSettings(params);

        AdTracker tracker = new AdTracker<InterstitialAdapter>();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
        callback = new AdCallbackWrapper<InterstitialAdapter>(tracker, observer, callback);
        tracker.init(this, AdHelper.getTimeout(params), callback, logger);


        this.callback = callback;

        if (!AdHelper.isInMobiAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        String placementId = AdHelper.getPlacementId(params);

        if (!InMobiHelper.isInitialized()) {
            String msg = "Inmobi not inited!";
            AdHelper.notifyFailed(network, callback, this, 2, msg, null);
            return;
        }

        long longPlacementId = InMobiHelper.parseId(placementId);
        if (longPlacementId < 0) {
            // For example, a null placement id parses to -1 and fails with code 2 and a message
            // ending in ":null".
            AdHelper.notifyFailed(network, callback, this, 2,
                    AdKeys.MSG_INVALID_PLACEMENT + ":" + placementId, null);
            return;
        }

        InMobiInterstitial interstitial = new InMobiInterstitial(context, longPlacementId, new InMobiInterstitialListener(this, callback));
        interstitial.load();
        callback.onStarted(this);
        tracker.start();
        // Stored only after the load starts, so on a first load that fails a gate show does
        // nothing.
        this.interstitialAd = interstitial;
    }

    @Override
    public void show() {
        // Returns quietly, with no show-failed callback, until the SDK reports the ad as ready.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            return;
        }

        interstitialAd.show();
        AdHelper.notifyShown(network, callback, this);
    }

    @Override
    public void destroy() {

    }
}
