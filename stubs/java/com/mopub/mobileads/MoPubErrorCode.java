/* Stand-in for the MoPub SDK's error codes: not the vendor's code; the codes its stand-in ads report. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /**
     * MoPub's own enum has many more codes than these two, such as NO_FILL and NETWORK_TIMEOUT.
     */
    MISSING_AD_UNIT_ID,
    NO_ACTIVITY
}
