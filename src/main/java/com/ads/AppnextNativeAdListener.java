/*
 * Reports an Appnext native ad's load result to the callback given at construction. A loaded ad
 * becomes onLoaded, and an error becomes onFailed with code 1, the message and no throwable.
 * AppnextNativeAdapter.load attaches one per request with its wrapped callback.
 */
package com.ads;

import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;

class AppnextNativeAdListener
    extends NativeAdListener
{
    ////////////////////////////////////////////////////////////////////

    final AppnextNativeAdapter adapter;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppnextNativeAdListener(
        AppnextNativeAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onAdLoaded(NativeAd nativeAd)
    {
        // The NativeAd argument is not passed on. Callers read the ad through the adapter's
        // getters.
        listener
            .onLoaded(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onError(NativeAd nativeAd, String error)
    {
        // Errors use code 1 and no throwable, as in the other Appnext listeners.
        listener
            .onFailed(
                adapter,
                1,
                error,
                null);
    }

    ////////////////////////////////////////////////////////////////////

}
