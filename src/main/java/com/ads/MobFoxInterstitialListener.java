package com.ads;

import com.mobfox.sdk.interstitialads.InterstitialAdListener;

/**
 * Listener for MobFox interstitial events, holding the adapter and wrapped callback.
 */
class MobFoxInterstitialListener implements InterstitialAdListener {

    final MobFoxInterstitialAdapter adapter;
    final AdCallback callback;

    MobFoxInterstitialListener(MobFoxInterstitialAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

}
