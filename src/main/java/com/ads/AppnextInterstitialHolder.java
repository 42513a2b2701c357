package com.ads;

import com.appnext.core.callbacks.OnAdError;

/**
 * Holds an Appnext interstitial adapter together with its callback, and reports the SDK's errors
 * to that callback with code 1 and no throwable.
 */
class AppnextInterstitialHolder
    implements OnAdError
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

    @Override
    public void adError(String error)
    {
        listener
            .onFailed(
                adapter,
                1,
                error,
                null);
    }

    ////////////////////////////////////////////////////////////////////

}
