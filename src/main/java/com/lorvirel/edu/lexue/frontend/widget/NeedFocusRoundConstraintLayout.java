/*
 * Moves input focus to this rounded layout as soon as a pointer starts hovering over it, then
 * hands the event to the superclass unchanged.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundConstraintLayout;

public class NeedFocusRoundConstraintLayout extends RoundConstraintLayout {
    public NeedFocusRoundConstraintLayout(Context context) {
        super(context);
    }

    public NeedFocusRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeedFocusRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                // Only hover enter requests focus; moving over the layout or leaving it does not
                // clear focus.
                requestFocus();
                break;
        }

        return super.onGenericMotionEvent(event);
    }
}
