/*
 * Loads a LoopMe interstitial for fullscreen use and shows it on demand. load replaces its
 * callback parameter with a tracker-and-observer wrapper and stores that wrapper in the field, so
 * show reports shown through the same object the listener uses. A missing SDK fails with code 6
 * before any interstitial exists. Pausing and resuming do nothing.
 */
package com.ads;

import android.content.Context;

import com.loopme.LoopMeInterstitial;

import java.util.Map;

public class LoopMeFullscreenAdapter extends FullscreenAdapter {

	private static final AdType logger = AdTypes.get(AdKeys.LOOPME_FULLSCREEN);

	private LoopMeInterstitial interstitial;
	private AdCallback<FullscreenAdapter> callback;

	public LoopMeFullscreenAdapter() {
		super();
	}

	@Override
	public void load(Context ctx, Map<String, Object> params, AdCallback<FullscreenAdapter> callback) {
		this.settings = AdHelper.getSettings(params);

		AdTracker<FullscreenAdapter> tracker = new AdTracker<FullscreenAdapter>();

		AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);

		// Reassigning the parameter means every later use in load, including the listener and the
		// stored field, receives the wrapper rather than the raw callback.
		callback = new AdCallbackWrapper<FullscreenAdapter>(tracker, observer, callback);
		tracker.init(this, AdHelper.getTimeout(params), callback, logger);
		this.callback = callback;

		if (!(AdHelper.isLoopMeAvailable())) {
			AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
			return;
		}

		String appKey = AdHelper.getPlacementId(params);

		// The interstitial is obtained for the placement id from params and the given context.
		LoopMeInterstitial interstitial = LoopMeInterstitial.getInstance(appKey, ctx);
		interstitial.setListener(new LoopMeFullscreenListener(this, callback));
		interstitial.load();

		callback.onStarted(this);

		tracker.start();

		// Assigned after load(), so show(), onClose and destroy act only once a load has been
		// started.
		this.interstitial = interstitial;
	}

	@Override
	public void show() {
		// show does nothing until load has stored an interstitial and the SDK reports it ready;
		// notifyShown follows only an actual show call.
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
			AdHelper.notifyShown(network, callback, this);
		}
	}

	@Override
	public void onPause(Context ctx) {
	}

	@Override
	public void onResume(Context ctx) {
	}

	/**
	 * Closing destroys the interstitial, and destroy() may destroy it again.
	 */
	@Override
	public void onClose(Context ctx) {
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

	@Override
	public void destroy() {
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

}
