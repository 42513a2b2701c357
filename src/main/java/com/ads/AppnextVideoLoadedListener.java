/*
 * Reports a finished Appnext video load as onLoaded on the callback given at construction. The
 * placement id from the SDK is not passed on.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdLoaded;

class AppnextVideoLoadedListener
    implements OnAdLoaded
{
    final AppnextVideoAdapter adapter;
    final AdCallback listener;

    AppnextVideoLoadedListener(
        AppnextVideoAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void adLoaded(String placementId)
    {
        listener
            .onLoaded(adapter);
    }
}
