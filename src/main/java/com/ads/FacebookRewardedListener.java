/*
 * Translates Facebook rewarded-video events into calls on the wrapped AdCallback, always passing
 * the owning FacebookRewardedAdapter as the adapter. Errors become onFailed with code 1, the SDK
 * message and the AdError as extras. Video completion becomes onRewarded, carrying a RewardGrant
 * that points back to this listener.
 */
package com.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

class FacebookRewardedListener implements RewardedVideoAdListener {
    final FacebookRewardedAdapter adapter;
    final AdCallback callback;

    FacebookRewardedListener(FacebookRewardedAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        callback.onFailed(adapter, 1, adError.getErrorMessage(), adError);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        callback.onLoaded(adapter);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        callback.onImpression(adapter);
    }

    @Override
    public void onAdClicked(Ad ad) {
        callback.onClicked(adapter);
    }

    @Override
    public void onRewardedVideoCompleted() {
        callback.onRewarded(adapter, new RewardGrant(this));
    }

    @Override
    public void onRewardedVideoClosed() {
        callback.onClosed(adapter);
    }
}
