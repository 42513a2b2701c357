package com.ads;

import com.cloudtech.ads.callback.CTAdEventListener;

/**
 * Holds the native adapter and its callback for Cloudtech events.
 */
class NativeEventListener extends CTAdEventListener {

    final CloudtechNativeAdapter adapter;

    final AdCallback callback;

    NativeEventListener(CloudtechNativeAdapter thiz, AdCallback callback) {
        this.adapter = thiz;
        this.callback = callback;
    }
}
