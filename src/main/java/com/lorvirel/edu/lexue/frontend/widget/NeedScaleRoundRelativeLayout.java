/*
 * Scales the layout to 1.14 when a pointer hover enters and back to 1 when it leaves. The grow
 * takes 100 ms and the shrink 50 ms; focus is left alone.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout item root of the personal and menu rows: it scales up while the pointer
 * hovers over it, like NeedScaleRoundConstraintLayout.
 */
public class NeedScaleRoundRelativeLayout extends RelativeLayout {

    public NeedScaleRoundRelativeLayout(Context context) {
        super(context);
    }

    public NeedScaleRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeedScaleRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                // Scaling is about the view's pivot, by default its centre, so the item grows
                // evenly on all sides.
                animate().scaleX(1.14f).scaleY(1.14f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                break;
        }
        // super is never called and false is returned for every event, so hover events are always
        // reported as unhandled.
        return false;
    }
}
