/*
 * A title container that restyles itself on selection. Selected, it gets dp_12 padding, a white
 * background and black_333333 text in each direct TextView child; unselected, it gets dp_7
 * padding, a transparent background and white_70 text. setSelected restyles only when
 * selectedString is non-empty, and that value comes from the selected_string XML attribute or from
 * select.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class PlateTitleView extends RelativeLayout {
    private String selectedString;

    public PlateTitleView(Context context) {
        this(context, null);
    }

    public PlateTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlateTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without an AttributeSet, as with the one-argument constructor, selectedString stays null
        // and setSelected never restyles until select supplies a value.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PlateTitleView);
            selectedString = attributes.getString(R.styleable.PlateTitleView_selected_string);
            attributes.recycle();
        }
    }

    private boolean canSelected() {
        return !TextUtils.isEmpty(selectedString);
    }

    @Override
    public void setSelected(boolean selected) {
        // The base selected state is always updated; only the restyle depends on canSelected.
        super.setSelected(selected);

        if (canSelected()) {
            change(selected);
        }
    }

    /**
     * Being public, this can also be called directly, and then it restyles regardless of
     * selectedString.
     */
    public void change(boolean selected) {
        int padding = getResources().getDimensionPixelOffset(selected ? R.dimen.dp_12 : R.dimen.dp_7);
        int color = getResources().getColor(selected ? R.color.white : R.color.transparent);

        setPadding(padding, padding, padding, padding);
        setBackgroundColor(color);

        invalidate();

        // Only direct children are checked; TextViews nested inside child layouts keep their
        // color.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColor(selected ? R.color.black_333333 : R.color.white_70));
            }
        }
    }

    /**
     * Passing null or an empty string disables restyling on later setSelected calls but leaves the
     * current look as it is.
     */
    public void select(String data) {
        this.selectedString = data;
    }
}
