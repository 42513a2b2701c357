/*
 * Pairs an AppLovin rewarded adapter and a callback with the RewardCallback type. Both are fixed
 * at construction.
 */
package com.ads;

class AppLovinRewardedHolder
    implements RewardCallback
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinRewardedAdapter adapter;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppLovinRewardedHolder(
        AppLovinRewardedAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

}
