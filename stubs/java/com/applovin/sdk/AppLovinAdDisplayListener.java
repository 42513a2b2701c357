/* Stand-in for the AppLovin SDK's display callback: not the vendor's code. */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed();

    void adHidden();
}
