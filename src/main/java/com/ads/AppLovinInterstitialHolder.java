/*
 * Pairs an AppLovin interstitial adapter with the RewardCallback type.
 * AppLovinInterstitialRewardListener makes a new one for each verified reward.
 */
package com.ads;

class AppLovinInterstitialHolder
    implements RewardCallback
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinInterstitialAdapter adapter;

    ////////////////////////////////////////////////////////////////////

    AppLovinInterstitialHolder(
        AppLovinInterstitialAdapter adapter)
    {
        this.adapter = adapter;
    }

    ////////////////////////////////////////////////////////////////////

}
