/*
 * Draws LineChartViewDouble's two temperature series into a 600 by 400 bitmap with real native
 * graphics and reads pixels where the points should be. The fields rebuild the chart's vertical
 * scale: extra is a margin of 16 dp plus 14 sp at top and bottom, and perDegree spreads the 8 to
 * 28 range over the rest. A temperature t therefore lands at y = 400 - extra - (t - 8) *
 * perDegree, and -1000 marks a missing day.
 */
package com.lorvirio.clk.view;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sue.alarm.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LineChartViewDoubleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final int day = context.getColor(R.color.f9), night = context.getColor(R.color.au);
    private final float d = context.getResources().getDisplayMetrics().density;
    private final float extra = 16 * d + 14 * context.getResources().getDisplayMetrics().scaledDensity;
    private final float perDegree = (400 - 2 * extra) / 20; // range 8..28

    private Bitmap draw(int[] dayTemps, int[] nightTemps) {
        LineChartViewDouble chart = new LineChartViewDouble(context);
        chart.setTempDay(dayTemps);
        chart.setTempNight(nightTemps);
        int exactly = View.MeasureSpec.EXACTLY;
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, exactly), View.MeasureSpec.makeMeasureSpec(400, exactly));
        chart.layout(0, 0, 600, 400);
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean blank(Bitmap b, int x) {
        for (int y = 0; y < b.getHeight(); y++) {
            if (b.getPixel(x, y) != 0) return false;
        }
        return true;
    }

    @Test
    public void drawsDayAndNightLinesAndLeavesOutAMissingDay() {
        Bitmap b = draw(new int[]{20, 24, 28, -1000, 26, 22}, new int[]{10, 12, 14, 13, 11, 8});

        // points of days 1 and 4 sit at x = 150 and 450
        assertEquals(day, b.getPixel(150, (int) (400 - 16 * perDegree - extra)));
        // At day 1 the day value 24 is 16 degrees above 8 and the night value 12 is 4. Day 4 (x =
        // 450) gives 26 and 11, so 18 and 3.
        assertEquals(night, b.getPixel(150, (int) (400 - 4 * perDegree - extra)));
        assertEquals(day, b.getPixel(450, (int) (400 - 18 * perDegree - extra)));
        assertEquals(night, b.getPixel(450, (int) (400 - 3 * perDegree - extra)));
        assertFalse(blank(b, 500)); // lines join days 4 and 5
        // day 3 (x = 350) is missing in the day series: neither line goes near it
        for (int x : new int[]{266, 350, 425}) {
            assertTrue("x=" + x, blank(b, x));
        }
    }

    @Test
    public void aMissingSecondDayIsLeftOutOfTheRange() {
        Bitmap b = draw(new int[]{20, -1000, 28, 24, 26, 22}, new int[]{10, 12, 14, 13, 11, 8});
        // The 28 of day 2 is the top of the range and sits at y = extra; counting -1000 would have
        // stretched the range far below 8.
        assertEquals(day, b.getPixel(250, (int) (400 - 20 * perDegree - extra)));
        assertEquals(night, b.getPixel(550, (int) (400 - extra)));
    }

    @Test
    public void equalTemperaturesAreDrawnAtMidHeight() {
        int[] same = {20, 20, 20, 20, 20, 20};
        Bitmap b = draw(same, same.clone());
        // A zero range puts every point at half of 400, and where the identical lines overlap the
        // night color is expected on top.
        assertEquals(night, b.getPixel(150, 200));
        assertEquals(night, b.getPixel(550, 200));
    }
}
