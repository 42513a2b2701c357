package com.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder that adds nothing to RecyclerView.ViewHolder beyond its constructor.
 */
class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
