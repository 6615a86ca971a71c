/*
 * Keeps one GradientDrawable as its background and changes its colour and corner radius in place.
 * It starts from a fixed default colour until setBgColor is called.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Corner label (discount, "new"...): text on a rounded background of the colour set by setBgColor.
 */
public class LabelView extends TextView {
    private final GradientDrawable mBackground = new GradientDrawable();

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(0xFFE53935);
        setBackground(mBackground);
    }

    public void setBgColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    public void setRadius(int radius) {
        // The radius is in pixels and applies to all four corners.
        mBackground.setCornerRadius(radius);
        invalidate();
    }
}
