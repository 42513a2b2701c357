/*
 * Copies incoming system window insets into a ScrimInsetsFrameLayout, then notifies the layout,
 * switches its drawing on or off, and schedules a redraw. Registered as the layout's insets
 * listener, it runs on each insets dispatch. It returns a copy of the insets with the system
 * window part consumed.
 */
package com.ads;

import android.graphics.Rect;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class ScrimInsetsListener
    implements OnApplyWindowInsetsListener
{
    ////////////////////////////////////////////////////////////////////

    final ScrimInsetsFrameLayout scrimLayout;

    ////////////////////////////////////////////////////////////////////

    public ScrimInsetsListener(
        ScrimInsetsFrameLayout layout)
    {
        // The layout whose mInsets, mInsetForeground and drawing flag this listener reads and
        // writes.
        this.scrimLayout =
            layout;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
        View ignored,
        WindowInsetsCompat insets)
    {
        // Store the insets on the layout, notify it, and redraw only when there is something to draw

        if(scrimLayout.mInsets == null) {
            // The Rect is created on first use and reused on later dispatches.
            scrimLayout
                .mInsets =
                    new Rect();
        }

        // Example: a 63 px status bar and a 126 px navigation bar at the bottom give mInsets of
        // (0, 63, 0, 126).
        scrimLayout
            .mInsets
                .set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom());

        // Runs after mInsets is updated, so the layout sees the new values.
        scrimLayout
            .onInsetsChanged(
                insets);

        // Drawing stays off when there are no insets or when mInsetForeground is null.
        scrimLayout
            .setWillNotDraw(
                !insets.hasSystemWindowInsets()
                    || (scrimLayout.mInsetForeground == null));

        // Posts the redraw for the next animation frame rather than drawing at once.
        ViewCompat
            .postInvalidateOnAnimation(
                scrimLayout);

        // The returned insets have the system window part consumed, while the original object is
        // left as it was.
        return
            insets.consumeSystemWindowInsets();
    }

    ////////////////////////////////////////////////////////////////////

}
