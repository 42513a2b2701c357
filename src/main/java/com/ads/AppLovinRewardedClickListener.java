/*
 * Passes AppLovin rewarded-ad clicks to the callback given at construction, naming the rewarded
 * adapter as the source.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdClickListener;

class AppLovinRewardedClickListener
    implements AppLovinAdClickListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinRewardedAdapter adapter;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppLovinRewardedClickListener(
        AppLovinRewardedAdapter adapter,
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
