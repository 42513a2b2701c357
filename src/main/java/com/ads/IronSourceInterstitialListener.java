/*
 * Shared interstitial listener installed once by IronSourceHelper.initSdk. Every callback is
 * empty, so SDK interstitial events reach no adapter or AdCallback, and the adapters rely on
 * readiness reads instead.
 */
package com.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

final class IronSourceInterstitialListener implements InterstitialListener {
    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
