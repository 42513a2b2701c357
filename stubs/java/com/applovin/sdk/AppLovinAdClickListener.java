/* Stand-in for the AppLovin SDK's click callback: not the vendor's code. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked();
}
