/*
 * Builds an ad request from device and app properties, fetches it with HttpHelper.get and parses
 * the reply into an AdResponse, keeping per-placement state in one private SharedPreferences file.
 * requestAd reads the stored last-update stamp before the request and saves the server's stamp
 * afterwards, so each request tells the server what the previous one saw. The cache-time and
 * cached-response helpers key their entries by a prefix plus the placement id, and selectAd picks
 * one eligible ad from a response for the caller to show.
 */
package com.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCache {

    private static final String prefsName = AdKeys.PREFS_NAME;
    private static final String timestampKey = AdKeys.LAST_REQUEST_TIME_KEY;
    private static final String timestampPrefix = AdKeys.CACHE_TIME_PREFIX;
    private static final String cachePrefix = AdKeys.CACHED_RESPONSE_PREFIX;

    /**
     * Runs on the calling thread and waits on the network. HTTP failures, and a body that is not a
     * JSON object, propagate as exceptions rather than as a null result.
     */
    public static AdResponse requestAd(
            Context context,
            String url,
            String adId,
            String appId,
            int count) throws RequestException, IOException, KeyManagementException, NoSuchAlgorithmException, JSONException {

        // Zero when no stamp has been stored yet, so the first request on a device sends 0.
        long lastUpdate = getLastRequestTime(context);

        AdRequest req = new AdRequest();
        req.setAppId(appId);
        req.setPackageName(context.getPackageName());
        req.setAdId(adId);
        req.setLastUpdate(lastUpdate);
        req.setCount(count);
        req.setImageSize("1200x628");
        req.setOffset(0);
        req.setDeviceId(DeviceUtils.getDeviceId(context));
        req.setCountry(DeviceUtils.getCountry(context));
        req.setLanguage(DeviceUtils.getLanguage(context));
        req.setOperator(DeviceUtils.getOperator(context));
        req.setPlatform(AdKeys.PLATFORM);
        req.setOsApiLevel(Build.VERSION.SDK_INT);
        req.setOsVersion(Build.VERSION.RELEASE);
        req.setBrand(Build.BRAND);
        req.setModel(URLEncoder.encode(Build.MODEL));
        req.setClientVersion(AdKeys.CLIENT_VERSION);
        // Sent as 1 or 0 rather than a boolean; the system-app and wifi flags below use the same
        // convention.
        req.setSdCardMounted(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0);
        ApplicationInfo appInfo = context.getApplicationInfo();
        req.setSystemApp(appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 1 : 0);
        req.setWifi(AdKeys.NETWORK_WIFI.equalsIgnoreCase(DeviceUtils.getNetworkType(context)) ? 1 : 0);

        JSONObject payload = new JSONObject();
        req.writeTo(payload);

        String response;
        AdResponse result;

        // The payload is encoded into the request URL by buildUrl, since HttpHelper.get takes only
        // the URL and a user agent.
        String requestUrl = StringUtils.buildUrl(url, payload);

        // load server response
        response = HttpHelper.get(requestUrl, DeviceUtils.getUserAgent(context));

        // parse the response
        result = new AdResponse();
        result.parse(new JSONObject(response));

        // refresh last update to keep record
        // for next time
        if (result != null && result.getLastUpdate() != lastUpdate) {
            // The stamp is written only when it changed, which skips a preferences write when the
            // server echoes the value it was sent.
            setLastRequestTime(context, result.getLastUpdate());
        }

        return result;
    }

    /**
     * Returns 0 for a placement that was never cached, so in the TTL check "now minus 0" exceeds
     * any realistic TTL and the cache counts as expired.
     */
    static long getCacheTime(Context context, String adId) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(timestampPrefix + adId, 0L);
    }

    static void setCacheTime(Context context, String adId, long time) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putLong(timestampPrefix + adId, time).apply();
    }

    static AdResponse getCachedAd(Context context, String adId) {
        SharedPreferences prefs = getPrefs(context);
        return PrefsSerializer.read(prefs, cachePrefix + adId, AdResponse.class);
    }

    /**
     * Overwrites the whole stored response, which is how the shown-at marks on its ads are
     * persisted.
     */
    static void putCachedAd(Context context, String adId, AdResponse response) {
        SharedPreferences prefs = getPrefs(context);
        PrefsSerializer.write(prefs, cachePrefix + adId, response);
    }

    /**
     * Maps a response to one status string. No response gives STATUS_NO_RESPONSE, and a status
     * other than STATUS_OK (compared ignoring case) gives the server's message. An OK response
     * gives STATUS_OK with at least one ad, or STATUS_NO_ADS with none.
     */
    static String getResponseStatus(Context context, AdResponse response) {
        String status;
        if (response == null) {
            status = AdKeys.STATUS_NO_RESPONSE;
        } else if (!AdKeys.STATUS_OK.equalsIgnoreCase(response.getStatus())) {
            status = response.getMessage();
        } else if (response.getAdCount() > 0) {
            status = AdKeys.STATUS_OK;
        } else {
            status = AdKeys.STATUS_NO_ADS;
        }
        return status;
    }

    /**
     * Returns null when the response is null, has no ads, or every ad is filtered out. For
     * example, with three ads where the first has a shown-at time and the second's package is
     * installed, only the third remains and is returned in any mode.
     */
    static AdConfig selectAd(Context context, AdResponse response, String selectionMode) {

        // the response may contain no ads
        AdConfig ad = null;
        if (response != null && response.getAdCount() > 0) {

            // keep unused ads whose app is
            // not installed on the device
            List<AdConfig> ads = new ArrayList<>(response.getAdCount());
            for (AdConfig candidate : response.getAds()) {
                // An ad is eligible only if it is non-null, has never been marked shown (shown-at
                // zero or below) and its package is not installed on this device.
                if (candidate != null && candidate.getShownAt() <= 0 && !NativeAdAdapter.isPackageInstalled(context, candidate.getPackageName())) {
                    ads.add(candidate);
                }
            }

            if (ads.size() > 0) {

                // first or random ad, by
                // selection mode
                if (AdKeys.MODE_FIRST.equalsIgnoreCase(selectionMode)) {
                    ad = ads.get(0);
                } else if (AdKeys.MODE_RANDOM.equalsIgnoreCase(selectionMode)) {
                    ad = AdHelper.pickRandom(ads);
                } else {
                    // An unrecognised or null mode falls back to the first eligible ad.
                    ad = ads.get(0);
                }
            }
        }

        return ad;
    }

    private static void setLastRequestTime(Context context, long value) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().putLong(timestampKey, value).apply();
    }

    private static long getLastRequestTime(Context context) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(timestampKey, 0L);
    }

    /**
     * MODE_PRIVATE keeps the file to this app; every helper here goes through this one file.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
