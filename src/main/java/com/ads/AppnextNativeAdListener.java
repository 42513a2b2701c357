package com.ads;

import com.appnext.nativeads.NativeAdListener;

/**
 * Appnext native ad listener; keeps the adapter and the wrapped callback.
 */
class AppnextNativeAdListener
    extends NativeAdListener
{
    ////////////////////////////////////////////////////////////////////

    final AppnextNativeAdapter adapter;
    /**
     * The wrapped callback from the adapter's load.
     */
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

}
