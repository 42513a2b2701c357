/*
 * Checks how ErrorCatchLinearLayoutManager handles exceptions thrown while a RecyclerView lays out
 * its items. layOut builds a list whose adapter throws a given exception on every bind, then
 * measures and lays it out. An IndexOutOfBoundsException must end as a single error log entry
 * under the manager's tag that carries its message, while an IllegalStateException must reach the
 * test.
 */
package com.lorvirio.clk.view;

import static org.junit.Assert.*;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ErrorCatchLinearLayoutManagerTest {

    /** Lays out a list whose adapter throws failure when it binds an item. */
    private static void layOut(RuntimeException failure) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new ErrorCatchLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(context)) {};
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Every bind throws the same instance, so the layout pass fails at the first item
                // it binds, whatever its position; the three items just make sure there is one to
                // bind.
                throw failure;
            }

            public int getItemCount() {
                return 3;
            }
        });
        // Exact 100 by 100 bounds give the list room, so layout binds items and reaches the
        // throwing adapter.
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 100, 100);
    }

    @Test
    public void indexOutOfBoundsInLayoutIsLoggedAndOtherErrorsPropagate() {
        layOut(new IndexOutOfBoundsException("stale position"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorCatchLinearLayoutManager");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg.contains("stale position"));

        assertThrows(IllegalStateException.class, () -> layOut(new IllegalStateException()));
    }
}
