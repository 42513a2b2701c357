/*
 * Starts the AppLovin SDK only when the SDK is present and the config carries a non-empty AppLovin
 * SDK key. Any Throwable during the checks or the start is swallowed, so this method never throws.
 */
package com.ads;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinSdkInitializer
{
    ////////////////////////////////////////////////////////////////////

    public static void initialize(
        Context context,
        AdConfig config)
    {
        try {
            // Example: a null config, or a key of null or empty text, returns before initializeSdk
            // is reached.
            if(!AdHelper.isAppLovinAvailable()
                || (config == null)
                || StringUtils.isEmpty(config.getAppLovinSdkKey()))
                return;

            AppLovinSdk
                .initializeSdk(context);
        } catch(Throwable ignored) {}
    }

    ////////////////////////////////////////////////////////////////////

}
