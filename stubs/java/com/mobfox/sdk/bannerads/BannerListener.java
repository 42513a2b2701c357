/* Stand-in for the MobFox SDK's banner listener: not the vendor's code; the load results a Banner reports. */
package com.mobfox.sdk.bannerads;

import android.view.View;

public interface BannerListener {
    void onBannerLoaded(View banner);

    void onBannerError(View banner, Exception e);
}
