/*
 * Filled by parse from the server's JSON, one AdConfig per object in the ads array.
 */
package com.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.Vector;

/**
 * The ad server's answer: status, message, last update and the ads.
 */
public class AdResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String status;
    private String message;
    private long lastUpdate;
    /**
     * Starts empty, so getAds and getAdCount work before any parse.
     */
    private Vector<AdConfig> ads = new Vector<>();

    public void parse(JSONObject json) {
        status = json.optString("status", null);
        message = json.optString("message", null);
        lastUpdate = json.optLong("last_update", 0);
        // Replaced rather than cleared, so parsing again starts a new list while a list taken
        // earlier from getAds keeps its old ads.
        ads = new Vector<>();
        JSONArray list = json.optJSONArray("ads");
        // A missing ads array leaves the list empty, and entries that are not objects are skipped,
        // so [{...}, 5] yields one ad.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject ad = list.optJSONObject(i);
            if (ad != null) {
                ads.add(AdConfig.fromJson(ad));
            }
        }
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public Vector<AdConfig> getAds() {
        return ads;
    }

    public int getAdCount() {
        return ads.size();
    }
}
