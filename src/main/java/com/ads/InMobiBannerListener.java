/*
 * Maps InMobi banner events onto the wrapped AdCallback for one InMobiBannerAdapter. Load success
 * becomes onLoaded. Load failure becomes onFailed with code 1, the status message and the status
 * object as extras. Display, interaction, dismissal and leaving the app become impression, click,
 * close and left-application. Reward actions produce no callback.
 */
package com.ads;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * banner
 */
class InMobiBannerListener implements InMobiBanner.BannerAdListener {
    final InMobiBannerAdapter adapter;
    final AdCallback callback;

    InMobiBannerListener(InMobiBannerAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        callback.onLeftApplication(adapter);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {

    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
        callback.onLoaded(adapter);
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        callback.onFailed(adapter, 1,
                inMobiAdRequestStatus.getMessage(),
                inMobiAdRequestStatus);
    }

    @Override
    public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        // Any interaction counts as a click; the interaction map is not read.
        callback.onClicked(adapter);
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        callback.onImpression(adapter);
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        callback.onClosed(adapter);
    }
}
