package com.ads;

import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Load listener for the AppLovin interstitial; keeps only the adapter, with no callback.
 */
class AppLovinInterstitialLoadListener
    implements AppLovinAdLoadListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinInterstitialAdapter adapter;

    ////////////////////////////////////////////////////////////////////

    AppLovinInterstitialLoadListener(
        AppLovinInterstitialAdapter adapter)
    {
        this.adapter = adapter;
    }

    ////////////////////////////////////////////////////////////////////

}
