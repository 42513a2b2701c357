/* Stand-in for the Appnext SDK's NativeAd: not the vendor's code. A load delivers placeholder content
   on the main looper, or an error when the placement id is empty; a click on a registered view opens
   the advertised app's store page. */
package com.appnext.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeAd {

    // The framework's default app icon stands for the ad's icon and wide image.
    private static final String PLACEHOLDER_IMAGE =
        "android.resource://android/" + android.R.drawable.sym_def_app_icon;

    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private MediaView mediaView;
    private NativeAdView nativeAdView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, "No placement id");
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private String content(String value) {
        return loaded ? value : null;
    }

    public String getAdTitle() { return content("Appnext ad"); }
    public String getAdDescription() { return content("A placeholder ad"); }
    public String getCTAText() { return content("Install"); }
    public String getStoreRating() { return content("4.5"); }
    public String getAppPackageName() { return content("com.appnext.placeholder"); }
    public String getIconURL() { return content(PLACEHOLDER_IMAGE); }
    public String getWideImageURL() { return content(PLACEHOLDER_IMAGE); }
    public String getVideoUrl() { return content("placeholder-video:" + placementId); }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    public void registerClickableViews(View view) {
        view.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getAppPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
