/* Stand-in for the Cloudtech ad SDK: not the vendor's code; written from this project's callers. */
package com.cloudtech.ads.core;

import android.content.Context;
import android.view.View;

import com.cloudtech.ads.callback.CTAdEventListener;

/**
 * A native ad whose texts the app places in its own views; its images are none here.
 */
public class CTAdvanceNative extends CTNative {

    private String title;
    private String desc;
    private String buttonStr;

    CTAdvanceNative(Context context, String slotId, CTAdEventListener listener) {
        super(context, slotId, listener);
    }

    @Override
    void fill() {
        title = "Cloudtech ad " + slotId;
        desc = "A placeholder native ad of slot " + slotId;
        buttonStr = "Open";
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public void registeADClickArea(View view) {
    }
}
