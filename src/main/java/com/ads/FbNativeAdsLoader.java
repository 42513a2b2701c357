/*
 * Listens to a Facebook NativeAdsManager for a batch load on behalf of a NativeAdBundle. On
 * success it takes native ads one by one and wraps each in an FbNativeAd. Each one is loaded with
 * an AdCallbackBridge back to this loader. It then stores the list on the bundle and reports
 * onLoaded once for the bundle. On error it reports onFailed with code 1 and no extras.
 */
package com.ads;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 内部用
 */
class FbNativeAdsLoader implements NativeAdsManager.Listener {
    final NativeAdBundle adapter;
    final AdCallback callback;
    final NativeAdsManager manager;
    final Map extras;
    final Context context;

    FbNativeAdsLoader(NativeAdBundle adapter, AdCallback callback, NativeAdsManager manager, Map extras, Context context) {
        this.adapter = adapter;
        this.callback = callback;
        this.manager = manager;
        this.extras = extras;
        this.context = context;
    }

    @Override
    public void onAdError(AdError error) {
        callback.onFailed(adapter, 1, error.getErrorMessage(), null);
    }

    @Override
    public void onAdsLoaded() {
        List ads = new ArrayList();
        // Null ads are skipped, so the stored list can hold fewer entries than the unique count.
        for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
            NativeAd nativeAd = adapter.adsManager.nextNativeAd();
            if (nativeAd == null) {
                continue;
            }
            FbNativeAd fna = new FbNativeAd(extras, nativeAd);
            fna.load(context, extras, new AdCallbackBridge(this));
            ads.add(fna);
        }

        adapter.nativeAds = ads;

        // we loaded all of this crap!
        callback.onLoaded(adapter);
    }
}
