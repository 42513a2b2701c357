/*
 * Forwards MoPub banner events to the adapter's callback: a load as onLoaded, a failure as
 * onFailed with code 1, a message from MoPubErrorMapper and the raw error code, and a click as
 * onClicked. Expand and collapse are ignored.
 */
package com.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MoPubBannerListener implements MoPubView.BannerAdListener {

	final MoPubBannerAdapter adapter;
	final AdCallback callback;

	MoPubBannerListener(MoPubBannerAdapter adapter, AdCallback callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void onBannerLoaded(MoPubView view) {
		callback.onLoaded(adapter);
	}

	@Override
	public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
		callback.onFailed(adapter, 1, MoPubErrorMapper.toMessage(errorCode), errorCode);
	}

	@Override
	public void onBannerClicked(MoPubView view) {
		callback.onClicked(adapter);
	}

	@Override
	public void onBannerExpanded(MoPubView view) {
	}

	@Override
	public void onBannerCollapsed(MoPubView view) {
	}


}
