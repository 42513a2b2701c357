/*
 * Checks that AboutActivity and FAQActivity each show their text resource somewhere in the visible
 * view tree, and that clicking the back view finishes them. For each activity, check launches it,
 * searches its content view with shows, and then clicks R.id.back.
 */
package com.lorvirio.clk.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sue.alarm.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFaqTest {

    @Test
    public void aboutAndFaqShowTheirTextAndBackClosesThem() {
        check(AboutActivity.class, R.string.about_text);
        check(FAQActivity.class, R.string.faq_text);
    }

    private static void check(Class<? extends Activity> type, int text) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Searching from android.R.id.content covers the activity's own layout rather than the
        // whole window decor.
        assertTrue(type.getSimpleName(), shows(activity.findViewById(android.R.id.content), activity.getString(text)));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(type.getSimpleName(), activity.isFinishing());
    }

    /**
     * Returns true at the first shown TextView whose whole text equals the string. Partial matches
     * and views hidden themselves or through an ancestor don't count, and any other leaf gives
     * false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
