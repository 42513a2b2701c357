package com.lorvirio.clk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sue.alarm.clock.R;

/**
 * The start screen: its buttons open the other screens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_about).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.main_faq).setOnClickListener(v -> startActivity(new Intent(this, FAQActivity.class)));
        findViewById(R.id.main_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
    }
}
