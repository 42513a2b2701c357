/*
 * Caches a record row's name label and toggle so that recycled rows skip findViewById.
 */
package com.ads;

import android.widget.TextView;
import android.widget.ToggleButton;

final class RecordViewHolder {

    final RecordDeleteAdapter adapter;
    TextView nameView;
    ToggleButton toggle;

    RecordViewHolder(RecordDeleteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
