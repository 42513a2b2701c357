/*
 * Bridges Amazon SDK events for one banner adapter to a callback fixed at construction.
 * AmazonBannerAdapter.load makes one per load and passes it the wrapped callback. A loaded ad
 * becomes onLoaded, a load failure becomes onFailed, and an expansion becomes onOpened. Collapse
 * and dismissal send nothing on.
 */
package com.ads;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;

class AmazonBannerAdListener
    implements AdListener
{
    ////////////////////////////////////////////////////////////////////

    final AmazonBannerAdapter adapter;
    /**
     * Receives the wrapped callback built in AmazonBannerAdapter.load, not the caller's own
     * listener.
     */
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AmazonBannerAdListener(
        AmazonBannerAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onAdLoaded(
        Ad ad,
        AdProperties adProperties)
    {
        // Reports the adapter as the source, not the SDK's Ad object.
        listener
            .onLoaded(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onAdFailedToLoad(
        Ad ad,
        AdError error)
    {
        // Every SDK failure here gets code 1. The SDK's message and the AdError itself travel as
        // the message and extra, so no detail of the failure is lost.
        listener
            .onFailed(
                adapter,
                1,
                error.getMessage(),
                error);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onAdExpanded(
        Ad ad)
    {
        // An expanded banner is reported as opened.
        listener
            .onOpened(adapter);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onAdCollapsed(
        Ad ad)
    {
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void onAdDismissed(
        Ad ad)
    {
    }

    ////////////////////////////////////////////////////////////////////

}
