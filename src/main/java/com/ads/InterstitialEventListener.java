package com.ads;

import com.cloudtech.ads.callback.CTAdEventListener;

/**
 * Holds the interstitial adapter and its callback for Cloudtech events.
 */
class InterstitialEventListener extends CTAdEventListener {

    final CloudtechInterstitialAdapter adapter;

    final AdCallback callback;

    InterstitialEventListener(CloudtechInterstitialAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }
}
