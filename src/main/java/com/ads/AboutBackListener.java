/*
 * Click listener that finishes the AboutActivity passed to its constructor, so tapping the bound
 * view closes that screen.
 */
package com.ads;

import android.view.View;

import com.lorvirio.clk.activities.AboutActivity;

public class AboutBackListener implements View.OnClickListener {

    final AboutActivity activity;

    public AboutBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
