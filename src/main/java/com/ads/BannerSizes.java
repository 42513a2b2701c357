/*
 * Returns the banner size that AdHelper.parseSize reads from the string, or 320 by 50 when it
 * yields null.
 */
package com.ads;

import android.graphics.Point;

public class BannerSizes {

    public static Point getBannerSize(String size) {
        Point p = AdHelper.parseSize(size);
        return (p == null ? new Point(320, 50) : p);
    }
}
