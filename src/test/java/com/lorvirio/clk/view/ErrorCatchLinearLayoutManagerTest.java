package com.lorvirio.clk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ErrorCatchLinearLayoutManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A list whose adapter binds each position by calling fail. */
    private RecyclerView list(RuntimeException failure) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new ErrorCatchLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                throw failure;
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        return view;
    }

    @Test
    public void layoutPassThatThrowsIndexOutOfBoundsIsLoggedNotCrashing() {
        list(new IndexOutOfBoundsException("stale position")).layout(0, 0, 100, 100);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorCatchLinearLayoutManager");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg.contains("stale position"));
    }

    @Test
    public void otherExceptionsStillPropagate() {
        assertThrows(IllegalStateException.class, () -> list(new IllegalStateException()).layout(0, 0, 100, 100));
    }
}
