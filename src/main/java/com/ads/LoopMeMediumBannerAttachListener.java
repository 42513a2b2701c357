/*
 * Calls show on the medium banner each time the watched view attaches to a window, so every
 * re-attach shows it again; detaching does nothing.
 */
package com.ads;

import android.view.View;

import com.loopme.LoopMeBanner;

class LoopMeMediumBannerAttachListener implements View.OnAttachStateChangeListener {

	final LoopMeMediumBannerAdapter adapter;
	final LoopMeBanner banner;

    LoopMeMediumBannerAttachListener(LoopMeMediumBannerAdapter adapter, LoopMeBanner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        banner.show();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

}
