/*
 * Checks how a ScrimInsetsFrameLayout handles system window insets, using an anonymous subclass
 * that records each insets object passed to onInsetsChanged. It expects the insets to be stored in
 * mInsets, passed to the hook and returned consumed. It then shows that drawing stays off when
 * there is no scrim drawable and again when the insets are empty.
 */
package com.ads;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.support.v4.view.WindowInsetsCompat;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrimInsetsListenerTest {

    @Test
    public void insetsLandInTheLayoutAndComeBackConsumed() {
        List<WindowInsetsCompat> hooked = new ArrayList<>();
        // The overridden hook keeps every insets object the layout hands it, so the test can read
        // back the exact value that arrived.
        ScrimInsetsFrameLayout layout = new ScrimInsetsFrameLayout(RuntimeEnvironment.getApplication()) {
            public void onInsetsChanged(WindowInsetsCompat insets) {
                hooked.add(insets);
            }
        };
        // Insets.of takes left, top, right, bottom, so the top inset is 2, which the hook check
        // below reads back.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();

        // The returned insets must report no system window insets, which shows the layout consumed
        // them rather than passing them on.
        assertFalse(layout.dispatchApplyWindowInsets(insets).hasSystemWindowInsets());
        assertEquals(new Rect(1, 2, 3, 4), layout.mInsets);
        assertEquals(2, hooked.get(0).getSystemWindowInsetTop());
        assertTrue("no scrim drawable: nothing to draw", layout.willNotDraw());

        // The same insets are dispatched again after the drawable is set, so the layout
        // re-evaluates its draw flag with both a drawable and insets present.
        layout.mInsetForeground = new ColorDrawable(0x66000000);
        layout.dispatchApplyWindowInsets(insets);
        assertFalse(layout.willNotDraw());

        // An empty builder gives zero insets, which reset mInsets to an empty Rect.
        layout.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(new Rect(), layout.mInsets);
        assertTrue("no insets: nothing to draw", layout.willNotDraw());
    }
}
