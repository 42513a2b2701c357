/*
 * Relays LoopMe interstitial events for the interstitial adapter to its wrapped callback: load
 * success to onLoaded, load failure to onFailed with code 1 and the SDK error text, show to
 * onImpression, click to onClicked, and hide to onClosed.
 */
package com.ads;

import com.loopme.LoopMeInterstitial;

class LoopMeInterstitialListener implements LoopMeInterstitial.Listener {

	final LoopMeInterstitialAdapter adapter;
	final AdCallback callback;

	LoopMeInterstitialListener(LoopMeInterstitialAdapter adapter, AdCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial interstitial) {
		callback.onLoaded(adapter);
	}

	@Override
	public void onLoopMeInterstitialLoadFail(LoopMeInterstitial interstitial, String error) {
		callback.onFailed(adapter, 1, error, null);
	}

	@Override
	public void onLoopMeInterstitialShow(LoopMeInterstitial interstitial) {
		callback.onImpression(adapter);
	}

	@Override
	public void onLoopMeInterstitialClicked(LoopMeInterstitial interstitial) {
		callback.onClicked(adapter);
	}

	@Override
	public void onLoopMeInterstitialHide(LoopMeInterstitial interstitial) {
		callback.onClosed(adapter);
	}

}
