/* Stand-in for the design support library's ScrimInsetsFrameLayout: not the library's code; the
   served library lacks the members m and j that com.ads.ScrimInsetsListener uses. A FrameLayout
   that keeps the window insets in m and draws the scrim j over them. */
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
    public Drawable j;
    /** The last window insets. */
    public Rect m;

    public ScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ScrimInsetsListener(this));
    }

    /** Hook run when new insets arrive. */
    public void j(WindowInsetsCompat insets) {
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (m != null && j != null) {
            int w = getWidth(), h = getHeight();
            Rect[] edges = {new Rect(0, 0, w, m.top), new Rect(0, h - m.bottom, w, h),
                    new Rect(0, m.top, m.left, h - m.bottom), new Rect(w - m.right, m.top, w, h - m.bottom)};
            for (Rect edge : edges) {
                j.setBounds(edge);
                j.draw(canvas);
            }
        }
    }
}
