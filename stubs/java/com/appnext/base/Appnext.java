/* Stand-in for the Appnext SDK's entry point: not the vendor's code; init keeps the application context and counts its starts. */
package com.appnext.base;

import android.content.Context;

public class Appnext {

    private static Context appContext;
    private static int starts;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        starts++;
    }

    public static int getStarts() {
        return starts;
    }
}
