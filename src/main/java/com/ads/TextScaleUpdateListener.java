/*
 * On every animator frame, copies the animator's current value into the text view's horizontal
 * scale. The animator must produce Float values, or the cast fails.
 */
package com.ads;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Sets TextScaleTransition's animated value as the text view's scaleX.
 */
public class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final TextScaleTransition transition;
    private final TextView view;

    public TextScaleUpdateListener(TextScaleTransition transition, TextView view) {
        this.transition = transition;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setScaleX((float) animation.getAnimatedValue());
    }
}
