/*
 * Reports an AppLovin interstitial request's result through the adapter's listener field. That
 * field is read at each event, so this object carries no callback of its own.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdLoadListener;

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

    @Override
    public void adReceived()
    {
        // A received ad is reported as loaded, with the adapter as the source.
        adapter.listener
            .onLoaded(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void failedToReceiveAd(
        int errorCode)
    {
        // SDK failures are reported with code 1, the SDK's error code as message and extra.
        adapter.listener
            .onFailed(
                adapter,
                1,
                String.valueOf(errorCode),
                errorCode);
    }

    ////////////////////////////////////////////////////////////////////

}
