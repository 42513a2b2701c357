/*
 * Click listener that finishes the FAQActivity given to its constructor, so tapping the bound view
 * closes that screen.
 */
package com.ads;

import android.view.View;

import com.lorvirio.clk.activities.FAQActivity;

public class FaqBackListener implements View.OnClickListener {

    final FAQActivity activity;

    public FaqBackListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
