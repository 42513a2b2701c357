/* Stand-in for the Cloudtech ad SDK: not the vendor's code; written from this project's callers. */
package com.cloudtech.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.enums.CTImageRatioType;

/**
 * Starts the SDK for an app id and loads ads: a load reports to its listener on the main looper,
 * success with placeholder content, or failure when the SDK was not started or the slot id is
 * empty.
 */
public class CTService {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static String appId;
    private static int initCount;

    public static void init(Context context, String appId) {
        CTService.appId = appId;
        initCount++;
    }

    /** The app id the SDK was last started with. */
    public static String getAppId() {
        return appId;
    }

    /** How often the SDK was started. */
    public static int getInitCount() {
        return initCount;
    }

    public static CTNative getBanner(String slotId, boolean autoRefresh, Context context, CTAdEventListener listener) {
        final CTNative banner = new CTNative(context, slotId, listener) {
            @Override
            void fill() {
                TextView text = new TextView(getContext());
                text.setText("Cloudtech banner " + slotId);
                addView(text);
            }
        };
        load(banner);
        return banner;
    }

    public static CTNative preloadInterstitial(String slotId, boolean a, boolean b, Context context, CTAdEventListener listener) {
        CTNative ad = new CTNative(context, slotId, listener);
        load(ad);
        return ad;
    }

    public static void showInterstitial(final CTNative ad) {
        if (ad.loaded) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ad.listener.onAdShown(ad);
                }
            });
        }
    }

    public static CTAdvanceNative getAdvanceNative(String slotId, Context context, CTImageRatioType ratio, CTAdEventListener listener) {
        CTAdvanceNative ad = new CTAdvanceNative(context, slotId, listener);
        load(ad);
        return ad;
    }

    private static void load(final CTNative ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (appId == null) {
                    ad.listener.onAdFailed(ad, "sdk not initialized");
                } else if (ad.slotId == null || ad.slotId.isEmpty()) {
                    ad.listener.onAdFailed(ad, "empty slot id");
                } else {
                    ad.fill();
                    ad.loaded = true;
                    ad.listener.onAdLoaded(ad);
                }
            }
        });
    }
}
