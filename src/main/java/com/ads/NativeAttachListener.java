/*
 * Clears the root view's click listener, through the adapter's unregisterClick, once an InMobi
 * native view leaves its window; attaching does nothing.
 */
package com.ads;

import android.view.View;

/**
 * 反注册
 */
class NativeAttachListener implements View.OnAttachStateChangeListener {
    final InMobiNativeAdapter adapter;

    NativeAttachListener(InMobiNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        adapter.unregisterClick(v);
    }
}
