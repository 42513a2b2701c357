/*
 * Robolectric checks for two list adapters. RingSelectAdapter marks the row of the selected ring
 * and copies that ring's name and URL into the RingSelectItem singleton. RecordDeleteAdapter
 * reports toggle changes to its RecordDeleteListener. Both checks reuse a rendered row as
 * convertView, to show how recycled rows are reset and that rebinding a row does not count as a
 * user toggle.
 */
package com.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;


import com.lorvirio.clk.bean.RecordDeleteItem;
import com.lorvirio.clk.bean.RingSelectItem;
import com.sue.alarm.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Builds a row map with the ring_name and ring_url keys the adapter reads.
     */
    private static Map<String, String> ring(String name, String url) {
        Map<String, String> ring = new HashMap<String, String>();
        ring.put("ring_name", name);
        ring.put("ring_url", url);
        return ring;
    }

    @Test
    public void ringListMarksSelectedRowAndFillsSelection() {
        // The third argument names the selected ring, here the second row.
        RingSelectAdapter adapter = new RingSelectAdapter(context,
                Arrays.asList(ring("Birds", "birds.mp3"), ring("Bell", "bell.mp3")), "Bell");
        // Rendering the selected row puts a drawable on m9 and fills RingSelectItem with its name
        // and URL.
        View bell = adapter.getView(1, null, parent);
        assertNotNull(((ImageView) bell.findViewById(R.id.m9)).getDrawable());
        assertEquals("Bell", RingSelectItem.getInstance().getName());
        assertEquals("bell.mp3", RingSelectItem.getInstance().getUrl());
        // the recycled row loses the mark
        View birds = adapter.getView(0, bell, parent);
        assertNull(((ImageView) birds.findViewById(R.id.m9)).getDrawable());
        // Rendering an unselected row leaves the singleton holding the earlier selection.
        assertEquals("bell.mp3", RingSelectItem.getInstance().getUrl());
    }

    @Test
    public void recordListReportsTickAndUntickAndNotARebind() {
        final List<String> events = new ArrayList<String>();
        RecordDeleteItem off = new RecordDeleteItem("Birds", false);
        RecordDeleteItem on = new RecordDeleteItem("Bell", true);
        RecordDeleteAdapter adapter = new RecordDeleteAdapter(context, Arrays.asList(off, on));
        // The listener updates each item's selected flag itself and records the calls in order.
        adapter.setListener(new RecordDeleteListener() {
            public void onDeleteConfirmed(RecordDeleteItem item) {
                item.setSelected(true);
                events.add("confirm " + item.getRingName());
            }

            public void onDeleteCancelled(RecordDeleteItem item) {
                item.setSelected(false);
                events.add("cancel " + item.getRingName());
            }
        });
        View row = adapter.getView(0, null, parent);
        ToggleButton toggle = row.findViewById(R.id.m8);
        // Toggling twice reports a confirm and then a cancel for the same record.
        toggle.toggle();
        toggle.toggle();
        assertEquals(Arrays.asList("confirm Birds", "cancel Birds"), events);
        // the row, recycled for a picked record, shows it picked without a report
        adapter.getView(1, row, parent);
        assertTrue(toggle.isChecked());
        assertEquals(2, events.size());
    }
}
