/*
 * Remembers the last app id the InMobi SDK was initialised with and parses numeric placement ids.
 * Failures are swallowed and surface only as -1 or as "not initialised".
 */
package com.ads;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;

public class InMobiHelper {
    private static String initializedAppId = null;

    public static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (Exception e) { }
        return -1;
    }

    public static void initSdk(Context context, String appId) {
        try {
            // Init runs only for a new non-empty id. The id is recorded after init returns, so an
            // init that throws leaves the helper uninitialised.
            if (!StringUtils.isEmpty(appId) && !appId.equals(initializedAppId)) {
                InMobiSdk.init(context, appId);
                initializedAppId = appId;
            }
        } catch (Exception e) { }
    }

    public static boolean isInitialized() {
        return initializedAppId != null;
    }
}
