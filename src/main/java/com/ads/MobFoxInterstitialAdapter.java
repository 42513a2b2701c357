/*
 * Loads and shows a MobFox interstitial keyed by the inventory hash from the settings. load wraps
 * the callback and stores the wrapper, fails with code 6 when the SDK is unavailable or code 2
 * when StringUtils.isEmpty rejects the hash, and otherwise starts the load with
 * MobFoxInterstitialListener reporting through the wrapper. destroy does nothing.
 */
package com.ads;

import android.content.Context;

import com.mobfox.sdk.interstitialads.InterstitialAd;

import java.util.Map;

public class MobFoxInterstitialAdapter extends InterstitialAdapter {
	
	private static final AdType logger = AdTypes.get(AdKeys.MOBFOX_INTERSTITIAL);
	private InterstitialAd interstitial;
	private AdCallback<InterstitialAdapter> callback;

	public MobFoxInterstitialAdapter() {
		super();
	}

	@Override
	public void load(Context ctx, Map<String, Object> params, AdCallback<InterstitialAdapter> callback) {
		this.settings = AdHelper.getSettings(params);

		AdTracker<InterstitialAdapter> tracker = new AdTracker<InterstitialAdapter>();
		AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);
		// Reassigning the parameter means the tracker, the listener and the field all hold the
		// wrapper.
		callback = new AdCallbackWrapper<InterstitialAdapter>(tracker, observer, callback);
		tracker.init(this, AdHelper.getTimeout(params), callback, logger);
		this.callback = callback;

		if (!AdHelper.isMobFoxAvailable()) {
			AdHelper.notifyFailed(network, callback, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
			return;
		}

		String inventoryHash = null;
		// Null settings leave the hash null before the emptiness check.
		if (settings != null) inventoryHash = settings.getInventoryHash();

		if (StringUtils.isEmpty(inventoryHash)) {
			AdHelper.notifyFailed(network, callback, this, 2, AdKeys.MISSING_INVENTORY_HASH, AdKeys.MISSING_INVENTORY_HASH);
			return;
		}

		InterstitialAd interstitial = new InterstitialAd(ctx);
		interstitial.setListener(new MobFoxInterstitialListener(this, callback));
		interstitial.setInventoryHash(inventoryHash);
		interstitial.load();

		callback.onStarted(this);

		tracker.start();

		// Set only after both checks pass, so show does nothing after either early return.
		this.interstitial = interstitial;
	}

	@Override
	public void show() {
		// Shows only when the SDK reports the ad ready; notifyShown is called only after an actual
		// show.
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
			AdHelper.notifyShown(network, callback, this);
		}
	}

	@Override
	public void destroy() {
	}

}
