/*
 * Inflates the about screen and gives its back button an AboutBackListener that receives this
 * activity.
 */
package com.lorvirio.clk.activities;

import android.app.Activity;
import android.os.Bundle;

import com.ads.AboutBackListener;
import com.sue.alarm.clock.R;

/**
 * Shows the about text.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.back).setOnClickListener(new AboutBackListener(this));
    }
}
