/*
 * Passes AppLovin interstitial clicks to the adapter's listener field. The field is read when the
 * click arrives, not fixed when this object is built.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinInterstitialClickListener
    implements AppLovinAdClickListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinInterstitialAdapter adapter;

    ////////////////////////////////////////////////////////////////////

    AppLovinInterstitialClickListener(
        AppLovinInterstitialAdapter adapter)
    {
        this.adapter = adapter;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void adClicked()
    {
        // Uses whatever callback the adapter holds at click time.
        adapter.listener
            .onClicked(adapter);
    }

    ////////////////////////////////////////////////////////////////////

}
