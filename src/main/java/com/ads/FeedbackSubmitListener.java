/*
 * Validates the feedback form on tap and then posts it. Empty content or empty contact each show
 * their own toast and stop the submission. Otherwise a FeedbackRequest carrying the app name, the
 * content and the contact goes to the feedback endpoint, and FeedbackSubmitCallback handles
 * success.
 */
package com.ads;

import android.text.TextUtils;
import android.view.View;

import com.lorvirio.clk.activities.FeedbackActivity;
import com.sue.alarm.clock.R;

public class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Content is checked before contact, so when both are empty only the R.string.dq toast
        // appears; whitespace-only text is not empty and passes.
        if (TextUtils.isEmpty(FeedbackActivity.getContentInput(activity).getText().toString())) {
            ToastUtil.show(activity, activity.getString(R.string.dq));
        } else if (TextUtils.isEmpty(FeedbackActivity.getContactInput(activity).getText().toString())) {
            ToastUtil.show(activity, activity.getString(R.string.dp));
        } else {
            // Both fields are read from the inputs again and sent exactly as typed, without
            // trimming.
            FeedbackRequest request = new FeedbackRequestBuilder()
                    .setApp(activity.getString(R.string.ee))
                    .setContent(FeedbackActivity.getContentInput(activity).getText().toString())
                    .setContact(FeedbackActivity.getContactInput(activity).getText().toString())
                    .build();
            ApiClient.post(activity, "https://support.feedback-host.example/apps/feedback/add", request, new FeedbackSubmitCallback(this));
        }
    }

}
