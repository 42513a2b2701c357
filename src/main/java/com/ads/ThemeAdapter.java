/*
 * Supplies theme images to a RecyclerView and checks the theme whose resource name equals
 * selectedName. It can place one ad view at position 1. View type 0 is a theme row and type 1 is
 * the ad slot. getItemViewType, getItemCount and onBindViewHolder all apply the same one-slot
 * shift when a header is set.
 */
package com.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvirio.clk.bean.Theme;
import com.sue.alarm.clock.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final Context context;
	private final List<Theme> themes;
	private String selectedName;
	private AdBase header;
	ViewItemListener listener;
	public void setListener( ViewItemListener listener){
		this.listener = listener;
	}
	public void setHeader(AdBase header){
		this.header = header;
		notifyDataSetChanged();
	}
	public AdBase getHeader(){
		return header;
	}
	public ThemeAdapter(Context context, List<Theme> themes, String selectedName) {
		super();
		this.context = context;
		this.themes = themes;
		this.selectedName = selectedName;
	}

	public void setSelectedName(String name) {
		selectedName = name;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		if(themes == null){
			return 0;
		}
		// The ad slot is counted only when there is at least one theme; with 3 themes and a header
		// the count is 4.
		if(header != null && themes.size() != 0){
			return themes.size() + 1;
		}
		return themes.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		RecyclerView.ViewHolder holder;
		// i is the view type from getItemViewType, not a position.
		if(i == 0) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bz, viewGroup, false);
			holder = new ThemeItemHolder(this, view);
		}else{
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dl, viewGroup, false);
			holder = new ThemePageHolder(this, view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		int type = getItemViewType(i);
		if(type == 0) {
			ThemeItemHolder holder_ = (ThemeItemHolder) holder;
			// Example with a header and three themes: positions 0, 2 and 3 map to themes 0, 1 and
			// 2.
			int index = i;
			// Position 1 is taken by the ad when a header is set
			if(header != null && index > 1){
				index--;
			}
			Theme theme = themes.get(index);
			int resId = theme.getResId();

			Glide.with(context).load(Integer.valueOf(resId)).into(holder_.image);
			if (selectedName.equals(theme.getResName())) {
				holder_.checkIcon.setImageResource(R.drawable.k1);
			} else {
				holder_.checkIcon.setImageResource(0);
			}
		}else{
			ThemePageHolder holder_ = (ThemePageHolder) holder;
			// Clears whatever a previous bind put in the container before the ad is bound again.
			holder_.container.removeAllViews();
			AdBinder.bind(context, header, AdViewFactory.getInstance().createView(holder_.container, "theme_page", R.layout.c0, true));
		}
	}

	@Override
	public int getItemViewType(int position) {
		if(header == null || position != 1) {
			return 0;
		}
		return 1;
	}
}
