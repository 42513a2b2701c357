/*
 * Dialog button handler for GenerateCodeMenuListener's confirmation dialog that closes the dialog
 * and does nothing else.
 */
package com.ads;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final GenerateCodeMenuListener owner;

    DismissDialogListener(GenerateCodeMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
