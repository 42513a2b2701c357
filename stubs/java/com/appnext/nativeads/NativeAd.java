/* Stand-in for the Appnext SDK's NativeAd: not the vendor's code. A load delivers placeholder content
   on the main looper, or an error when the placement id is empty; a click on a registered view opens
   the advertised app's store page. */
package com.appnext.nativeads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeAd {

    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private String iconUrl;
    private String imageUrl;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request argument is ignored in this stub, and the ad's images are solid-colour PNGs
     * written to the app's cache dir, unlike the Appnext SDK, which fetches a real ad.
     */
    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) return;
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAd.this, "No placement id");
                    return;
                }
                try {
                    iconUrl = placeholder("appnext_icon.png", 64, 64, Color.rgb(30, 90, 160));
                    imageUrl = placeholder("appnext_wide.png", 320, 180, Color.rgb(150, 190, 230));
                } catch (IOException e) {
                    listener.onError(NativeAd.this, e.getMessage());
                    return;
                }
                loaded = true;
                listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    // A solid PNG in the cache stands for each of the ad's images.
    private String placeholder(String name, int width, int height, int color) throws IOException {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file).toString();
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
    public String getIconURL() { return content(iconUrl); }
    public String getWideImageURL() { return content(imageUrl); }
    public String getVideoUrl() { return content("placeholder-video:" + placementId); }

    /**
     * Empty in this stub, so the media view stays blank, whereas the Appnext SDK fills it with the
     * ad's image or video.
     */
    public void setMediaView(MediaView mediaView) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }

    public void registerClickableViews(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getAppPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
