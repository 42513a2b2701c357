/*
 * Creates a MoPubView for the placement id, attaches MoPubBannerListener over the wrapped
 * callback, optionally enables testing, starts loading and registers the view for tracking. When
 * the MoPub SDK is unavailable it fails with code 6 and adView stays null, so getView returns
 * null. Pausing and resuming are no-ops.
 */
package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

import java.util.Map;

/**
 * MoPub banner adapter that uses the placement id as the ad unit id.
 */
public class MoPubBannerAdapter extends BannerAdapter {

	private static final AdType logger = AdTypes.get(AdKeys.MOPUB_BANNER);
	private ViewGroup adView;

	public MoPubBannerAdapter() {
		super();
	}

	@Override
	public void load(Context ctx, Map<String, Object> params, final AdCallback<BannerAdapter> callback) {
		this.settings = AdHelper.getSettings(params);

		AdTracker<BannerAdapter> tracker = new AdTracker<BannerAdapter>();

		AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);

		AdCallbackWrapper<BannerAdapter> wrapper = new AdCallbackWrapper<BannerAdapter>(tracker, observer, callback);
		// The tracker shares the wrapper that the listener and trackView receive, and it is set up
		// before the availability check.
		tracker.init(this, AdHelper.getTimeout(params), wrapper, logger);

		if (!AdHelper.isMoPubAvailable()) {
			AdHelper.notifyFailed(network, wrapper, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
			return;
		}

		String adUnitId = AdHelper.getPlacementId(params);

		MoPubView adView = new MoPubView(ctx);
		adView.setAdUnitId(adUnitId);
		adView.setBannerAdListener(new MoPubBannerListener(this, wrapper));

		boolean testMode = AdHelper.isTestMode(params);
		// setTesting is called only when test mode is on, so a false value leaves the view's own
		// setting untouched.
		if (testMode) adView.setTesting(testMode);

		adView.loadAd();

		wrapper.onStarted(this);

		tracker.start();

		// Unlike the LoopMe banners, no attach listener is passed; the view is tracked as soon as
		// it is created.
		AdHelper.trackView(logger, network, adView, this, wrapper, AdHelper.isTrackingEnabled(params));

		this.adView = adView;
	}

	@Override
	public View getView() {
		return adView;
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void destroy() {
		// The instanceof check is false for null, so destroy before a successful load does
		// nothing.
		if (adView instanceof MoPubView) {
			((MoPubView)adView).destroy();
		}
	}

}
