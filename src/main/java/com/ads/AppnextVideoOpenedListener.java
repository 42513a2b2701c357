/*
 * Reports an opened Appnext video as onOpened on the callback given at construction, naming the
 * video adapter.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdOpened;

class AppnextVideoOpenedListener
    implements OnAdOpened
{
    final AppnextVideoAdapter adapter;
    final AdCallback listener;

    AppnextVideoOpenedListener(
        AppnextVideoAdapter adapter,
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
