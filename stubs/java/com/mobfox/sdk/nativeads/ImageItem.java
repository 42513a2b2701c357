/* Stand-in for the MobFox SDK's native image asset: not the vendor's code. */
package com.mobfox.sdk.nativeads;

public class ImageItem {

    private final String url;

    public ImageItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
