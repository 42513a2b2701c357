/*
 * Forwards a theme row click, with its layout position, to the adapter's listener when one is set.
 */
package com.ads;

import android.view.View;

class ThemeItemClickListener implements View.OnClickListener {

	final ThemeItemHolder holder;
	final ThemeAdapter adapter;

	ThemeItemClickListener(ThemeItemHolder holder, ThemeAdapter adapter) {
		super();
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if(holder.adapter.listener != null){
			// With a header set, positions after 1 are one above the theme index.
			holder.adapter.listener.onItemClick( view,holder.getLayoutPosition());
		}
	}

}
