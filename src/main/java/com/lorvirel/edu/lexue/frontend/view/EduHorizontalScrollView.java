/*
 * A HorizontalScrollView that lets an outside listener take arrow-key scrolling before the default
 * handling runs. The listener receives the direction and this view. Returning true consumes the
 * press, while returning false, or having no listener, falls back to HorizontalScrollView's own
 * arrowScroll.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.lidroid.xutils.util.LogUtils;

public class EduHorizontalScrollView extends HorizontalScrollView {
    private final String TAG = EduHorizontalScrollView.class.getSimpleName() + ":::";
    private OnArrowScrollListneter mOnArrowScrollListneter;

    public EduHorizontalScrollView(Context context) {
        super(context);
    }

    public EduHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EduHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This constructor needs API level 21 because it calls the four-argument super constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EduHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean arrowScroll(int direction) {
        LogUtils.i(TAG + "arrowScroll...direction=" + direction);
        if (mOnArrowScrollListneter != null) {
            if (mOnArrowScrollListneter.arrowScroll(direction, this))
                return true;
        }
        return super.arrowScroll(direction);
    }

    public void setOnArrowScrollListneter(OnArrowScrollListneter listneter) {
        mOnArrowScrollListneter = listneter;
    }

    /**
     * An implementation returns true when it has handled the move itself, which makes the view
     * skip its own scroll and focus change.
     */
    public interface OnArrowScrollListneter {
        boolean arrowScroll(int direction, EduHorizontalScrollView scrollView);
    }
}
