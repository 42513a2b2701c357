/*
 * Checks the Interpolators lerp helpers against worked values and the rough shape of the shared
 * easing curves.
 */
package com.ads;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterpolatorsTest {

    @Test
    public void lerpsAndSharedCurves() {
        // 10 + (20 - 10) * 0.25 = 12.5.
        assertEquals(12.5f, Interpolators.lerp(10, 20, 0.25f), 0f);
        // 0 + 5 * 0.5 = 2.5 comes out as 3, so lerpInt rounds rather than truncates.
        assertEquals(3, Interpolators.lerpInt(0, 5, 0.5f));
        // 10 + (5 - 10) * 0.4 = 8, which shows lerpInt also works when end is less than start.
        assertEquals(8, Interpolators.lerpInt(10, 5, 0.4f));

        assertEquals(0.3f, Interpolators.linear.getInterpolation(0.3f), 1e-6f);
        assertEquals(1f, Interpolators.bounce.getInterpolation(1f), 1e-3f);
        assertTrue(Interpolators.anticipate.getInterpolation(0.2f) < 0f);
        assertTrue(Interpolators.overshoot.getInterpolation(0.7f) > 1f);
        assertTrue(Interpolators.decelerate.getInterpolation(0.5f) > 0.5f);
    }
}
