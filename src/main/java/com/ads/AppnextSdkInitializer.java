/*
 * Calls Appnext.init once per process, guarded by a static flag. The flag is set only after init
 * returns, so a Throwable from init is swallowed, leaves the flag false, and lets a later call try
 * again.
 */
package com.ads;

import android.content.Context;

import com.appnext.base.Appnext;

public class AppnextSdkInitializer
{
    ////////////////////////////////////////////////////////////////////

    private static boolean initialized = false;

    ////////////////////////////////////////////////////////////////////

    public static void initialize(
        Context context)
    {
        try {
            if(!initialized)
            {
                Appnext
                    .init(
                        context);

                // Set after init, so a failed init is retried on the next call.
                initialized = true;
            }
        } catch(Throwable ignored) {}
    }

    ////////////////////////////////////////////////////////////////////

}
