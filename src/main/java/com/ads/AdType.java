package com.ads;

import android.util.Log;

/**
 * A tagged logger of the ad library, one per key (see AdTypes).
 */
public class AdType {

    private final String tag;

    /**
     * The tag is kept as given and also serves as the Android log tag. On older Android versions,
     * Log.isLoggable throws for a tag longer than 23 characters.
     */
    AdType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * This is checked again on every call, so a log level set at run time applies at once.
     */
    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void d(String message) {
        if (isDebugEnabled()) {
            Log.d(tag, message);
        }
    }
}
