package com.ads;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a target view, handed on to Glide.
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Only an ImageView target is filled.
     */
    public void load(String url, ImageTarget target) {
        // A null view or any view other than an ImageView falls through, with no load and no
        // error.
        if (target.getView() instanceof ImageView) {
            ImageView view = (ImageView) target.getView();
            Glide.with(view.getContext()).load(url).into(view);
        }
    }
}
