/* Stand-in for the MobFox SDK's native request: not the vendor's code; the request a Native load builds. */
package com.mobfox.sdk.nativeads;

public class NativeRequestBuilder {

    public interface ReadyListener {
        void onReady(NativeRequestBuilder request);
    }
}
