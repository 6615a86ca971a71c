/*
 * Adapts RoundImageView to the calls the older list items make, forwarding a float corner radius
 * and a drawable to its own setters.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

/**
 * The rounded poster of the older list items: the round-corner ImageView of widget.roundView.
 */
public class RoundedImageView extends RoundImageView {

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        // The cast truncates: a radius of 7.9f becomes 7.
        setRadius((int) radius);
    }

    public void setImageByDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }
}
