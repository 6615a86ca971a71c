/*
 * Scales a view on both axes together with a spring overshoot, each axis starting from 1.0 toward
 * its own target over the given milliseconds.
 */
package com.owen.tvrecyclerview.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {
    /**
     * scale animator
     * @param view
     * @param scaleParam
     * @param y
     * @param duration
     */
    public static void scaleAnimator(View view,float scaleParam,float y,int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts at 1.0 even if the view is already scaled.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scaleParam);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, y);
        animatorSet.playTogether(scaleX,scaleY);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new SpringInterpolator(0.3f));
        animatorSet.start();

    }
}
