/*
 * A Glide module whose only option asks decoders to prefer full 32-bit ARGB_8888 bitmaps;
 * registerComponents adds nothing, so Glide's default components stay as they are.
 */
package com.lorvirio.clk.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

/**
 * 图片加载配置：解码时优先使用 ARGB_8888
 */
public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
