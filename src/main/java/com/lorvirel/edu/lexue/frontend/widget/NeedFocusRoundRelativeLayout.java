/*
 * Turns a pointer hover entering the layout into a focus request, so pointer movement moves the
 * focus too. Three constructors cover code and XML inflation.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout item root of the home activity rows: the pointer entering it takes focus,
 * like NeedFocusRoundConstraintLayout.
 */
public class NeedFocusRoundRelativeLayout extends RelativeLayout {

    public NeedFocusRoundRelativeLayout(Context context) {
        super(context);
    }

    public NeedFocusRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeedFocusRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_ENTER) {
            // requestFocus does nothing unless the layout is focusable. The event still goes to
            // super, so normal hover handling goes on.
            requestFocus();
        }
        return super.onGenericMotionEvent(event);
    }
}
