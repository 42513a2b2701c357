/*
 * Turns a tap on the native root view into the SDK's click report and landing-page open; a null
 * native ad makes the tap a no-op.
 */
package com.ads;

import android.view.View;

class NativeClickListener implements View.OnClickListener {
    final InMobiNativeAdapter adapter;

    NativeClickListener(InMobiNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.nativeAd != null) {
            adapter.nativeAd.reportAdClickAndOpenLandingPage();
        }
    }
}
