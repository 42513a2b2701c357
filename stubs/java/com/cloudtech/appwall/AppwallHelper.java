/* Stand-in for the Cloudtech AppWall SDK: not the vendor's code; written from this project's callers. */
package com.cloudtech.appwall;

import android.content.Context;

/**
 * Starts the app wall for a slot id; the stand-in has no wall to start.
 */
public class AppwallHelper {

    public static void init(Context context, String slotId) {
    }
}
