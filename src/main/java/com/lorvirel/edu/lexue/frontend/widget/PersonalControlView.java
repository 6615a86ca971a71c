/*
 * A two-sided switch built from an inflated layout: a left image, a text label and a right image.
 * Every constructor runs init, which caches the three child views. changeState then updates all
 * three together to show the chosen side, and reports that side to the listener if one is set.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class PersonalControlView extends LinearLayout {
    private ImageView control_left_iv;
    private TextView control_text_tv;
    private ImageView control_right_iv;

    private boolean mControlState;
    private IOnSwitchStateChangeListener mOnSwitchStateChangeListener;

    public void setOnSwitchStateChangeListener(IOnSwitchStateChangeListener onSwitchStateChangeListener) {
        mOnSwitchStateChangeListener = onSwitchStateChangeListener;
    }

    public PersonalControlView(Context context) {
        super(context);
        init(context);
    }

    public PersonalControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersonalControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, the layout's views are added under this LinearLayout and the
        // returned view is this one, so the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.personal_control_view, this, true);

        control_left_iv = view.findViewById(R.id.control_left_iv);
        control_text_tv = view.findViewById(R.id.control_text_tv);
        control_right_iv = view.findViewById(R.id.control_right_iv);
    }

    /**
     * With isLeft true, the plain left image pairs with the selected right image and the label
     * "打开"; false swaps both images and shows "关闭". The text color is orange in both cases.
     */
    public void changeState(boolean isLeft) {
        control_left_iv.setImageResource(isLeft ? R.drawable.control_left : R.drawable.control_left_select);
        control_text_tv.setText(isLeft ? "打开" : "关闭");
        control_text_tv.setTextColor(getResources().getColor(R.color.color_orange));
        control_right_iv.setImageResource(isLeft ? R.drawable.control_right_select : R.drawable.control_right);

        // The listener is optional; it is called after the views change, on every call, even when
        // the side is the same as before.
        if (mOnSwitchStateChangeListener != null) {
            mOnSwitchStateChangeListener.onChange(isLeft);
        }
    }

    public interface IOnSwitchStateChangeListener {
        void onChange(boolean isLeft);
    }
}
