/*
 * A plain ScrollView subclass with the two standard constructors; it adds no behaviour, so its
 * scrolling and focus handling are ScrollView's own.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroll container of the zone detail screen.
 */
public class TvVerticalScrollView extends ScrollView {
    public TvVerticalScrollView(Context context) {
        super(context);
    }

    public TvVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
