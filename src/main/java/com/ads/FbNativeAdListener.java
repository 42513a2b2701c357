/*
 * Forwards four Facebook SDK events of one native ad to its callback, always naming the FbNativeAd
 * as the adapter, not the SDK's Ad.
 */
package com.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Maps one batch ad's events onto its callback.
 */
class FbNativeAdListener implements AdListener {
    final FbNativeAd adapter;
    final AdCallback callback;

    FbNativeAdListener(FbNativeAd adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors use code 1, the SDK's message as text and the AdError itself as detail.
        callback.onFailed(adapter, 1, adError.getErrorMessage(), adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback.onLoaded(adapter);
    }

    @Override
    public void onAdClicked(Ad ad) {
        callback.onClicked(adapter);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        callback.onImpression(adapter);
    }
}
