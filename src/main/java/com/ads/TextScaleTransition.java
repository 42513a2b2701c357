/*
 * Animates a TextView's horizontal scale between two scenes. Start and end capture both record
 * scaleX under one key, and createAnimator returns a ValueAnimator running from the start value to
 * the end value, with a TextScaleUpdateListener registered for its updates.
 */
package com.ads;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.transition.Transition;
import android.support.transition.TransitionValues;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class TextScaleTransition extends Transition {
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureScale(transitionValues);
    }

    private void captureScale(TransitionValues transitionValues) {
        // A view that is not a TextView records nothing.
        if (!(transitionValues.view instanceof TextView)) {
            return;
        }
        TextView view = (TextView) transitionValues.view;
        transitionValues.values.put("android:textscale:scale", view.getScaleX());
    }

    @Override
    public Animator createAnimator(
            ViewGroup sceneRoot,
            TransitionValues startValues,
            TransitionValues endValues) {
        // Null is returned unless both scenes hold the view as a TextView, so views that appear or
        // disappear are not animated.
        if (startValues == null || endValues == null ||
                !(startValues.view instanceof TextView) ||
                !(endValues.view instanceof TextView)) {
            return null;
        }
        final TextView view = (TextView) endValues.view;
        Map<String, Object> startVals = startValues.values;
        Map<String, Object> endVals = endValues.values;
        // A missing value defaults to 1.0, the unscaled size; the cast unboxes the Float stored by
        // captureScale.
        float startSize = (startVals.get("android:textscale:scale") != null) ?
                (float) startVals.get("android:textscale:scale") : 1.0f;
        float endSize = (endVals.get("android:textscale:scale") != null) ?
                (float) endVals.get("android:textscale:scale") : 1.0f;

        // Equal scales need no animation: 1.2 to 1.2 returns null, while 1.0 to 1.5 animates
        // through the values between.
        if (startSize == endSize) {
            return null;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);

        animator.addUpdateListener(new TextScaleUpdateListener(this, view));
        return animator;
    }
}
