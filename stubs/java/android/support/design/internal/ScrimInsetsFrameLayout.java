/* Stand-in for the design support library's ScrimInsetsFrameLayout: not the library's code; there
   the members mInsets, mInsetForeground and onInsetsChanged that com.ads.ScrimInsetsListener uses
   are out of its reach. A FrameLayout that keeps the window insets in mInsets and draws the scrim
   mInsetForeground over them. */
package android.support.design.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ads.ScrimInsetsListener;

public class ScrimInsetsFrameLayout extends FrameLayout {
    /** The scrim drawn over the insets; null draws nothing. */
    public Drawable mInsetForeground;
    /** The last window insets. */
    public Rect mInsets;

    public ScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library class, this stub reads no inset foreground from attrs, so the scrim stays
     * null until set.
     */
    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ScrimInsetsListener(this));
    }

    /** Hook run when new insets arrive. */
    public void onInsetsChanged(WindowInsetsCompat insets) {
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mInsets != null && mInsetForeground != null) {
            int w = getWidth(), h = getHeight();
            Rect[] edges = {new Rect(0, 0, w, mInsets.top), new Rect(0, h - mInsets.bottom, w, h),
                    new Rect(0, mInsets.top, mInsets.left, h - mInsets.bottom),
                    new Rect(w - mInsets.right, mInsets.top, w, h - mInsets.bottom)};
            for (Rect edge : edges) {
                mInsetForeground.setBounds(edge);
                mInsetForeground.draw(canvas);
            }
        }
    }
}
