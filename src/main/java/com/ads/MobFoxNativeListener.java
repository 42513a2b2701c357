/*
 * Receives MobFox native results for the adapter: on ready it stores the custom event and the ad
 * on the adapter before calling onLoaded, errors become onFailed with code 1, the message and the
 * exception, and clicks become onClicked.
 */
package com.ads;

import com.mobfox.sdk.customevents.CustomEventNative;
import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.NativeListener;

class MobFoxNativeListener implements NativeListener {

    final MobFoxNativeAdapter adapter;
    final AdCallback callback;

    MobFoxNativeListener(MobFoxNativeAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onNativeReady(Native nativeLoader, CustomEventNative event, NativeAd ad) {
        // Both fields are written before onLoaded fires; if a caller's createView ran first it
        // would see null and return null.
        adapter.customEvent = event;
        adapter.nativeAd = ad;
        callback.onLoaded(adapter);
    }

    @Override
    public void onNativeError(Exception e) {
        callback.onFailed(adapter, 1, e.getMessage(), e);
    }

    @Override
    public void onNativeClick(NativeAd ad) {
        callback.onClicked(adapter);
    }

}
