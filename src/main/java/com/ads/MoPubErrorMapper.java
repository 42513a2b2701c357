/*
 * Turns a MoPub error code into a message for logs. A null code gives "unknown error", two codes
 * get their own wording, and every other code falls back to its enum name.
 */
package com.ads;

import com.mopub.mobileads.MoPubErrorCode;

/**
 * Gives a readable message for each MoPub error code.
 */
class MoPubErrorMapper {

    static String toMessage(MoPubErrorCode errorCode) {
        if (errorCode == null) {
            return "unknown error";
        }
        switch (errorCode) {
            case MISSING_AD_UNIT_ID:
                return "missing ad unit id";
            case NO_ACTIVITY:
                return "no activity to show the ad";
            default:
                return errorCode.name();
        }
    }
}
