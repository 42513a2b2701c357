/*
 * Shows the start layout and turns taps on its four buttons into launches of the about, FAQ,
 * feedback and code-generation screens. The activity is itself the one click listener, so onClick
 * tells the buttons apart by view id.
 */
package com.lorvirio.clk.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sue.alarm.clock.R;

/**
 * The start screen: its buttons open the other screens.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each button gets this same listener, so a button added to the layout needs a line here
        // and a case in onClick.
        findViewById(R.id.main_about).setOnClickListener(this);
        findViewById(R.id.main_faq).setOnClickListener(this);
        findViewById(R.id.main_feedback).setOnClickListener(this);
        findViewById(R.id.main_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.main_faq:
                startActivity(new Intent(this, FAQActivity.class));
                break;
            case R.id.main_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.main_code:
                startActivity(new Intent(this, GenerateCodeActivity.class));
                break;
        }
    }
}
