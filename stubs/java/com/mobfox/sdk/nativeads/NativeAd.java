/* Stand-in for the MobFox SDK's native ad: not the vendor's code; holds the ad's images and texts in the SDK's order and fires its impression trackers once. */
package com.mobfox.sdk.nativeads;

import android.content.Context;

import java.util.List;

public class NativeAd {

    private final List<ImageItem> images;
    private final List<TextItem> texts;
    private boolean trackersFired;

    public NativeAd(List<ImageItem> images, List<TextItem> texts) {
        this.images = images;
        this.texts = texts;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public List<TextItem> getTexts() {
        return texts;
    }

    public void fireTrackers(Context context) {
        trackersFired = true;
    }

    public boolean isTrackersFired() {
        return trackersFired;
    }
}
