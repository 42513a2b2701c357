package com.ads;

import android.util.Log;

/**
 * Logs the app's and the ad library's errors.
 */
public class LogUtils {

    /**
     * Always logs at error level; the tag names the source, e.g. CACHE_TAG.
     */
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
