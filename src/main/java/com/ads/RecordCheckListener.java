/*
 * Turns a row toggle's state change into a callback on the adapter's listener for that row's item.
 */
package com.ads;

import android.widget.CompoundButton;

import com.lorvirio.clk.bean.RecordDeleteItem;

class RecordCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RecordDeleteAdapter adapter;
    final RecordDeleteItem item;

    RecordCheckListener(RecordDeleteAdapter adapter, RecordDeleteItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Callbacks fire only when the new state differs from item.isSelected(), so a setChecked
        // that restores the stored state calls nothing.
        if (isChecked) {
            if (!item.isSelected()) {
                adapter.listener.onDeleteConfirmed(item);
            }
        } else {
            if (item.isSelected()) {
                adapter.listener.onDeleteCancelled(item);
            }
        }
    }

}
