/* Stand-in for the MobFox SDK's native request: not the vendor's code; the request a Native load builds for its inventory hash. */
package com.mobfox.sdk.nativeads;

public class NativeRequestBuilder {

    public interface ReadyListener {
        void onReady(NativeRequestBuilder request);
    }

    private final String inventoryHash;

    NativeRequestBuilder(String inventoryHash) {
        this.inventoryHash = inventoryHash;
    }

    public String getInventoryHash() {
        return inventoryHash;
    }
}
