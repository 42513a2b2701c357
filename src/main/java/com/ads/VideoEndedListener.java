package com.ads;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Relays the end of an Appnext video to the adapter's callback as a completed event.
 */
class VideoEndedListener implements OnVideoEnded {

    final AppnextVideoAdapter owner;

    final AdCallback callback;

    VideoEndedListener(AppnextVideoAdapter owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void videoEnded() {

        // reset video
        this.owner.video = null;

        // The video is cleared before completion is reported, so a finished video isn't shown
        // again.
        AdHelper.notifyCompleted(AdBase.network, this.callback, this.owner);
    }
}
