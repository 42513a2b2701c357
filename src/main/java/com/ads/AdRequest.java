/*
 * Collects the request's fields through setters only; writeTo then copies all twenty into a
 * caller-supplied JSONObject under snake_case keys. Nothing is validated or read back.
 */
package com.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request to the ad server: who asks, for which ad id, and how many ads.
 */
public class AdRequest {

    private String appId;
    private String packageName;
    private String adId;
    /**
     * Numeric fields start at 0 when never set and are sent as 0, unlike unset strings.
     */
    private long lastUpdate;
    private int count;
    private String imageSize;
    private int offset;
    private String deviceId;
    private String country;
    private String language;
    private String operator;
    private String platform;
    private int osApiLevel;
    private String osVersion;
    private String brand;
    private String model;
    private String clientVersion;
    /**
     * Sent as a JSON number, not a boolean, as are systemApp and wifi.
     */
    private int sdCardMounted;
    private int systemApp;
    private int wifi;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOsApiLevel(int osApiLevel) {
        this.osApiLevel = osApiLevel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setSdCardMounted(int sdCardMounted) {
        this.sdCardMounted = sdCardMounted;
    }

    public void setSystemApp(int systemApp) {
        this.systemApp = systemApp;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    /**
     * Writes into the given object, replacing existing keys of the same names and leaving other
     * keys alone, so the caller can add its own fields before or after.
     */
    public void writeTo(JSONObject json) throws JSONException {
        // org.json's put(String, Object) with a null value removes the key instead of storing
        // null, so an unset string such as appId is left out of the JSON rather than sent as null.
        json.put("app_id", appId);
        json.put("package_name", packageName);
        json.put("ad_id", adId);
        // Longs and ints use their own put overloads and are always written, for example "count":0
        // when setCount was never called.
        json.put("last_update", lastUpdate);
        json.put("count", count);
        json.put("image_size", imageSize);
        json.put("offset", offset);
        json.put("device_id", deviceId);
        json.put("country", country);
        json.put("language", language);
        json.put("operator", operator);
        json.put("platform", platform);
        json.put("os_api_level", osApiLevel);
        json.put("os_version", osVersion);
        json.put("brand", brand);
        json.put("model", model);
        json.put("client_version", clientVersion);
        json.put("sd_card_mounted", sdCardMounted);
        json.put("system_app", systemApp);
        json.put("wifi", wifi);
    }
}
