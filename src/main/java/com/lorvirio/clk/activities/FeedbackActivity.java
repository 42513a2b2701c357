/*
 * Inflates the feedback form, keeps its two text inputs, and attaches a submit listener and a back
 * listener that both receive this activity. The static getters let those listener classes, which
 * are in another package, read the private inputs.
 */
package com.lorvirio.clk.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.ads.FeedbackBackListener;
import com.ads.FeedbackSubmitListener;
import com.sue.alarm.clock.R;

/**
 * Lets the user write feedback and a contact, and sends them.
 */
public class FeedbackActivity extends Activity {

    private EditText contentInput;
    private EditText contactInput;

    /**
     * Returns null until onCreate has run, because the fields are set only there.
     */
    public static EditText getContentInput(FeedbackActivity activity) {
        return activity.contentInput;
    }

    public static EditText getContactInput(FeedbackActivity activity) {
        return activity.contactInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentInput = (EditText) findViewById(R.id.feedback_content);
        contactInput = (EditText) findViewById(R.id.feedback_contact);
        findViewById(R.id.feedback_submit).setOnClickListener(new FeedbackSubmitListener(this));
        findViewById(R.id.back).setOnClickListener(new FeedbackBackListener(this));
    }
}
