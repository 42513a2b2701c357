/* Stand-in for the Facebook Audience Network SDK: not the vendor's code; written from this project's callers. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a batch of up to the asked number of placeholder native ads on the main looper and hands
 * them out in turn.
 */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<NativeAd>();
    private Listener listener;
    private int next;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty() || count <= 0) {
                    listener.onAdError(new AdError("No fill"));
                    return;
                }
                ads.clear();
                next = 0;
                // Always exactly the asked number here, unlike the Audience Network SDK, which may
                // load fewer ads than asked.
                for (int i = 1; i <= count; i++) {
                    ads.add(new NativeAd("Ad " + i + " of " + placementId, "Placeholder text of ad " + i));
                }
                listener.onAdsLoaded();
            }
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        NativeAd ad = ads.get(next);
        next = (next + 1) % ads.size();
        return ad;
    }
}
