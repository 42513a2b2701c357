package com.ads;

import android.content.DialogInterface;

/**
 * Clears the code screen's code once the user confirms.
 */
class ConfirmActionListener implements DialogInterface.OnClickListener {

    final GenerateCodeMenuListener owner;

    ConfirmActionListener(GenerateCodeMenuListener owner) {
        this.owner = owner;
    }

    /**
     * Which button was pressed is ignored, so every button given this listener clears the code.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.clearCode();
    }
}
