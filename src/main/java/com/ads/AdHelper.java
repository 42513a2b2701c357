/*
 * Static helpers shared by the adapters. Param readers pull typed values out of a load's untyped
 * map and fall back to a default when the key is missing, the map is null or the value has the
 * wrong type. Event reporters log a line through one AdType and then call the callback, and only
 * the load results hop to the main thread. trackView turns a view's first attachment into one
 * impression, and the SDK checks probe the class path without running any SDK initializer.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The adapters' helpers: reads each param from the load's map, reports events (logging through
 * the given AdType, then calling the callback), tracks views and checks which SDKs are present.
 */
public class AdHelper {

    private static final Random random = new Random();

    // params

    private static Object get(Map<String, Object> params, String key) {
        // A null map is treated like a map without the key, so every reader below tolerates
        // missing params.
        return params != null ? params.get(key) : null;
    }

    private static String getString(Map<String, Object> params, String key) {
        Object v = get(params, key);
        // Any non-null value is accepted and converted with toString, so an Integer 42 under the
        // key reads as "42".
        return v != null ? v.toString() : null;
    }

    private static boolean getBoolean(Map<String, Object> params, String key, boolean defaultValue) {
        Object v = get(params, key);
        // Only a real Boolean counts; the string "true" or the number 1 yields the default.
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    private static long getLong(Map<String, Object> params, String key, long defaultValue) {
        Object v = get(params, key);
        // Any Number is accepted and truncated to long, so an Integer 5000 gives 5000 and a Double
        // 1500.7 gives 1500; a string such as "5000" yields the default.
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public static AdConfig getSettings(Map<String, Object> params) {
        Object v = get(params, AdKeys.PARAM_SETTINGS);
        return v instanceof AdConfig ? (AdConfig) v : null;
    }

    public static String getTrackingInfo(Map<String, Object> params) {
        return getString(params, AdKeys.PARAM_TRACKING_INFO);
    }

    public static AdObserver createObserver(String trackingInfo, Object adapter) {
        return new AdObserver(trackingInfo, adapter);
    }

    /**
     * The load's timeout in milliseconds; 0 (none) when not given.
     */
    public static long getTimeout(Map<String, Object> params) {
        return getLong(params, AdKeys.PARAM_TIMEOUT, 0);
    }

    public static String getPlacementId(Map<String, Object> params) {
        return getString(params, AdKeys.PARAM_PLACEMENT_ID);
    }

    public static String getFallbackAdId(Map<String, Object> params) {
        return getString(params, AdKeys.PARAM_FALLBACK_AD_ID);
    }

    public static String getAppId(Map<String, Object> params) {
        return getString(params, AdKeys.PARAM_APP_ID);
    }

    public static String getUrl(Map<String, Object> params) {
        return getString(params, AdKeys.PARAM_URL);
    }

    public static boolean isCacheEnabled(Map<String, Object> params) {
        return getBoolean(params, AdKeys.PARAM_CACHE, false);
    }

    public static long getCacheTtl(Map<String, Object> params) {
        return getLong(params, AdKeys.PARAM_CACHE_TTL, 0);
    }

    public static int getLoadCount(Map<String, Object> params) {
        // Defaults to 1 load; the long is narrowed with an int cast, which keeps only its low 32
        // bits.
        return (int) getLong(params, AdKeys.PARAM_LOAD_COUNT, 1);
    }

    public static String getSelectionMode(Map<String, Object> params) {
        return getString(params, AdKeys.PARAM_SELECTION_MODE);
    }

    public static PlacementOptions getPlacementOptions(Map<String, Object> params) {
        Object v = get(params, AdKeys.PARAM_OPTIONS);
        return v instanceof PlacementOptions ? (PlacementOptions) v : null;
    }

    /**
     * The caller's UrlTracker, or a new one.
     */
    public static UrlTracker getUrlTracker(Map<String, Object> params) {
        Object v = get(params, AdKeys.PARAM_URL_TRACKER);
        // Without a tracker in the map, each call builds a separate UrlTracker, so two calls on
        // the same params do not share one.
        return v instanceof UrlTracker ? (UrlTracker) v : new UrlTracker();
    }

    public static boolean isTrackingEnabled(Map<String, Object> params) {
        // Tracking and large images default to on, while the other flags here default to off.
        return getBoolean(params, AdKeys.PARAM_TRACKING, true);
    }

    public static boolean isLargeImagePreferred(Map<String, Object> params) {
        return getBoolean(params, AdKeys.PARAM_LARGE_IMAGE, true);
    }

    public static boolean isVideoEnabled(Map<String, Object> params) {
        return getBoolean(params, AdKeys.PARAM_VIDEO, false);
    }

    public static boolean isAutoRefresh(Map<String, Object> params) {
        return getBoolean(params, AdKeys.PARAM_AUTO_REFRESH, false);
    }

    public static boolean isStrict(Map<String, Object> params) {
        return getBoolean(params, AdKeys.PARAM_STRICT, false);
    }

    public static boolean isTestMode(Map<String, Object> params) {
        return getBoolean(params, AdKeys.PARAM_TEST_MODE, false);
    }

    /**
     * The ad's size as a "WxH" string.
     */
    public static String getAdSize(Map<String, Object> params) {
        return getString(params, AdKeys.PARAM_SIZE);
    }

    public static int getFormat(Map<String, Object> params) {
        // A missing format gives 0, no flags; values combine AdFormat bits, so 6 holds both
        // INTERSTITIAL (2) and FULLSCREEN (4), and a test such as (format & 4) != 0 picks out one
        // of them.
        return (int) getLong(params, AdKeys.PARAM_FORMAT, 0);
    }

    public static AdContainer getContainer(Map<String, Object> params) {
        Object v = get(params, AdKeys.PARAM_CONTAINER);
        return v instanceof AdContainer ? (AdContainer) v : null;
    }

    // events

    private static boolean isMainThread() {
        // Compares loopers rather than threads; a thread without a Looper gets null here and
        // counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Reports on the main thread; called off it, the report is posted there.
     */
    public static <T> void notifyFailed(final AdType log, final AdCallback<T> callback, final T adapter, final int code,
                                        final String message, final Object extra) {
        // A fresh Handler on the main looper reposts the same call, which then passes this check
        // and runs the body; the caller returns at once without waiting.
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyFailed(log, callback, adapter, code, message, extra);
                }
            });
            return;
        }
        log.d("failed " + code + " " + message);
        if (callback != null) {
            callback.onFailed(adapter, code, message, extra);
        }
    }

    /**
     * Reports on the main thread; called off it, the report is posted there.
     */
    public static <T> void notifyLoaded(final AdType log, final AdCallback<T> callback, final T adapter) {
        if (!isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyLoaded(log, callback, adapter);
                }
            });
            return;
        }
        log.d("loaded");
        if (callback != null) {
            callback.onLoaded(adapter);
        }
    }

    /**
     * The adapter showed an interstitial or rendered a native view.
     */
    public static <T> void notifyShown(AdType log, AdCallback<T> callback, T adapter) {
        // Unlike the load results, this and the next two reporters run on the calling thread and
        // do not switch to the main one.
        log.d("shown");
        if (callback != null) {
            callback.onOpened(adapter);
        }
    }

    /**
     * The ad could not be shown: it closes without having opened.
     */
    public static <T> void notifyShowFailed(AdType log, AdCallback<T> callback, T adapter) {
        log.d("show failed");
        if (callback != null) {
            // Reported as onClosed, so from the callback alone the caller cannot tell this apart
            // from a normal close.
            callback.onClosed(adapter);
        }
    }

    /**
     * A video played to its end.
     */
    public static <T> void notifyCompleted(AdType log, AdCallback<T> callback, T adapter) {
        log.d("completed");
        if (callback != null) {
            callback.onPlayed(adapter);
        }
    }

    public static <T> void trackView(AdType key, AdType log, View view, T adapter, AdCallback<T> callback, boolean enabled) {
        // Passes no attach listener, so only the impression is tracked.
        trackView(key, log, view, adapter, callback, enabled, null);
    }

    /**
     * Adds the attach listener, if any; when enabled, reports onImpression the first time the view
     * is attached to a window (at once if it is attached already).
     */
    public static <T> void trackView(AdType key, AdType log, View view, T adapter, AdCallback<T> callback, boolean enabled,
                                     View.OnAttachStateChangeListener attachListener) {
        if (view == null) {
            return;
        }
        // The caller's listener is added whether or not tracking is enabled and is not removed
        // here, so it keeps firing on every attach and detach.
        if (attachListener != null) {
            view.addOnAttachStateChangeListener(attachListener);
        }
        if (enabled) {
            ImpressionListener<T> listener = new ImpressionListener<>(key, log, adapter, callback);
            // An already attached view would get no attach event, so the listener is run directly;
            // otherwise it waits for the first attach.
            if (view.isAttachedToWindow()) {
                listener.onViewAttachedToWindow(view);
            } else {
                view.addOnAttachStateChangeListener(listener);
            }
        }
    }

    /**
     * A one-shot listener for a single view that holds the adapter and callback to report and two
     * AdTypes, with key supplying the tag and log writing the line.
     */
    static class ImpressionListener<T> implements View.OnAttachStateChangeListener {
        final AdType key;
        final AdType log;
        final T adapter;
        final AdCallback<T> callback;

        ImpressionListener(AdType key, AdType log, T adapter, AdCallback<T> callback) {
            this.key = key;
            this.log = log;
            this.adapter = adapter;
            this.callback = callback;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Removed before reporting, so a view that is detached and attached again reports no
            // second impression.
            v.removeOnAttachStateChangeListener(this);
            log.d(key.getTag() + " impression");
            if (callback != null) {
                callback.onImpression(adapter);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }

    // SDKs

    private static boolean hasClass(String name) {
        // Loads the class through this library's class loader with initialize set to false, so no
        // SDK static initializer runs.
        try {
            Class.forName(name, false, AdHelper.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Each check probes one class from the SDK's package; true only means that class is on the
     * class path.
     */
    public static boolean isAmazonAvailable() {
        return hasClass("com.amazon.device.ads.AdLayout");
    }

    public static boolean isAppLovinAvailable() {
        return hasClass("com.applovin.sdk.AppLovinSdk");
    }

    public static boolean isAppnextAvailable() {
        return hasClass("com.appnext.base.Appnext");
    }

    public static boolean isCloudtechAvailable() {
        return hasClass("com.cloudtech.ads.core.CTService");
    }

    public static boolean isFacebookAvailable() {
        return hasClass("com.facebook.ads.NativeAd");
    }

    public static boolean isInMobiAvailable() {
        return hasClass("com.inmobi.sdk.InMobiSdk");
    }

    public static boolean isIronSourceAvailable() {
        return hasClass("com.ironsource.mediationsdk.IronSource");
    }

    public static boolean isLoopMeAvailable() {
        return hasClass("com.loopme.LoopMeBanner");
    }

    public static boolean isMobFoxAvailable() {
        return hasClass("com.mobfox.sdk.bannerads.Banner");
    }

    public static boolean isMoPubAvailable() {
        return hasClass("com.mopub.mobileads.MoPubView");
    }

    // misc

    /**
     * "320x50" gives Point(320, 50); null when unparseable.
     */
    public static Point parseSize(String size) {
        if (size == null) {
            return null;
        }
        // Trims, lowercases and splits on x: " 320 X 50 " becomes "320 " and " 50", and each part
        // is trimmed again before parsing.
        String[] parts = size.trim().toLowerCase().split("x");
        // Split drops trailing empty parts, so "320x" gives one part and null, while "x50" keeps
        // an empty first part whose parse fails.
        if (parts.length != 2) {
            return null;
        }
        try {
            // Only integer syntax is checked, so "-5x10" gives Point(-5, 10).
            return new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static <T> T pickRandom(List<T> list) {
        // A null or empty list gives null; otherwise each element is equally likely, drawn from
        // the shared Random.
        return list == null || list.isEmpty() ? null : list.get(random.nextInt(list.size()));
    }

    /**
     * The Activity behind the context, unwrapping ContextWrappers; null if there is none.
     */
    public static Activity getActivity(Context context) {
        // Stops at the first context that is not a ContextWrapper, or at null, and returns null
        // there; an Activity is itself a ContextWrapper, so it is found during the unwrapping.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the first view and sets the other to the given visibility.
     */
    public static void toggleViews(View shown, int visibility, View other) {
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
        if (other != null) {
            other.setVisibility(visibility);
        }
    }
}
