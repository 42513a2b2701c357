/*
 * Holds the fields of one JSON object, built by fromJson, and is Serializable so it can be stored
 * or passed as a whole. The ad fields and the placement settings come from the same kind of
 * object, so an instance may carry one set while the other stays at its defaults. Only shownAt can
 * change after parsing.
 */
package com.ads;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One ad from the ad server (title, description, images, click and tracking URLs, package name,
 * when it was shown) and a placement's settings (ad count, inventory hash, placement prefix,
 * device and network checks, the SDKs' keys and app ids). Both are read from JSON.
 */
public class AdConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private String clickUrl;
    private String trackingUrl;
    private String packageName;
    /**
     * Starts at 0 when the JSON has no shown_at, and setShownAt is the only way to change it
     * afterwards.
     */
    private long shownAt;

    private int adCount;
    private String inventoryHash;
    private String placementPrefix;
    private boolean deviceCheckEnabled;
    private boolean networkCheckEnabled;
    private String appLovinSdkKey;
    private String ironSourceAppKey;
    private String cloudtechAppId;
    private String appwallSlotId;

    /**
     * Each missing key falls back to a default: null for strings, 0 for shown_at, 1 for ad_count
     * and true for both checks. For example {"title":"Sale","ad_count":3} gives title Sale,
     * adCount 3, both checks enabled and every other string null. Unknown keys are ignored.
     */
    public static AdConfig fromJson(JSONObject json) {
        AdConfig c = new AdConfig();
        c.title = json.optString("title", null);
        c.description = json.optString("description", null);
        c.iconUrl = json.optString("icon", null);
        c.imageUrl = json.optString("image", null);
        c.clickUrl = json.optString("click_url", null);
        c.trackingUrl = json.optString("tracking_url", null);
        c.packageName = json.optString("package_name", null);
        c.shownAt = json.optLong("shown_at", 0);
        // A missing ad_count means one ad, not zero.
        c.adCount = json.optInt("ad_count", 1);
        c.inventoryHash = json.optString("inventory_hash", null);
        c.placementPrefix = json.optString("placement_prefix", null);
        // Both checks stay on unless the JSON turns them off explicitly, so an object without
        // these keys enables them.
        c.deviceCheckEnabled = json.optBoolean("device_check", true);
        c.networkCheckEnabled = json.optBoolean("network_check", true);
        c.appLovinSdkKey = json.optString("applovin_sdk_key", null);
        c.ironSourceAppKey = json.optString("ironsource_app_key", null);
        c.cloudtechAppId = json.optString("cloudtech_app_id", null);
        c.appwallSlotId = json.optString("appwall_slot_id", null);
        return c;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getShownAt() {
        return shownAt;
    }

    public void setShownAt(long shownAt) {
        this.shownAt = shownAt;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getInventoryHash() {
        return inventoryHash;
    }

    public String getPlacementPrefix() {
        return placementPrefix;
    }

    public boolean isDeviceCheckEnabled() {
        return deviceCheckEnabled;
    }

    public boolean isNetworkCheckEnabled() {
        return networkCheckEnabled;
    }

    public String getAppLovinSdkKey() {
        return appLovinSdkKey;
    }

    public String getIronSourceAppKey() {
        return ironSourceAppKey;
    }

    public String getCloudtechAppId() {
        return cloudtechAppId;
    }

    public String getAppwallSlotId() {
        return appwallSlotId;
    }
}
