/*
 * Checks that AdImageView hands its listener every drawable it is given, in order, whether the
 * drawable is set directly or comes from a bitmap.
 */
package com.lorvirio.clk.view;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdImageViewTest {
    @Test
    public void tellsItsCallbackEachDrawableThatIsSet() {
        AdImageView view = new AdImageView(RuntimeEnvironment.getApplication());
        List<Drawable> told = new ArrayList<>();
        view.setOnImageDrawableSetListener(told::add);
        ColorDrawable color = new ColorDrawable(0xFF00FF00);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        view.setImageDrawable(color);
        // setImageBitmap wraps the bitmap in a new BitmapDrawable, so the second entry is compared
        // by the bitmap it holds, not by identity.
        view.setImageBitmap(bitmap);

        // Exactly two entries: one per call and none extra.
        assertEquals(2, told.size());
        assertSame(color, told.get(0));
        assertSame(bitmap, ((BitmapDrawable) told.get(1)).getBitmap());
    }
}
