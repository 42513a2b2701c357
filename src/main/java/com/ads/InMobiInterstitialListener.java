/*
 * Relays InMobi interstitial events to the wrapped AdCallback for one InMobiInterstitialAdapter.
 * Only the load-succeeded event reports onLoaded; the earlier ad-received event produces nothing.
 * Load failure reports onFailed with code 1, the status message and the status object. Display,
 * interaction, dismissal and leaving the app map to impression, click, close and left-application.
 * Will-display, display-failed and reward events produce no callback.
 */
package com.ads;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * 插屏广告
 */
class InMobiInterstitialListener implements InMobiInterstitial.InterstitialAdListener2 {
    final InMobiInterstitialAdapter adapter;
    final AdCallback callback;

    InMobiInterstitialListener(InMobiInterstitialAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        callback.onLeftApplication(adapter);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

    }

    @Override
    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        callback.onLoaded(adapter);
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        callback.onFailed(adapter, 1,
                inMobiAdRequestStatus.getMessage(),
                inMobiAdRequestStatus);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        // Any interaction is reported as a click; the map is not inspected.
        callback.onClicked(adapter);
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        callback.onImpression(adapter);
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        callback.onClosed(adapter);
    }
}
