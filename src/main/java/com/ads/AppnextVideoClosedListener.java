/*
 * Implements the Appnext close hook for a video adapter, holding that adapter and a callback from
 * construction.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextVideoClosedListener
    implements OnAdClosed
{
    final AppnextVideoAdapter adapter;
    final AdCallback listener;

    AppnextVideoClosedListener(
        AppnextVideoAdapter adapter,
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
