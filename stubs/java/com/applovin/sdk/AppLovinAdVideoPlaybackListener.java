/* Stand-in for the AppLovin SDK's video playback callback: not the vendor's code. */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackEnded();
}
