/*
 * Reports an opened Appnext interstitial as onOpened on the callback given at construction, naming
 * the interstitial adapter.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdOpened;

class AppnextInterstitialOpenedListener
    implements OnAdOpened
{
    final AppnextInterstitialAdapter adapter;
    final AdCallback listener;


    AppnextInterstitialOpenedListener(
        AppnextInterstitialAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void adOpened()
    {
        listener
            .onOpened(adapter);
    }
}
