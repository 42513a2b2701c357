/*
 * Loads and shows a MoPub interstitial. load wraps the callback and stores the wrapper, then has
 * up to two early failures: code 6 when the MoPub SDK is unavailable and code 2 for a non-Activity
 * context in strict mode. Otherwise it builds the interstitial for the activity that
 * AdHelper.getActivity returns, attaches MoPubInterstitialListener, optionally enables testing and
 * starts loading; show later reports shown through the same wrapper.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.MoPubInterstitial;

import java.util.Map;

public class MoPubInterstitialAdapter extends InterstitialAdapter {

	private static final AdType logger = AdTypes.get(AdKeys.MOPUB_INTERSTITIAL);
	private MoPubInterstitial interstitial;
	private AdCallback<InterstitialAdapter> callback;

	public MoPubInterstitialAdapter() {
		super();
	}

	@Override
	public void load(Context ctx, Map<String, Object> params, AdCallback<InterstitialAdapter> callback) {
		this.settings = AdHelper.getSettings(params);

		AdTracker<InterstitialAdapter> tracker = new AdTracker<InterstitialAdapter>();
		AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
		// The wrapper replaces the parameter before tracker.init, so the tracker, the listener and
		// the field all hold it.
		callback = new AdCallbackWrapper<InterstitialAdapter>(tracker, observer, callback);
		tracker.init(this, AdHelper.getTimeout(params), callback, logger);
		this.callback = callback;

		if (!AdHelper.isMoPubAvailable()) {
			AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
			return;
		}

		String adUnitId = AdHelper.getPlacementId(params);

		// In strict mode a context that is not an Activity fails with code 2; otherwise the
		// activity lookup is left to AdHelper.
		boolean strict = AdHelper.isStrict(params);
		if (strict && !(ctx instanceof Activity)) {
			AdHelper.notifyFailed(network, callback, this, 2,"context not a activity!", null);
			return;
		}

		// Outside strict mode a non-Activity context reaches this point, and the interstitial is
		// given whatever AdHelper.getActivity returns for it.
		MoPubInterstitial interstitial = new MoPubInterstitial(AdHelper.getActivity(ctx), adUnitId);
		interstitial.setInterstitialAdListener(new MoPubInterstitialListener(this, callback));

		boolean testMode = AdHelper.isTestMode(params);
		// Testing is switched on only when requested; false leaves the SDK's setting untouched.
		if (testMode) interstitial.setTesting(testMode);

		interstitial.load();

		callback.onStarted(this);

		tracker.start();

		// Assigned after load(), so show() and destroy do nothing after an early return.
		this.interstitial = interstitial;
	}

	@Override
	public void show() {
		// Needs both a stored interstitial and SDK readiness; a call before the ad has loaded is
		// dropped without any report.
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
