/* Stand-in for the Appnext SDK's native ad listener: not the vendor's code. */
package com.appnext.nativeads;

public abstract class NativeAdListener {

    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, String error) {
    }
}
