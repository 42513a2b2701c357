/*
 * Loads a MobFox banner sized by BannerSizes and keyed by the inventory hash from the settings.
 * After wrapping the callback, load fails with code 6 when the SDK is unavailable and with code 2
 * when StringUtils.isEmpty rejects the hash; only then does it create, load and track the Banner
 * view. getView returns that view, onPause and onResume forward to it, and destroy does nothing.
 */
package com.ads;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.mobfox.sdk.bannerads.Banner;

import java.util.Map;

public class MobFoxBannerAdapter extends BannerAdapter {

	private static final AdType logger = AdTypes.get(AdKeys.MOBFOX_BANNER);
	private Banner banner;

	public MobFoxBannerAdapter() {
		super();
	}

	@Override
	public void load(Context ctx, Map<String, Object> params, final AdCallback<BannerAdapter> callback) {
		this.settings = AdHelper.getSettings(params);

		AdTracker<BannerAdapter> tracker = new AdTracker<BannerAdapter>();

		AdObserver observer = AdHelper.createObserver(AdHelper.getTrackingInfo(params), this);

		AdCallbackWrapper<BannerAdapter> wrapper = new AdCallbackWrapper<BannerAdapter>(tracker, observer, callback);
		tracker.init(this, AdHelper.getTimeout(params), wrapper, logger);

		if (!AdHelper.isMobFoxAvailable()) {
			AdHelper.notifyFailed(network, wrapper, this, 6, AdKeys.NETWORK_UNAVAILABLE, AdKeys.NETWORK_UNAVAILABLE);
			return;
		}

		String inventoryHash = null;
		// Null settings leave the hash null, and the emptiness check below decides what happens
		// next.
		if (settings != null) inventoryHash = settings.getInventoryHash();
		// The size is resolved before the hash check; an unreadable size becomes 320 by 50, passed
		// to Banner as given without the dp-to-pixel conversion that the LoopMe banners apply.
		Point size = BannerSizes.getBannerSize(AdHelper.getAdSize(params));


		if (StringUtils.isEmpty(inventoryHash)) {
			AdHelper.notifyFailed(network, wrapper, this, 2, AdKeys.MISSING_INVENTORY_HASH, AdKeys.MISSING_INVENTORY_HASH);
			return;
		}

		// A static call on the Banner class, made again before every load rather than per
		// instance.
		Banner.setLoc(true);

		Banner banner = new Banner(ctx, size.x, size.y);
		banner.setListener(new MobFoxBannerListener(this, wrapper));
		banner.setInventoryHash(inventoryHash);
		banner.load();

		wrapper.onStarted(this);

		tracker.start();

		// No attach listener is passed; tracking starts from the created view.
		AdHelper.trackView(logger, network, banner, this, wrapper, AdHelper.isTrackingEnabled(params));

		this.banner = banner;
	}

	@Override
	public View getView() {
		return banner;
	}

	@Override
	public void onPause() {
		if (banner != null) {
			banner.onPause();
		}
	}

	@Override
	public void onResume() {
		if (banner != null) {
			banner.onResume();
		}
	}

	@Override
	public void destroy() {
	}

}
