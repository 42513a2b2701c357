/*
 * Turns a verified AppLovin reward into onRewarded on the adapter's listener field. Each event
 * gets a fresh holder wrapping the same adapter.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdRewardListener;

class AppLovinInterstitialRewardListener
    implements AppLovinAdRewardListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinInterstitialAdapter adapter;

    ////////////////////////////////////////////////////////////////////

    AppLovinInterstitialRewardListener(
        AppLovinInterstitialAdapter adapter)
    {
        // Keeps only the adapter, and reads its callback when the reward arrives.
        this.adapter = adapter;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void userRewardVerified()
    {
        // The reward goes on as a holder of this adapter.
        adapter.listener
            .onRewarded(adapter, new AppLovinInterstitialHolder(adapter));
    }

}
