/*
 * Reports an Appnext video error as onFailed on the callback given at construction. It uses code
 * 1, the SDK's message, and no throwable.
 */
package com.ads;

import com.appnext.core.callbacks.OnAdError;

class AppnextVideoErrorListener
    implements OnAdError
{
    final AppnextVideoAdapter adapter;
    final AdCallback listener;

    AppnextVideoErrorListener(
        AppnextVideoAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }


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
}
