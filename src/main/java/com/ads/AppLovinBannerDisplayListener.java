package com.ads;

import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * AppLovin banner display listener; keeps the adapter and the wrapped callback.
 */
class AppLovinBannerDisplayListener
    implements AppLovinAdDisplayListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinBannerAdapter adapter;
    /**
     * The wrapped callback created in the adapter's load.
     */
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppLovinBannerDisplayListener(
        AppLovinBannerAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////
}
