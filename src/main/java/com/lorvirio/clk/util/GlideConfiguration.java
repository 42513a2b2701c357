package com.lorvirio.clk.util;

import android.content.Context;

import com.ads.BitmapDecodeFormat;
import com.ads.ImageLoader;
import com.ads.ImageLoaderBuilder;
import com.ads.ImageLoaderModule;

/**
 * 图片加载配置：解码时优先使用 ARGB_8888
 */
public class GlideConfiguration implements ImageLoaderModule {
    @Override
    public void applyOptions(Context context, ImageLoaderBuilder builder) {
        // Decoding prefers ARGB_8888, four bytes per pixel, over smaller formats.
        builder.setDecodeFormat(BitmapDecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Left empty on purpose: no components are registered.
     */
    @Override
    public void registerComponents(Context context, ImageLoader loader) {

    }
}
