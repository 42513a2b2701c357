/* Stand-in for the MobFox SDK's native custom event: not the vendor's code; a registered view reports its clicks as the ad's clicks. */
package com.mobfox.sdk.customevents;

import android.view.View;

import com.mobfox.sdk.nativeads.NativeAd;
import com.mobfox.sdk.nativeads.NativeListener;

public class CustomEventNative {

    private final NativeListener listener;
    private final NativeAd ad;

    public CustomEventNative(NativeListener listener, NativeAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNativeClick(ad);
            }
        });
    }
}
