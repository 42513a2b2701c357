package com.ads;

import com.mobfox.sdk.nativeads.NativeListener;

/**
 * Listener for MobFox native load events, holding the adapter and wrapped callback.
 */
class MobFoxNativeListener implements NativeListener {

    final MobFoxNativeAdapter adapter;
    final AdCallback callback;

    MobFoxNativeListener(MobFoxNativeAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

}
