/*
 * Forwards the Cloudtech SDK's load outcome for a CloudtechBannerAdapter to the wrapped
 * AdCallback. A failure is reported with code 1, the SDK's error text and the CTNative object.
 */
package com.ads;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.core.CTNative;

/**
 * Reports the Cloudtech banner's load result to its wrapped callback.
 */
class BannerEventListener extends CTAdEventListener {

    final CloudtechBannerAdapter adapter;

    final AdCallback callback;

    BannerEventListener(CloudtechBannerAdapter adapter, AdCallback callback) {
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
}
