/*
 * Relays display-time events from each native ad in a FbNativeAdsLoader batch to the loader's
 * single callback. The adapter argument of each event is ignored, so listeners see one bundle
 * adapter for every ad in the batch. Load, start and fail events from the individual ads produce
 * nothing here; only the loader itself reports loading, once per batch.
 */
package com.ads;

class AdCallbackBridge implements AdCallback<NativeAdapter> {
    /**
     * Read on every relayed event for its callback and bundle adapter; both are final there, so
     * the targets never change.
     */
    final FbNativeAdsLoader parent;

    AdCallbackBridge(FbNativeAdsLoader parent) {
        this.parent = parent;
    }

    // forwards events to the loader's callback, reported for the loader's adapter
    @Override
    public void onLoaded(NativeAdapter adapter) {
    }

    @Override
    public void onStarted(NativeAdapter adapter) {
    }

    @Override
    public void onFailed(NativeAdapter adapter, int errorCode, String errorDescription, Object extras) {
    }

    @Override
    public void onOpened(NativeAdapter adapter) {
        parent.callback.onOpened(parent.adapter);
    }

    @Override
    public void onDismissed(NativeAdapter adapter) {
        parent.callback.onDismissed(parent.adapter);
    }

    @Override
    public void onImpression(NativeAdapter adapter) {
        parent.callback.onImpression(parent.adapter);
    }

    @Override
    public void onClosed(NativeAdapter adapter) {
        parent.callback.onClosed(parent.adapter);
    }

    @Override
    public void onClicked(NativeAdapter adapter) {
        parent.callback.onClicked(parent.adapter);
    }

    @Override
    public void onLeftApplication(NativeAdapter adapter) {
        parent.callback.onLeftApplication(parent.adapter);
    }

    @Override
    public void onRewarded(NativeAdapter adapter, RewardCallback reward) {
        parent.callback.onRewarded(parent.adapter, reward);
    }

    @Override
    public void onPlayed(NativeAdapter adapter) {
        parent.callback.onPlayed(parent.adapter);
    }
}
