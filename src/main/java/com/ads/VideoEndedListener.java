package com.ads;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Relays the end of an Appnext video to the adapter's callback as a completed event.
 */
class VideoEndedListener implements OnVideoEnded {

    final AppnextVideoAdapter owner;

    final AdCallback callback;

    VideoEndedListener(AppnextVideoAdapter thiz, AdCallback callback) {
        this.owner = thiz;
        this.callback = callback;
    }

    @Override
    public void videoEnded() {

        // reset video id
        this.owner.videoId = null;

        // The video id is cleared before completion is reported, so a callback that starts another
        // video sees no stale id.
        AdHelper.notifyCompleted(AdBase.adType, this.callback, this.owner);
    }
}
