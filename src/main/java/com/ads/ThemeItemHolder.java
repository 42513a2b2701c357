/*
 * Holds a theme row's rounded image and check icon, found once per inflated view, and makes the
 * whole row clickable through a ThemeItemClickListener.
 */
package com.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sue.alarm.clock.R;

class ThemeItemHolder extends RecyclerView.ViewHolder {
	final ThemeAdapter adapter;
	RoundedImageView image;
	ImageView checkIcon;

	public ThemeItemHolder(ThemeAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		itemView.setOnClickListener(new ThemeItemClickListener(this, adapter));
		image = (RoundedImageView) itemView.findViewById(R.id.lq);
		checkIcon = (ImageView) itemView.findViewById(R.id.en);
	}
}
