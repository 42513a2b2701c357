/* Stand-in for the Appnext SDK's RewardedVideo: not the vendor's code. */
package com.appnext.ads.fullscreen;

import android.content.Context;

public class RewardedVideo extends Video {

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }
}
