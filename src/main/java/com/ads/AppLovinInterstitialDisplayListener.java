/*
 * Turns AppLovin interstitial display events into impressions and closes. Both are reported
 * through the adapter's listener field, which is read at each event rather than stored here.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdDisplayListener;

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

    @Override
    public void adDisplayed()
    {
        // The SDK's own display event is reported as an impression.
        adapter.listener
            .onImpression(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void adHidden()
    {
        // Hiding is reported as a close, through the callback the adapter holds at that moment.
        adapter.listener
            .onClosed(adapter);
    }

    ////////////////////////////////////////////////////////////////////
}
