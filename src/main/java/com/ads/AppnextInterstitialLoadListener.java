/*
 * Reports a finished Appnext interstitial load as onLoaded on the callback given at construction.
 * The interstitial object is also kept as a field from construction.
 */
package com.ads;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextInterstitialLoadListener
    implements OnAdLoaded
{
    ////////////////////////////////////////////////////////////////////

    final AppnextInterstitialAdapter adapter;
    final Interstitial interstitial;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppnextInterstitialLoadListener(
        AppnextInterstitialAdapter adapter,
        Interstitial interstitial,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.interstitial = interstitial;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void adLoaded(String placementId)
    {
        // The placement id the SDK passes in is not forwarded. The adapter alone identifies the
        // source.
        listener
            .onLoaded(adapter);
    }

}
