/*
 * Passes AppLovin banner clicks to the callback given at construction, naming the banner adapter
 * as the source. AppLovinBannerAdapter.load creates one per load with its wrapped callback.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinBannerClickListener
    implements AppLovinAdClickListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinBannerAdapter adapter;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppLovinBannerClickListener(
        AppLovinBannerAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void adClicked()
    {
        // One onClicked is sent per SDK click, with no deduplication.
        listener
            .onClicked(adapter);
    }

    ////////////////////////////////////////////////////////////////////

}
