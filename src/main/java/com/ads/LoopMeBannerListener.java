/*
 * Forwards LoopMe banner load outcomes to the callback it was given: success becomes onLoaded, and
 * failure becomes onFailed with code 1, the SDK's error text and no extra object.
 */
package com.ads;

import com.loopme.LoopMeBanner;

class LoopMeBannerListener implements LoopMeBanner.Listener {

    final LoopMeBannerAdapter adapter;
    final AdCallback callback;

    LoopMeBannerListener(LoopMeBannerAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onLoopMeBannerLoadSuccess(LoopMeBanner banner) {
        callback.onLoaded(adapter);
    }

    @Override
    public void onLoopMeBannerLoadFail(LoopMeBanner banner, String error) {
        callback.onFailed(adapter, 1, error, null);
    }

}
