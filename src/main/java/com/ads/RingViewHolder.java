/*
 * Caches a ring row's name label and check image so that recycled rows skip findViewById.
 */
package com.ads;

import android.widget.ImageView;
import android.widget.TextView;

final class RingViewHolder {

    final RingSelectAdapter adapter;
    TextView nameView;
    ImageView imageView;

    RingViewHolder(RingSelectAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
