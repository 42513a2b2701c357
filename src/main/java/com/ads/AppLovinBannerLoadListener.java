/*
 * Reports the outcome of an AppLovin banner request to the callback given at construction. A
 * received ad becomes onLoaded, and a failure becomes onFailed. AppLovinBannerAdapter.load
 * attaches one per load, before calling loadNextAd.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdLoadListener;

class AppLovinBannerLoadListener
    implements AppLovinAdLoadListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinBannerAdapter adapter;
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

    @Override
    public void adReceived()
    {
        // Each received ad is reported with the adapter as the source, not an SDK object.
        listener
            .onLoaded(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void failedToReceiveAd(
        int errorCode)
    {
        // SDK failures are reported with code 1, the SDK's error code as message and extra.
        listener
            .onFailed(
                adapter,
                1,
                String.valueOf(errorCode),
                errorCode);
    }

    ////////////////////////////////////////////////////////////////////

}
