/*
 * Relays InMobi native ad events to the wrapped AdCallback for one InMobiNativeAdapter. On load
 * success it first parses the SDK's custom content into the adapter's customContent, then reports
 * onLoaded. Failure reports onFailed with code 1 and no extras. Impressions, clicks and leaving
 * the app are forwarded; full-screen, media, skip and status events produce no callback.
 */
package com.ads;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

/**
 * native
 */
class InMobiNativeListener implements InMobiNative.NativeAdListener {
    final InMobiNativeAdapter adapter;
    final AdCallback callback;

    InMobiNativeListener(InMobiNativeAdapter adapter, AdCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative inMobiNative) {

        // customContent is assigned before parse runs, so it stays set to the new object even if
        // parse throws. The exception is swallowed, so onLoaded still fires.
        try {
            adapter.customContent = new NativeContent();
            adapter.customContent.parse(inMobiNative.getCustomAdContent());
        }catch (Exception ex) {
        }

        callback.onLoaded(adapter);
    }

    @Override
    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
        callback.onFailed(adapter, 1,
                inMobiAdRequestStatus.getMessage(),
                null);
    }

    @Override
    public void onAdImpressed(InMobiNative inMobiNative) {

        callback.onImpression(adapter);
    }

    @Override
    public void onAdFullScreenDismissed(InMobiNative inMobiNative) {

    }

    @Override
    public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

    }

    @Override
    public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {

    }

    @Override
    public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
        callback.onLeftApplication(adapter);
    }

    @Override
    public void onAdClicked(InMobiNative inMobiNative) {
        callback.onClicked(adapter);
    }

    @Override
    public void onMediaPlaybackComplete(InMobiNative inMobiNative) {

    }

    @Override
    public void onAdStatusChanged(InMobiNative inMobiNative) {

    }

    @Override
    public void onUserSkippedMedia(InMobiNative inMobiNative) {

    }
}
