/*
 * Builds ready-to-use view Animations: a scale pulse around the view's centre and an alpha fade.
 * The enlarge and shrink helpers pass fixed factors to the shorter scale overload, which fills in
 * the default duration and fill-after before the full overload builds the animation.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * ScaleAnimation
 */

public class AnimUtil {
    /**
     * Default length in milliseconds for the short overloads; it is static and mutable, so
     * changing it affects every later call.
     */
    private static long scaleDuration = 100;

    public static Animation createEnlargAnim() {
        // Grows to 115% about the centre, so a 200 px wide view becomes 230 px; fill-after keeps
        // it enlarged until the shrink animation returns it to 1.
        return createScaleAnimation(1f ,1.15f ,1f,1.15f);
    }

    public static Animation createShrinkAnim() {
        return createScaleAnimation(1.15f ,1f ,1.15f,1f);
    }

    public static Animation createScaleAnimation(float fromX, float toX, float fromY, float toY) {
       return createScaleAnimation(fromX,toX,fromY,toY,scaleDuration,true);
    }

    public static Animation createScaleAnimation(float fromX, float toX, float fromY, float toY, long duration, boolean fillAfter) {
        // A pivot of 0.5 relative to the view itself scales about the centre, so the view grows
        // equally on every side.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(fillAfter);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        scaleAnimation.setInterpolator(linearInterpolator);
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    /**
     * Unlike the scale helpers, this always fills after and uses an accelerating curve, so the
     * fade starts slowly and ends at toAlpha.
     */
    public static Animation createAddOneAnimation(float fromAlpha, float toAlpha , int duration){
        AlphaAnimation alphaAnimation=new AlphaAnimation(fromAlpha,toAlpha);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        alphaAnimation.setInterpolator(accelerateInterpolator);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }
}
