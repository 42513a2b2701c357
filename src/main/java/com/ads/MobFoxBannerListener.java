/*
 * Passes MobFox banner results to the adapter's callback: a load becomes onLoaded, and an error
 * becomes onFailed with code 1, the exception's message and the exception itself.
 */
package com.ads;

import android.view.View;

import com.mobfox.sdk.bannerads.BannerListener;

class MobFoxBannerListener implements BannerListener {

	final MobFoxBannerAdapter adapter;
	final AdCallback callback;

	MobFoxBannerListener(MobFoxBannerAdapter adapter, AdCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void onBannerLoaded(View banner) {
		callback.onLoaded(adapter);
	}

	@Override
	public void onBannerError(View banner, Exception e) {
		callback.onFailed(adapter, 1, e.getMessage(), e);
	}
}
