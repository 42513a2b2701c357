/*
 * Provides shared Android animation interpolator instances and two helpers that blend a start and
 * an end value by a fraction.
 */
package com.ads;

import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/** interpolators **/
public class Interpolators {

  /**
   * f of 0 gives startValue and 1 gives endValue, so lerp(10, 20, 0.25) is 10 + 10 * 0.25 = 12.5;
   * an f outside 0..1 extrapolates past either end.
   */
  static float lerp(float startValue, float endValue, float f) {
      return startValue + (endValue - startValue) * f;
  }
  
  /**
   * Only the scaled difference is rounded, so lerpInt(0, 5, 0.5) is 0 + round(2.5) = 3.
   */
  static int lerpInt(int startValue, int endValue, float f) {
      return startValue + Math.round((endValue - startValue) * f);
  }
  
  /**
   * Each interpolator is created once when the class loads and is shared by every caller.
   */
  public static final Interpolator linear = new LinearInterpolator();
  public static final Interpolator bounce = new BounceInterpolator();
  public static final Interpolator anticipate = new AnticipateInterpolator();
  public static final Interpolator overshoot = new OvershootInterpolator();
  public static final Interpolator decelerate = new DecelerateInterpolator();

}
