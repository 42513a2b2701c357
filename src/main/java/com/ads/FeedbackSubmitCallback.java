/*
 * After a successful feedback post, shows the R.string.dr toast on the submitting FeedbackActivity
 * and then closes that activity.
 */
package com.ads;

import com.sue.alarm.clock.R;

class FeedbackSubmitCallback extends RequestCallback {

    final FeedbackSubmitListener owner;

    FeedbackSubmitCallback(FeedbackSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(owner.activity, owner.activity.getString(R.string.dr));
        owner.activity.finish();
    }
}
