/* Stand-in for the Appnext SDK's Video: not the vendor's code; a shown video ends at once and reports it. */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public abstract class Video extends Ad {

    private OnVideoEnded onVideoEnded;

    protected Video(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void played() {
        if (onVideoEnded != null) onVideoEnded.videoEnded();
    }
}
