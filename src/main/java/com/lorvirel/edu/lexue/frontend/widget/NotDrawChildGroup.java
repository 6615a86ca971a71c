/*
 * Holds child views without ever positioning them: onLayout is empty, so this group gives its
 * children no bounds of their own.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class NotDrawChildGroup extends ViewGroup {

    public NotDrawChildGroup(Context context) {
        super(context);
    }

    public NotDrawChildGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are intentionally not laid out.
    }
}
