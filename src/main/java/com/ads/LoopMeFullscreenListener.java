package com.ads;

import com.loopme.LoopMeInterstitial;

/**
 * Listener for LoopMe fullscreen events, holding the adapter and wrapped callback.
 */
class LoopMeFullscreenListener implements LoopMeInterstitial.Listener {

	final LoopMeFullscreenAdapter adapter;
	final AdCallback callback;

	LoopMeFullscreenListener(LoopMeFullscreenAdapter adapter, AdCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

}
