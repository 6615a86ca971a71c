package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Top-bar button of the home screen (personal, settings).
 */
public class IconButton extends Button {
    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
