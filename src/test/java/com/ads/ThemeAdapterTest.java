/*
 * Tests ThemeAdapter by binding it through a real three-column RecyclerView inside a Robolectric
 * activity. When a header ad is set and there are themes, the tests expect one ad row at adapter
 * position 1, with the themes after it shifted down by one. The ad is a NativeAdAdapter loaded
 * from PlacementOptions whose provider returns a fixed AdConfig. The checks cover the ad title,
 * the selected theme's check icon, the image that loads asynchronously, the position reported on
 * click, and the item count with no header or no themes.
 */
package com.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvirio.clk.bean.Theme;
import com.sue.alarm.clock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeAdapterTest {

    /**
     * JUnit builds a new instance for each test, so each test has its own activity. Every bind
     * call inside a test replaces that activity's content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The second theme is green, which is the selected name in the first test. Once the ad row is
     * inserted it lands at position 2.
     */
    private final List<Theme> themes = Arrays.asList(new Theme("blue", R.drawable.au),
            new Theme("green", R.drawable.d3), new Theme("orange", R.drawable.i8));

    @Before
    public void setUp() throws Exception {
        AdEventLog.resetGlide();
    }

    /**
     * Creates a fresh grid list for the adapter, makes it the content view and idles the main
     * looper so layout and binding run. It then returns the holder at the position, which is null
     * if that position was not laid out.
     */
    private RecyclerView.ViewHolder bind(ThemeAdapter adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void adHeaderTakesPositionOneAndThemesShiftAfterIt() throws Exception {
        PlacementOptions options = new PlacementOptions();
        // The JSON gives only a title, so the ad row's title view is what the test can check.
        AdConfig config = AdConfig.fromJson(new JSONObject("{title: 'Theme ad'}"));
        options.adProvider = () -> config;
        NativeAdAdapter ad = new NativeAdAdapter();
        ad.load(activity, Collections.<String, Object>singletonMap(AdKeys.PARAM_OPTIONS, options), new AdEventLog<>());

        ThemeAdapter adapter = new ThemeAdapter(activity, themes, "green");
        adapter.setHeader(ad);
        // Three themes plus one ad row give a count of 4.
        assertEquals(4, adapter.getItemCount());
        // Position 1 is the ad row, and its title sits inside the j8 container.
        TextView title = bind(adapter, 1).itemView.findViewById(R.id.j8).findViewById(R.id.ad_title);
        assertEquals("Theme ad", title.getText().toString());
        ThemeItemHolder selected = (ThemeItemHolder) bind(adapter, 2);
        assertNotNull(selected.checkIcon.getDrawable());
        // The theme image arrives asynchronously, so the test waits on AdEventLog.await instead of
        // asserting at once.
        assertTrue(AdEventLog.await(() -> selected.image.getDrawable() != null));
        // Position 3 holds orange, which is not the selected name, so it has no check drawable.
        assertNull(((ThemeItemHolder) bind(adapter, 3)).checkIcon.getDrawable());

        List<Integer> clicked = new ArrayList<>();
        adapter.setListener(new ViewItemListener() {
            public void onItemClick(View v, int position) {
                clicked.add(position);
            }

            public void onItemLongClick(View v, int position) {
            }
        });
        // The listener gets the adapter position 3, which counts the ad row, not the theme's index
        // 2 in the list.
        bind(adapter, 3).itemView.performClick();
        assertEquals(Collections.singletonList(3), clicked);
    }

    @Test
    public void noHeaderOrNoThemesGiveNoAdRow() {
        // Without setHeader there is no ad row. Three themes give 3 items, and position 1 is a
        // theme with view type 0.
        ThemeAdapter adapter = new ThemeAdapter(activity, themes, "blue");
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(1));
        // Blue is selected here, and with no ad row it sits at position 0.
        assertNotNull(((ThemeItemHolder) bind(adapter, 0)).checkIcon.getDrawable());

        // With an empty theme list the count is 0 even though a header is set.
        adapter = new ThemeAdapter(activity, Collections.emptyList(), "blue");
        adapter.setHeader(new NativeAdAdapter());
        assertEquals(0, adapter.getItemCount());
    }
}
