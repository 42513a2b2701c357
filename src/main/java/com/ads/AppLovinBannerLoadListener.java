package com.ads;

import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * AppLovin banner load listener; keeps the adapter and the wrapped callback.
 */
class AppLovinBannerLoadListener
    implements AppLovinAdLoadListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinBannerAdapter adapter;
    /**
     * The wrapped callback from the adapter's load, the same one the tracker sees.
     */
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppLovinBannerLoadListener(
        AppLovinBannerAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

}
