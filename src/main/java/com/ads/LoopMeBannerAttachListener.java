/*
 * Calls the banner's show each time the view it watches is attached to a window, so a re-attach
 * shows it again; detaching triggers nothing.
 */
package com.ads;

import android.view.View;

import com.loopme.LoopMeBanner;

class LoopMeBannerAttachListener implements View.OnAttachStateChangeListener {

	final LoopMeBannerAdapter adapter;
	final LoopMeBanner banner;

    LoopMeBannerAttachListener(LoopMeBannerAdapter adapter, LoopMeBanner banner) {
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
