/*
 * Implements the Appnext close hook for an interstitial adapter, holding that adapter and a
 * callback from construction.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextInterstitialClosedListener
    implements OnAdClosed
{
    final AppnextInterstitialAdapter adapter;
    final AdCallback listener;

    AppnextInterstitialClosedListener(
        AppnextInterstitialAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClosed()
    {
    }
}
