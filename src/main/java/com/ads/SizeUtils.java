package com.ads;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import com.amazon.device.ads.AdSize;

/**
 * Maps the params' "WxH" size (in dp) onto the Amazon SDK's AdSize and an AdSize onto pixels.
 */
public class SizeUtils {

    /**
     * The size as an AdSize, or the fallback when it does not parse.
     */
    public static AdSize toAdSize(String size, AdSize fallback) {
        // E.g. "320x50" gives AdSize(320, 50). Any size that parseSize rejects gives the fallback.
        Point p = AdHelper.parseSize(size);
        return p != null ? new AdSize(p.x, p.y) : fallback;
    }

    /**
     * The size in pixels; an AdSize without a size (SIZE_AUTO) matches the parent's width and
     * wraps its content.
     */
    public static Point toPixels(Context context, AdSize size) {
        // A zero or negative side counts as no size, so both values become layout constants rather
        // than pixels.
        if (size.getWidth() <= 0 || size.getHeight() <= 0) {
            return new Point(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return new Point(DisplayUtils.dpToPx(context, size.getWidth()), DisplayUtils.dpToPx(context, size.getHeight()));
    }
}
