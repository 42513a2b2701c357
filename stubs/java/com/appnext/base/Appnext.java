/* Stand-in for the Appnext SDK's entry point: not the vendor's code; init counts its starts. */
package com.appnext.base;

import android.content.Context;

public class Appnext {

    private static int starts;

    public static void init(Context context) {
        starts++;
    }

    public static int getStarts() {
        return starts;
    }
}
