/*
 * Turns AppLovin banner display events into callback events. Showing the ad becomes an impression,
 * and hiding it becomes onClosed, both naming the banner adapter. AppLovinBannerAdapter.load makes
 * one per load with its wrapped callback.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinBannerDisplayListener
    implements AppLovinAdDisplayListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinBannerAdapter adapter;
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

    @Override
    public void adDisplayed()
    {
        // The SDK's own display event is reported as an impression.
        listener
            .onImpression(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void adHidden()
    {
        // Hiding the banner is reported as a close, with the adapter as the source.
        listener
            .onClosed(adapter);
    }

    ////////////////////////////////////////////////////////////////////
}
