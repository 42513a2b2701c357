/*
 * Handles a click on a NativeAdAdapter's view. Unless the adapter is in-app-only, it opens the
 * ad's click URL with an ACTION_VIEW intent, then reports the click to the adapter's callback.
 * Each step catches its own exceptions, so a failed launch still reaches the callback.
 */
package com.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdClickListener implements View.OnClickListener {

    final NativeAdAdapter adapter;

    AdClickListener(NativeAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        if (!this.adapter.inAppOnly) {
            try {
                String url = this.adapter.getClickUrl();
                if (!StringUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK is required because the adapter's context need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.adapter.context.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
        try {
            if (this.adapter.callback != null) {
                this.adapter.callback.onClicked(this.adapter);
            }
        } catch (Exception e) {
        }
    }
}
