/*
 * Regenerates the code in GenerateCodeActivity whenever a checkable option is toggled, but only
 * once a code already exists.
 */
package com.ads;

import android.widget.CompoundButton;

import com.lorvirio.clk.activities.GenerateCodeActivity;

public class GenerateCodeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final GenerateCodeActivity activity;

    public GenerateCodeCheckListener(GenerateCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Before the first code is generated a toggle does nothing, and the new checked state
        // itself is never passed on.
        if (GenerateCodeActivity.isCodeGenerated(activity)) {
            GenerateCodeActivity.regenerateCode(activity);
        }
    }

}
