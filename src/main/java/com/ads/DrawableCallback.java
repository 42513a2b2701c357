/*
 * Single-method callback that receives a Drawable once it has been loaded.
 */
package com.ads;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
}
