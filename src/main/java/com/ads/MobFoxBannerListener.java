package com.ads;

import com.mobfox.sdk.bannerads.BannerListener;

/**
 * Listener for MobFox banner events, holding the adapter and wrapped callback.
 */
class MobFoxBannerListener implements BannerListener {

	final MobFoxBannerAdapter adapter;
	final AdCallback callback;

	MobFoxBannerListener(MobFoxBannerAdapter adapter, AdCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}
}
