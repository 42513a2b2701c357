/*
 * Shared rewarded-video listener installed once by IronSourceHelper.initSdk. Every callback is
 * empty, including reward and availability changes, so these SDK events reach no adapter. The
 * rewarded adapter learns availability only by calling IronSourceHelper.isRewardedReady.
 */
package com.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

final class IronSourceRewardedListener implements RewardedVideoListener {
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {

    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
