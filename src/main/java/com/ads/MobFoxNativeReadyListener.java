package com.ads;

import com.mobfox.sdk.nativeads.NativeRequestBuilder;

/**
 * Readiness listener that keeps a reference to the adapter it serves.
 */
class MobFoxNativeReadyListener implements NativeRequestBuilder.ReadyListener {

    final MobFoxNativeAdapter adapter;

    MobFoxNativeReadyListener(MobFoxNativeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The request goes out as built; nothing is added to it.
     */
    @Override
    public void onReady(NativeRequestBuilder request) {
    }

}
