/*
 * Receives click and long-click events for a view together with its item position.
 */
package com.ads;

import android.view.View;

public interface ViewItemListener {
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}
