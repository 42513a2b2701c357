package com.ads;

import android.view.ViewGroup;

/**
 * Makes the NativeViewBinder of a layout for a slot in a parent.
 */
public class AdViewFactory {

    /**
     * Created eagerly, so every caller shares the same factory.
     */
    private static final AdViewFactory instance = new AdViewFactory();

    public static AdViewFactory getInstance() {
        return instance;
    }

    /**
     * Each call returns a new binder. Nothing is cached per slot or layout.
     */
    public NativeViewBinder createView(ViewGroup parent, String slot, int layoutRes, boolean attach) {
        return new NativeViewBinder(parent, slot, layoutRes, attach);
    }
}
