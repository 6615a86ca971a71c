package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * The "nothing here" hint of the list screens; their bindings show or hide it.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.status_empty);
    }
}
