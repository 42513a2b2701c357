/*
 * Preloads a Cloudtech interstitial and shows it on demand. load wraps and keeps the callback, and
 * fails with code 6 when the SDK is unavailable. Otherwise it starts the preload with an
 * InterstitialEventListener that reports loaded, failed and shown events. show does nothing until
 * the stored interstitial reports isLoaded, so an early call is silently ignored.
 */
package com.ads;

import android.content.Context;

import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.core.CTService;

import java.util.Map;

public class CloudtechInterstitialAdapter extends InterstitialAdapter {

    private static final AdType logger = AdTypes.get(AdKeys.CT_INTERSTITIAL_TAG);

    private CTNative interstitial;

    private AdCallback<InterstitialAdapter> callback;

    @Override
    public void load(
            Context context,
            Map<String, Object> params,
            AdCallback<InterstitialAdapter> callback
    ) {
        // read adapter settings
        this.settings = AdHelper.getSettings(params);

        // wrap the given callback
        String trackingInfo = AdHelper.getTrackingInfo(params);
        AdTracker tracker = new AdTracker<>();
        AdObserver observer = AdHelper.createObserver(trackingInfo, this);
        callback = new AdCallbackWrapper<>(tracker, observer, callback);

        tracker.init(this, AdHelper.getTimeout(params), callback, logger);

        // assign callback for further
        // callback call
        this.callback = callback;

        if (!AdHelper.isCloudtechAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
        } else {

            // attach listener to instance
            InterstitialEventListener listener = new InterstitialEventListener(this, callback);

            // preload the interstitial
            String adId = AdHelper.getPlacementId(params);
            CTNative interstitial = CTService.preloadInterstitial(adId, true, true, context, listener);

            callback.onStarted(this);

            // start tracker
            tracker.start();

            this.interstitial = interstitial;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void show() {
        if (this.interstitial != null && this.interstitial.isLoaded()) {
            CTService.showInterstitial(this.interstitial);
            // notifyShown goes out right after the show call; the impression itself is reported
            // separately when the listener's onAdShown fires.
            AdHelper.notifyShown(network, this.callback, this);
        }
    }
}
