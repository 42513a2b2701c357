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
     * Inflates the layout (added to the parent when the binder attaches) and holds its slots.
     */
    public NativeViewHolder createHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return new NativeViewHolder(root);
    }
}
