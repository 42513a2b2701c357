/*
 * An ImageView that passes each drawable given to setImageDrawable to an optional DrawableCallback
 * before displaying it, so a listener can react to ad artwork as it is set.
 */
package com.lorvirio.clk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ads.DrawableCallback;

/**
 * 广告素材监听：设置图片时通知监听者
 */
public class AdImageView extends ImageView {
    private DrawableCallback imageListener;

    public void setOnImageDrawableSetListener(DrawableCallback listener) {
        this.imageListener = listener;
    }

    public AdImageView(Context context) {
        super(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The callback runs before the superclass call, so the listener sees the new drawable
        // while the view still shows the old one; with no listener set, the drawable is simply
        // displayed.
        if (imageListener != null) {
            imageListener.onDrawableLoaded(drawable);
        }
        super.setImageDrawable(drawable);
    }
}
