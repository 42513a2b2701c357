package com.ads;

import com.loopme.LoopMeInterstitial;

/**
 * Listener for LoopMe interstitial events, holding the adapter and wrapped callback.
 */
class LoopMeInterstitialListener implements LoopMeInterstitial.Listener {

	final LoopMeInterstitialAdapter adapter;
	final AdCallback callback;

	LoopMeInterstitialListener(LoopMeInterstitialAdapter adapter, AdCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

}
