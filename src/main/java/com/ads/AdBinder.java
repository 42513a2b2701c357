package com.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a loaded ad's view, a native ad's view built from the binder's layout or a banner's view,
 * and puts it into the binder's parent when the binder attaches.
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
        // Attaches only when asked, when there is a view, and when the view is not already under
        // this parent. A view under another parent is removed from it first, because addView
        // throws for a view that already has a parent.
        if (binder.shouldAttach() && view != null && view.getParent() != parent) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view);
        }
        return view;
    }
}
