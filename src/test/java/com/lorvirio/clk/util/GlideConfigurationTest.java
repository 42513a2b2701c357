/*
 * Encodes an opaque 8 by 8 PNG in memory and loads it through Glide as a bitmap. It pumps the main
 * looper until the target gets the result, then checks that the bitmap's config is ARGB_8888
 * rather than Glide's default for opaque images.
 */
package com.lorvirio.clk.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GlideConfigurationTest {

    @Test
    public void glideReadsTheModuleAndDecodesWithItsFormat() throws Exception {
        // An opaque PNG: Glide's own default would decode it as RGB_565.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Bitmap[] loaded = new Bitmap[1];

        Glide.with(RuntimeEnvironment.getApplication()).load(png.toByteArray()).asBitmap()
                .into(new SimpleTarget<Bitmap>(8, 8) {
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        loaded[0] = resource;
                    }
                });
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Bitmap.Config.ARGB_8888, loaded[0].getConfig());
    }
}
