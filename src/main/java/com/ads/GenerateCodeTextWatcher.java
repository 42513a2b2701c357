/*
 * Enables and restyles a button based on the watched text: empty text makes it unclickable with
 * drawable d3 and color f7, and any other text makes it clickable with au and f8.
 */
package com.ads;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.lorvirio.clk.activities.GenerateCodeActivity;
import com.sue.alarm.clock.R;

public class GenerateCodeTextWatcher implements TextWatcher {

    final GenerateCodeActivity activity;
    final Button button;

    public GenerateCodeTextWatcher(GenerateCodeActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the exact empty string disables the button, so a single space counts as content;
        // because this runs on every change, deleting the last character disables it again.
        if (s.toString().equals("")) {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.d3);
            button.setTextColor(activity.getResources().getColor(R.color.f7));
        } else {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.au);
            button.setTextColor(activity.getResources().getColor(R.color.f8));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
