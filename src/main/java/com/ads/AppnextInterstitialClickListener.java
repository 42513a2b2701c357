/*
 * Implements the Appnext click hook for an interstitial adapter, holding that adapter and a
 * callback from construction.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdClicked;

class AppnextInterstitialClickListener
    implements OnAdClicked
{

    final AppnextInterstitialAdapter adapter;
    final AdCallback listener;

    AppnextInterstitialClickListener(
        AppnextInterstitialAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }


    @Override
    public void adClicked()
    {
    }
}
