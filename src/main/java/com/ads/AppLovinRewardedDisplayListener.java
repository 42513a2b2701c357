/*
 * Turns AppLovin rewarded-ad display events into callback events. Showing the ad becomes an
 * impression, and hiding it becomes onClosed, both naming the rewarded adapter and using the
 * callback given at construction.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdDisplayListener;

class AppLovinRewardedDisplayListener
    implements AppLovinAdDisplayListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinRewardedAdapter adapter;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppLovinRewardedDisplayListener(
        AppLovinRewardedAdapter adapter,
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
        // Hiding the ad is reported as a close, with the adapter as the source.
        listener
            .onClosed(adapter);
    }

    ////////////////////////////////////////////////////////////////////
}
