/* Stand-in for the MobFox SDK's native loader: not the vendor's code; a load builds the request, tells the ready listener, and on the main looper hands the listener a placeholder ad (icon and main image as solid PNGs in the cache, then title, body and call to action). */
package com.mobfox.sdk.nativeads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobfox.sdk.customevents.CustomEventNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Native {

    private final Context context;
    private NativeListener listener;
    private NativeRequestBuilder.ReadyListener readyListener;

    public Native(Context context) {
        this.context = context;
    }

    public void setListener(NativeListener listener) {
        this.listener = listener;
    }

    public void setReadyListener(NativeRequestBuilder.ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * The MobFox SDK fetches the ad and its images over the network, while this stub draws
     * solid-colour PNGs into the cache directory and uses fixed texts.
     */
    public void load(final String inventoryHash) {
        final NativeRequestBuilder request = new NativeRequestBuilder();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (readyListener != null) {
                    readyListener.onReady(request);
                }
                if (TextUtils.isEmpty(inventoryHash)) {
                    listener.onNativeError(new Exception("missing inventory hash"));
                    return;
                }
                List<ImageItem> images = new ArrayList<ImageItem>();
                List<TextItem> texts = new ArrayList<TextItem>();
                try {
                    images.add(new ImageItem(placeholder("mobfox_icon.png", 64, 64, Color.rgb(0, 120, 90))));
                    images.add(new ImageItem(placeholder("mobfox_main.png", 320, 180, Color.rgb(120, 200, 170))));
                } catch (IOException e) {
                    listener.onNativeError(e);
                    return;
                }
                texts.add(new TextItem("MobFox ad"));
                texts.add(new TextItem("A placeholder native ad."));
                texts.add(new TextItem("Open"));
                NativeAd ad = new NativeAd(images, texts);
                listener.onNativeReady(Native.this, new CustomEventNative(listener, ad), ad);
            }
        });
    }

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
}
