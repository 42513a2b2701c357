/*
 * Forwards Cloudtech interstitial events to the adapter's wrapped callback. Loaded and failed
 * conclude the load, with failures carrying code 1, the SDK's error text and the CTNative.
 * onAdShown becomes an impression.
 */
package com.ads;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.core.CTNative;

/**
 * Reports the Cloudtech interstitial's load result and display to its callback.
 */
class InterstitialEventListener extends CTAdEventListener {

    final CloudtechInterstitialAdapter adapter;

    final AdCallback callback;

    InterstitialEventListener(CloudtechInterstitialAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(CTNative ad) {
        callback.onLoaded(adapter);
    }

    @Override
    public void onAdFailed(CTNative ad, String error) {
        callback.onFailed(adapter, 1, error, ad);
    }

    @Override
    public void onAdShown(CTNative ad) {
        callback.onImpression(adapter);
    }
}
