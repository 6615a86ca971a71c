/*
 * Highlights this rounded layout under a hovering pointer: it switches the stroke to the focus
 * color and grows the layout to 114 percent over 100 ms. On exit it restores a transparent stroke
 * and normal size over 50 ms.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundConstraintLayout;

public class NeedScaleRoundConstraintLayout extends RoundConstraintLayout {


    public NeedScaleRoundConstraintLayout(Context context) {
        super(context);
    }

    public NeedScaleRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeedScaleRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                // The focus color is read from the inherited helper field.
                setStrokeColor(mRCHelper.mFocusStrokeColor);
                animate().scaleX(1.14f)
                        .scaleY(1.14f)
                        .setDuration(100).start();
                break;

            case MotionEvent.ACTION_HOVER_EXIT:
                setStrokeColor(Color.TRANSPARENT);
                animate().scaleX(1f)
                        .scaleY(1f)
                        .setDuration(50).start();
                break;
        }
        // Returns false for every generic motion event, including the hover cases, and never calls
        // the superclass.
        return false;
    }


}
