/*
 * Damped-sine easing whose swings overshoot 1 and settle; factor sets the swing period.
 */
package com.owen.tvrecyclerview.utils;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    private float factor;

    public SpringInterpolator(float factor){
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        // Input 0 gives sin(-π/2)+1 = 0; input 1 gives about 1.
        return (float)(Math.pow(2,-10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
