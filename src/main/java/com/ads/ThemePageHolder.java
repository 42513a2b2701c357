/*
 * Holds the RelativeLayout container that ThemeAdapter fills with an ad view when it binds the ad
 * slot.
 */
package com.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.sue.alarm.clock.R;

class ThemePageHolder extends RecyclerView.ViewHolder {
	final ThemeAdapter adapter;
	RelativeLayout container;

	public ThemePageHolder(ThemeAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		container = (RelativeLayout) itemView.findViewById(R.id.j8);
	}
}
