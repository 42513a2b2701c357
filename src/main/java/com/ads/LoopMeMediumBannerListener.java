/*
 * Forwards medium LoopMe banner load results to the wrapped callback: success as onLoaded, failure
 * as onFailed with code 1, the SDK's error text and null as the extra object.
 */
package com.ads;

import com.loopme.LoopMeBanner;

class LoopMeMediumBannerListener implements LoopMeBanner.Listener {

    final LoopMeMediumBannerAdapter adapter;
    final AdCallback callback;

    LoopMeMediumBannerListener(LoopMeMediumBannerAdapter adapter, AdCallback callback) {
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
