/*
 * load wraps the callback, stores the wrapper, fails with code 6 when the LoopMe SDK is
 * unavailable, and otherwise starts an interstitial load with LoopMeInterstitialListener reporting
 * through the wrapper. There is no close hook; destroy is the only cleanup.
 */
package com.ads;

import android.content.Context;

import com.loopme.LoopMeInterstitial;

import java.util.Map;

/**
 * Interstitial adapter backed by LoopMe, loaded in load and displayed only on an explicit
 * show().
 */
public class LoopMeInterstitialAdapter extends InterstitialAdapter {

	private static final AdType logger = AdTypes.get(AdKeys.LOOPME_INTERSTITIAL);

	private LoopMeInterstitial interstitial;
	private AdCallback<InterstitialAdapter> callback;

	public LoopMeInterstitialAdapter() {
		super();
	}

	@Override
	public void load(Context ctx, Map<String, Object> params, AdCallback<InterstitialAdapter> callback) {
		this.settings = AdHelper.getSettings(params);

		AdTracker<InterstitialAdapter> tracker = new AdTracker<InterstitialAdapter>();

		AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);

		// Reassigning the parameter makes the tracker, the listener and the stored field share the
		// one wrapper.
		callback = new AdCallbackWrapper<InterstitialAdapter>(tracker, observer, callback);
		tracker.init(this, AdHelper.getTimeout(params), callback, logger);
		this.callback = callback;

		if (!(AdHelper.isLoopMeAvailable())) {
			AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
			return;
		}

		String appKey = AdHelper.getPlacementId(params);

		LoopMeInterstitial interstitial = LoopMeInterstitial.getInstance(appKey, ctx);
		interstitial.setListener(new LoopMeInterstitialListener(this, callback));
		interstitial.load();

		callback.onStarted(this);

		tracker.start();

		// Set only after the load started, so show and destroy do nothing after the early return.
		this.interstitial = interstitial;
	}

	@Override
	public void show() {
		// Shows only when the SDK says the ad is ready; otherwise nothing is shown or reported.
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
			AdHelper.notifyShown(network, callback, this);
		}
	}

	@Override
	public void destroy() {
		if (interstitial != null) {
			interstitial.destroy();
		}
	}

}
