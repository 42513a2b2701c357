package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a loaded ad's view into the binder's parent: a native ad's view built from the binder's
 * layout, or a banner's view.
 */
public class AdBinder {

    /**
     * Returns the ad's view, or null when the ad gives none.
     */
    public static View bind(Context context, AdBase ad, NativeViewBinder binder) {
        ViewGroup parent = binder.getParent();
        View view = null;
        if (ad instanceof NativeAdapter) {
            view = ((NativeAdapter) ad).createView(context, binder, parent);
        } else if (ad instanceof BannerAdapter) {
            view = ((BannerAdapter) ad).getView();
        }
        if (view != null && view.getParent() != parent) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view);
        }
        return view;
    }
}
