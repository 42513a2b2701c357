/*
 * Stand-in for the com.lit.pal ORM's application class (not the ORM's own code): declared in the
 * manifest, it keeps the application context that the ORM opens its database with.
 */
package com.lit.pal;

import android.app.Application;
import android.content.Context;

public class LitPalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
