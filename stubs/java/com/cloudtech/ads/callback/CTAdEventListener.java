/* Stand-in for the Cloudtech ad SDK: not the vendor's code; written from this project's callers. */
package com.cloudtech.ads.callback;

import com.cloudtech.ads.core.CTNative;

/**
 * Hears an ad's load result and, for an interstitial, its display.
 */
public abstract class CTAdEventListener {

    public abstract void onAdLoaded(CTNative ad);

    public abstract void onAdFailed(CTNative ad, String error);

    public void onAdShown(CTNative ad) {
    }
}
