/*
 * A text view that always draws in the default bold typeface, which init applies from both
 * constructors after the attributes are processed, replacing any typeface set in XML.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomFontTextView extends AppCompatTextView {

    /**
     * With no one-argument constructor, this view can only be built with an attribute set, as when
     * inflated from a layout.
     */
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);
        setTypeface(tf);
    }
}
