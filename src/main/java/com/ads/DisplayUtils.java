package com.ads;

import android.content.Context;

/**
 * Converts between the screen's units.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
