/*
 * Forwards the Cloudtech SDK's load result for a CloudtechNativeAdapter to the wrapped callback,
 * reporting failures with code 1, the SDK's error text and the CTNative.
 */
package com.ads;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.core.CTNative;

/**
 * Reports the Cloudtech native ad's load result to its callback.
 */
class NativeEventListener extends CTAdEventListener {

    final CloudtechNativeAdapter adapter;

    final AdCallback callback;

    NativeEventListener(CloudtechNativeAdapter adapter, AdCallback callback) {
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
