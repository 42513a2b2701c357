package com.ads;

import com.cloudtech.ads.callback.CTAdEventListener;

/**
 * Holds the banner adapter and its wrapped callback for Cloudtech events.
 */
class BannerEventListener extends CTAdEventListener {

    final CloudtechBannerAdapter adapter;

    final AdCallback callback;

    BannerEventListener(CloudtechBannerAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }
}
