/* Stand-in for the Appnext SDK's fullscreen ad base: not the vendor's code. A load succeeds on the
   main looper unless the placement id is empty; show reports opened and closed. */
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private boolean loaded;
    private boolean destroyed;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) { onAdLoaded = callback; }
    public void setOnAdErrorCallback(OnAdError callback) { onAdError = callback; }
    public void setOnAdOpenedCallback(OnAdOpened callback) { onAdOpened = callback; }
    public void setOnAdClickedCallback(OnAdClicked callback) { onAdClicked = callback; }
    public void setOnAdClosedCallback(OnAdClosed callback) { onAdClosed = callback; }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (placementId == null || placementId.isEmpty()) {
                    if (onAdError != null) onAdError.adError("No placement id");
                    return;
                }
                loaded = true;
                if (onAdLoaded != null) onAdLoaded.adLoaded(placementId);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded && !destroyed;
    }

    /**
     * In this stub showAd displays nothing: it reports opened and then closed in one main-looper
     * task and never calls the clicked callback, unlike the Appnext SDK, which shows a fullscreen
     * ad.
     */
    public void showAd() {
        if (!isAdLoaded()) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onAdOpened != null) onAdOpened.adOpened();
                played();
                if (onAdClosed != null) onAdClosed.onAdClosed();
            }
        });
    }

    /** Called between opened and closed; the placeholder content has nothing to play. */
    protected void played() {
    }

    public void destroy() {
        destroyed = true;
    }
}
