/*
 * Implements the Appnext click hook for a video adapter, holding that adapter and a callback from
 * construction.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdClicked;

class AppnextVideoClickListener
    implements OnAdClicked
{
    final AppnextVideoAdapter adapter;
    final AdCallback listener;

    AppnextVideoClickListener(
        AppnextVideoAdapter adapter,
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
