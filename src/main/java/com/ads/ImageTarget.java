/*
 * Wraps one view, fixed when of() creates the target, as the place an image loader draws into.
 */
package com.ads;

import android.view.View;

/**
 * The view an ImageLoader fills.
 */
public class ImageTarget {

    private final View view;

    private ImageTarget(View view) {
        this.view = view;
    }

    public static ImageTarget of(View view) {
        return new ImageTarget(view);
    }

    public View getView() {
        return view;
    }
}
