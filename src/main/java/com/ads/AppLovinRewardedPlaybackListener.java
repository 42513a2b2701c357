/*
 * Reports the end of an AppLovin rewarded video's playback as onPlayed on the callback given at
 * construction, naming the rewarded adapter as the source.
 */
package com.ads;

import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

class AppLovinRewardedPlaybackListener
    implements AppLovinAdVideoPlaybackListener
{
    ////////////////////////////////////////////////////////////////////

    final AppLovinRewardedAdapter adapter;
    final AdCallback listener;

    ////////////////////////////////////////////////////////////////////

    AppLovinRewardedPlaybackListener(
        AppLovinRewardedAdapter adapter,
        AdCallback listener)
    {
        this.adapter = adapter;
        this.listener = listener;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void videoPlaybackEnded()
    {
        // Sent once per playback end reported by the SDK.
        listener
            .onPlayed(adapter);
    }

    ////////////////////////////////////////////////////////////////////

}
