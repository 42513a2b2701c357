/* Stand-in for the AppLovin SDK's entry point: not the vendor's code; it only remembers which app started it. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static Context startedApp;

    public static void initializeSdk(Context context) {
        startedApp = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        return startedApp != null && startedApp == context.getApplicationContext();
    }
}
