package com.ads;

import android.content.Context;

/**
 * Converts between dp and pixels on the context's display.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        // For example, 48 dp at density 2.75 gives 132 px, and 10 dp at 1.5 gives 15 px. Fractions
        // round half up.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
