/*
 * Relays MobFox interstitial events to the adapter's wrapped callback: loaded to onLoaded, failed
 * to onFailed with code 1, the exception's message and the exception, shown to onImpression,
 * clicked to onClicked, and closed to onClosed. The shown event is separate from the shown report
 * that the adapter's show makes.
 */
package com.ads;

import com.mobfox.sdk.interstitialads.InterstitialAd;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;

class MobFoxInterstitialListener implements InterstitialAdListener {

    final MobFoxInterstitialAdapter adapter;
    final AdCallback callback;

    MobFoxInterstitialListener(MobFoxInterstitialAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitial) {
        callback.onLoaded(adapter);
    }

    @Override
    public void onInterstitialFailed(InterstitialAd interstitial, Exception e) {
        callback.onFailed(adapter, 1, e.getMessage(), e);
    }

    @Override
    public void onInterstitialShown(InterstitialAd interstitial) {
        callback.onImpression(adapter);
    }

    @Override
    public void onInterstitialClicked(InterstitialAd interstitial) {
        callback.onClicked(adapter);
    }

    @Override
    public void onInterstitialClosed(InterstitialAd interstitial) {
        callback.onClosed(adapter);
    }

}
