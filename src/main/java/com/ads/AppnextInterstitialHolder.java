package com.ads;

/**
 * Holds an Appnext interstitial adapter together with its callback.
 */
class AppnextInterstitialHolder
{
    ////////////////////////////////////////////////////////////////////

    final AppnextInterstitialAdapter adapter;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppnextInterstitialHolder(
        AppnextInterstitialAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

}
