package com.ads;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * String checks and the ad server's request URL.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean hasText(String s) {
        // Unlike isEmpty, this treats a string of only whitespace as having no text.
        return s != null && s.trim().length() > 0;
    }

    /**
     * The URL with the payload as its "data" query parameter.
     */
    public static String buildUrl(String url, JSONObject payload) {
        try {
            // Joins with & when the URL already has a query, so its existing parameters are kept.
            return url + (url.contains("?") ? "&" : "?") + "data=" + URLEncoder.encode(payload.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Not reached in practice, since Java always supports UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
