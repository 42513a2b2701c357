package com.ads;

import android.graphics.Point;

/**
 * Maps size strings to banner dimensions.
 */
public class BannerSizes {

    /**
     * Returns the parsed size, or 320x50 when the string cannot be parsed.
     */
    public static Point getBannerSize(String hash) {
        Point p = AdHelper.parseSize(hash);
        return (p == null ? new Point(320, 50) : p);
    }
}
