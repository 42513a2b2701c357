/* Stand-in for the AppLovin SDK's load callback: not the vendor's code. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived();

    void failedToReceiveAd(int errorCode);
}
