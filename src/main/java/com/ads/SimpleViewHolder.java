package com.ads;

import android.view.View;

/**
 * Holder that adds nothing to BaseViewHolder beyond its constructor.
 */
class SimpleViewHolder extends BaseViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
