/* Stand-in for the InMobi SDK: not the vendor's code; written from this project's callers. */
package com.inmobi.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A native ad: a load delivers placeholder texts and custom content (JSON whose "image" is
 * {"url": ...}, a small image file written to the cache) on the main looper; a reported click opens
 * the landing page.
 */
public class InMobiNative {
    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

        void onAdImpressed(InMobiNative ad);

        void onAdFullScreenWillDisplay(InMobiNative ad);

        void onAdFullScreenDisplayed(InMobiNative ad);

        void onAdFullScreenDismissed(InMobiNative ad);

        void onUserWillLeaveApplication(InMobiNative ad);

        void onAdClicked(InMobiNative ad);

        void onMediaPlaybackComplete(InMobiNative ad);

        void onAdStatusChanged(InMobiNative ad);

        void onUserSkippedMedia(InMobiNative ad);
    }

    private final Context context;
    private final long placementId;
    private NativeAdListener listener;
    private JSONObject customContent;

    public InMobiNative(Context context, long placementId, NativeAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * In this stub a load fetches nothing: it writes a grey 64 by 36 PNG to the cache and points
     * the custom content's image url at that file, while the InMobi SDK delivers the ad's served
     * content.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    File image = new File(context.getCacheDir(), "inmobi-" + placementId + ".png");
                    Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.GRAY);
                    FileOutputStream out = new FileOutputStream(image);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                    customContent = new JSONObject()
                            .put("image", new JSONObject().put("url", Uri.fromFile(image).toString()));
                } catch (IOException | JSONException e) {
                    listener.onAdLoadFailed(InMobiNative.this, new InMobiAdRequestStatus(e.getMessage()));
                    return;
                }
                listener.onAdLoadSucceeded(InMobiNative.this);
            }
        });
    }

    public JSONObject getCustomAdContent() {
        return customContent;
    }

    public String getAdTitle() {
        return customContent == null ? null : "Ad " + placementId;
    }

    public String getAdDescription() {
        return customContent == null ? null : "Placeholder text of ad " + placementId;
    }

    public String getAdCtaText() {
        return customContent == null ? null : "Open";
    }

    /**
     * Always null in this stub, while the InMobi SDK returns the ad's icon URL.
     */
    public String getAdIconUrl() {
        return null;
    }

    /** Reports the click and opens the ad's landing page in a browser. */
    public void reportAdClickAndOpenLandingPage() {
        if (customContent == null || listener == null) {
            return;
        }
        listener.onAdClicked(this);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/landing/" + placementId));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        listener.onUserWillLeaveApplication(this);
    }

    public void destroy() {
        listener = null;
        customContent = null;
    }
}
