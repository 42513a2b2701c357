/*
 * Exercises TextScaleTransition in two ways. The first runs it end to end through
 * TransitionManager on a live Robolectric activity. The second calls captureStartValues and
 * createAnimator directly on hand-built TransitionValues. The first test logs every setScaleX call
 * so that intermediate animation frames become visible, and the second covers the cases where no
 * animator is returned.
 */
package com.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionValues;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextScaleTransitionTest {

    @Test
    public void animatesTextViewScaleXBetweenScenes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        List<Float> scales = new ArrayList<>();
        // The override logs each value written to scaleX, including the ones the animator sets
        // between the start and end scale.
        TextView text = new TextView(activity) {
            public void setScaleX(float scaleX) {
                scales.add(scaleX);
                super.setScaleX(scaleX);
            }
        };
        root.addView(text);
        activity.setContentView(root);
        // Idling first lets layout finish before the transition captures its start values.
        shadowOf(Looper.getMainLooper()).idle();

        // beginDelayedTransition captures the current scale of 1 as the start, and the
        // setScaleX(2f) on the next line becomes the end value.
        TransitionManager.beginDelayedTransition(root, new TextScaleTransition());
        text.setScaleX(2f);
        // Advancing the looper clock by two seconds lets the animation run. The checks then expect
        // at least one frame strictly between 1 and 2, and a final scale of exactly 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(scales.toString(), scales.stream().anyMatch(s -> s > 1f && s < 2f));
        assertEquals(2f, text.getScaleX(), 0f);
    }

    /**
     * Sets the scale and then records it with captureStartValues into a fresh TransitionValues.
     * Only the start capture is used, so the values passed as end values are captured the same
     * way.
     */
    private static TransitionValues captured(View view, float scale) {
        view.setScaleX(scale);
        TransitionValues values = new TransitionValues();
        values.view = view;
        new TextScaleTransition().captureStartValues(values);
        return values;
    }

    @Test
    public void givesNoAnimatorForEqualScalesOrOtherViews() {
        // Equal scales of 1.5 and 1.5 on a TextView give no animator. A plain View gives none even
        // though its scale goes from 1 to 2.
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        View plain = new View(RuntimeEnvironment.getApplication());
        assertNull(new TextScaleTransition().createAnimator(null, captured(text, 1.5f), captured(text, 1.5f)));
        assertNull(new TextScaleTransition().createAnimator(null, captured(plain, 1f), captured(plain, 2f)));
    }
}
