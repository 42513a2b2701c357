/*
 * Requests a batch of Facebook native ads through a NativeAdsManager and exposes them as a list of
 * NativeAdapter once that list is filled. load wraps the caller's callback with a tracker and an
 * observer, and reports failure code 6 at once when the Facebook SDK is unavailable. Otherwise it
 * starts the request and then the tracker. destroy releases each ad in the list.
 */
package com.ads;

import android.content.Context;

import com.facebook.ads.NativeAdsManager;

import java.util.List;
import java.util.Map;

/**
 * A batch of Facebook native ads, as many as the settings' ad count; FbNativeAdsLoader fills
 * nativeAds with one FbNativeAd each when the batch arrives.
 */
public class NativeAdBundle extends ApiAdapter {
    private static final AdType logger = AdTypes.get(AdKeys.TAG_FACEBOOK_NATIVE);

    NativeAdsManager adsManager;
    List<NativeAdapter> nativeAds;

    @Override
    public void load(Context context, Map<String, Object> params, AdCallback<ApiAdapter> callback) {
        settings = AdHelper.getSettings(params);
        AdTracker tracker = new AdTracker<ApiAdapter>();
        AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
        // Every later report, including the early failure below, goes through this wrapper so the
        // tracker and observer see it.
        callback = new AdCallbackWrapper<ApiAdapter>(tracker, observer, callback);
        tracker.init(this, AdHelper.getTimeout(params), callback, logger);

        if (!AdHelper.isFacebookAvailable()) {
            AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
            return;
        }

        // Without settings the batch is a single ad.
        int count = settings == null ? 1 : settings.getAdCount();
        NativeAdsManager manager = new NativeAdsManager(context, AdHelper.getPlacementId(params), count);
        manager.setListener(new FbNativeAdsLoader(this, callback, manager, params, context));
        this.adsManager = manager;

        manager.loadAds();
        callback.onStarted(this);
        // Started last, after loadAds and onStarted, so the timeout passed to init covers the load
        // itself.
        tracker.start();
    }

    public List<NativeAdapter> getAds() {
        return nativeAds;
    }

    @Override
    public void destroy() {
        // nativeAds stays null until the listener fills it, so destroying before the batch arrives
        // does nothing.
        if (nativeAds != null) {
            for (NativeAdapter ad : nativeAds) {
                ad.destroy();
            }
        }
    }
}
