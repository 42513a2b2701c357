/* Stand-in for the Cloudtech ad SDK: not the vendor's code; written from this project's callers. */
package com.cloudtech.ads.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.cloudtech.ads.callback.CTAdEventListener;

/**
 * One ad of a slot; a banner shows in this view itself.
 */
public class CTNative extends FrameLayout {

    final String slotId;
    final CTAdEventListener listener;
    boolean loaded;

    CTNative(Context context, String slotId, CTAdEventListener listener) {
        super(context);
        this.slotId = slotId;
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Fills the ad with its placeholder content once loaded.
     */
    void fill() {
    }
}
