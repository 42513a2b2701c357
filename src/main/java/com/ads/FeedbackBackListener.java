/*
 * Click listener that finishes the FeedbackActivity passed in, so tapping the bound view leaves
 * the form without sending it.
 */
package com.ads;

import android.view.View;

import com.lorvirio.clk.activities.FeedbackActivity;

public class FeedbackBackListener implements View.OnClickListener {

    final FeedbackActivity activity;

    public FeedbackBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.finish();
    }
}
