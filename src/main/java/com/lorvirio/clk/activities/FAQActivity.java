/*
 * Inflates the FAQ screen and gives its back button a FaqBackListener that receives this activity.
 */
package com.lorvirio.clk.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ads.FaqBackListener;
import com.sue.alarm.clock.R;

/**
 * Shows the questions users ask and their answers.
 */
public class FAQActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        findViewById(R.id.back).setOnClickListener(new FaqBackListener(this));
    }
}
