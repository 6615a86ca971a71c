package com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * A Button whose optional drawable, read from the select_drawable attribute, appears on the left
 * only while it is selected. CenterDrawableHelper centers the drawable together with the text on
 * each draw. Hovering moves focus to the button, and leaving clears it.
 */
public class SelectButton extends Button {

    /**
     * Stays null when the view is built without attributes or the attribute is absent. In that
     * case select(true) shows nothing.
     */
    private Drawable drawable;

    public SelectButton(Context context) {
        this(context, null);
    }

    public SelectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (null != attrs) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectButton);
            drawable = array.getDrawable(R.styleable.SelectButton_select_drawable);
            array.recycle();
        }

        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        setCompoundDrawablePadding(5);
        // Starts with the attribute drawable, or null, on the left. select(true) later gives it
        // bounds sized to the text.
        setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CenterDrawableHelper.preDraw(this, canvas);
        super.onDraw(canvas);
    }

    private boolean selected;

    public void select(boolean selected) {
        this.selected = selected;

        // Shows the drawable only when one came from attributes. It is sized as a square of the
        // text size, so 24 px text gives 24 x 24.
        if (selected && drawable != null) {
            drawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
            setCompoundDrawables(drawable, null, null, null);
        } else {
            setCompoundDrawables(null, null, null, null);
        }

        // A layout pass is needed because adding or removing the drawable changes the content
        // width that the view measures.
        requestLayout();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER: {
                requestFocus();
                break;
            }
            case MotionEvent.ACTION_HOVER_EXIT: {
                clearFocus();
                break;
            }
        }

        // Returns false even for hover enter and exit, so the event is reported as unhandled after
        // the focus change.
        return false;
    }

}
