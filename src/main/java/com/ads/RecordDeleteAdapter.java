/*
 * Shows deletable recordings as rows with a name and a toggle, reusing recycled row views through
 * a holder stored in the view's tag. Toggle changes reach the RecordDeleteListener given to
 * setListener through a RecordCheckListener made on each bind.
 */
package com.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lorvirio.clk.bean.RecordDeleteItem;
import com.sue.alarm.clock.R;

import java.util.List;

public class RecordDeleteAdapter extends ArrayAdapter<RecordDeleteItem> {

    /**
     * Package-private so that RecordCheckListener can call it.
     */
    RecordDeleteListener listener;

    public void setListener(RecordDeleteListener listener) {
        this.listener = listener;
    }

    private final Context context;

    public RecordDeleteAdapter(Context context, List<RecordDeleteItem> objects) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.c7, parent, false);

            holder = new RecordViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.m7);
            holder.toggle = (ToggleButton) convertView.findViewById(R.id.m8);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        final RecordDeleteItem item = getItem(position);
        holder.nameView.setText(item.getRingName());
        // The new listener must be set before setChecked; otherwise a recycled toggle would report
        // this row's state change to the previous row's item.
        holder.toggle.setOnCheckedChangeListener(new RecordCheckListener(this, item));
        holder.toggle.setChecked(item.isSelected());
        return convertView;
    }

}
