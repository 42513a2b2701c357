package com.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A native ad layout for one slot: inflates it and finds each slot's view.
 */
public class NativeViewBinder {

    private final ViewGroup parent;
    private final int layoutRes;
    private final boolean attach;

    NativeViewBinder(ViewGroup parent, String slot, int layoutRes, boolean attach) {
        this.parent = parent;
        this.layoutRes = layoutRes;
        this.attach = attach;
    }

    public ViewGroup getParent() {
        return parent;
    }

    /**
     * Whether AdBinder puts the ad's view into the parent.
     */
    public boolean shouldAttach() {
        // AdBinder reads this flag to decide whether the ad's view goes into the parent.
        return attach;
    }

    /**
     * Inflates the layout, without adding it to the given view, and holds its slots.
     */
    public NativeViewHolder createHolder(ViewGroup parent) {
        // The parent is passed only for its layout params, and the view is not attached. Attaching
        // is left to the caller through shouldAttach.
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new NativeViewHolder(root);
    }
}
