/*
 * Lists ringtones, each a map with "ring_name" and "ring_url" keys, and marks with a check icon
 * the one whose name equals selectedName. Binding the marked row also stores its name and url in
 * the shared RingSelectItem.
 */
package com.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.clk.bean.RingSelectItem;
import com.sue.alarm.clock.R;

import java.util.List;
import java.util.Map;

public class RingSelectAdapter extends ArrayAdapter<Map<String, String>> {

    private final Context context;
    private String selectedName;

    public RingSelectAdapter(Context context, List<Map<String, String>> objects, String selectedName) {
        super(context, 0, objects);
        this.context = context;
        this.selectedName = selectedName;
    }

    public void setSelectedName(String name) {
        // Does not refresh the list, so rows already on screen keep their old mark until they are
        // bound again.
        selectedName = name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RingViewHolder holder;
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.c8, parent, false);

            holder = new RingViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.m7);
            holder.imageView = (ImageView) convertView.findViewById(R.id.m9);
            convertView.setTag(holder);
        } else {
            holder = (RingViewHolder) convertView.getTag();
        }

        final Map<String, String> item = getItem(position);
        holder.nameView.setText(item.get("ring_name"));
        // RingSelectItem is updated only when the matching row is bound, so a selected ring that
        // is never scrolled into view is not recorded here.
        if (selectedName.equals(item.get("ring_name"))) {
            holder.imageView.setImageResource(R.drawable.i8);
            RingSelectItem.getInstance().setName(selectedName);
            RingSelectItem.getInstance().setUrl(item.get("ring_url"));
        } else {
            // Clears any check left on a recycled row.
            holder.imageView.setImageResource(0);
        }
        return convertView;
    }

}
