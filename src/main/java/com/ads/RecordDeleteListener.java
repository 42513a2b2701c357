/*
 * Callback pair reporting whether the deletion of a RecordDeleteItem was confirmed or cancelled.
 */
package com.ads;

import com.lorvirio.clk.bean.RecordDeleteItem;

public interface RecordDeleteListener {
    void onDeleteConfirmed(RecordDeleteItem item);

    void onDeleteCancelled(RecordDeleteItem item);
}
