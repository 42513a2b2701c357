/* Stand-in for the AppLovin SDK's reward callback: not the vendor's code. */
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
    void userRewardVerified();
}
