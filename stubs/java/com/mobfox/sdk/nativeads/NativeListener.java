/* Stand-in for the MobFox SDK's native listener: not the vendor's code; the load results and clicks a Native request reports. */
package com.mobfox.sdk.nativeads;

import com.mobfox.sdk.customevents.CustomEventNative;

public interface NativeListener {
    void onNativeReady(Native nativeLoader, CustomEventNative event, NativeAd ad);

    void onNativeError(Exception e);

    void onNativeClick(NativeAd ad);
}
