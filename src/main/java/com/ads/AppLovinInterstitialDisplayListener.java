package com.ads;

import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Display listener for the AppLovin interstitial; keeps only the adapter.
 */
class AppLovinInterstitialDisplayListener
    implements AppLovinAdDisplayListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinInterstitialAdapter adapter;

    ////////////////////////////////////////////////////////////////////

    AppLovinInterstitialDisplayListener(
        AppLovinInterstitialAdapter adapter)
    {
        this.adapter = adapter;
    }

    ////////////////////////////////////////////////////////////////////
}
