/*
 * Relays MoPub interstitial events to the adapter's wrapped callback: loaded to onLoaded, failed
 * to onFailed with code 1 plus the MoPubErrorMapper message and the raw error code, and clicked to
 * onClicked.
 */
package com.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {

	final MoPubInterstitialAdapter adapter;
	final AdCallback callback;

	MoPubInterstitialListener(MoPubInterstitialAdapter adapter, AdCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial mopubInterstitial) {
		callback.onLoaded(adapter);
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial mopubInterstitial, MoPubErrorCode errorCode) {
		callback.onFailed(adapter, 1, MoPubErrorMapper.toMessage(errorCode), errorCode);
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial mopubInterstitial) {
		// The SDK's display is the impression; the adapter's show() reports shown.
		callback.onImpression(adapter);
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial mopubInterstitial) {
		callback.onClicked(adapter);
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial mopubInterstitial) {
		// Dismissal goes to onDismissed, whereas the LoopMe and MobFox interstitial listeners
		// report closing through onClosed.
		callback.onDismissed(adapter);
	}

}
