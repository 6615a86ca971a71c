/*
 * A ScrollView that replaces arrow-key vertical scrolling with fixed-size steps driven by its own
 * row counter. The counter `row` starts at 1 and is kept between 1 and the static row count held
 * by PaidLinearLayout, so PaidLinearLayout.setCountRow has to run before key presses can move it
 * forward. Up and down presses either step by a height taken from a dimension resource or jump
 * back to the top, and every other case goes to the default ScrollView handling.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lidroid.xutils.util.LogUtils;

public class ControlScrollView extends ScrollView {
    private int row = 1;
    boolean isScroll = true;

    public ControlScrollView(Context context) {
        super(context);
        LogUtils.i("ControlScrollView1");
    }

    public ControlScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LogUtils.i("ControlScrollView2");
    }

    public ControlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtils.i("ControlScrollView3");
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    /**
     * The resource dimension is returned in pixels and then divided by density, and that number is
     * scrolled as pixels. For example, 400px at density 2 gives a 200px step.
     */
    private int getScrollHeight() {
        float density = getContext().getResources().getDisplayMetrics().density;
        int scroll = (int) (getResources().getDimension(R.dimen.scroll) / density);
        return scroll;
    }

    @Override
    public boolean arrowScroll(int direction) {
        boolean result = false;
        int scrollY = getScrollHeight();

        switch (direction) {
            case View.FOCUS_UP:
                // When the counter is on the last row, this up press only lowers the counter and
                // then falls through to the default arrowScroll, so no step scroll happens.
                if (row == PaidLinearLayout.getCountRow()) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
                --row;
                if (row < 1) {
                    row = 1;
                }
                LogUtils.i("up=" + row + "       scrollY=" + scrollY);
                if (isScroll) {
                    // Rows 1 and 2 snap to the top instead of stepping up. For example, an up
                    // press from row 3 sets row to 2 and scrolls to y=0.
                    if (row <= 2) {
                        smoothScrollTo(0, 0);
                        // Returning here skips super.arrowScroll, so the default scroll and focus
                        // move never run for this press.
                        return result;
                    } else if (row > 2) {

                        smoothScrollBy(0, -scrollY);
                        return result;
                    }
                }

                break;
            case View.FOCUS_DOWN:
                ++row;
                // The counter is clamped to the total row count. With 4 rows, a down press on row
                // 4 leaves row at 4, but since 4 > 2 it still scrolls another step.
                if (row > PaidLinearLayout.getCountRow()) {
                    row = PaidLinearLayout.getCountRow();
                }
                LogUtils.i("down=" + row + "       scrollY=" + scrollY);
                // Rows 1 and 2 do not step down and instead fall through to the default
                // arrowScroll.
                if (row > 2) {

                    smoothScrollBy(0, scrollY);
                    return result;
                }

                break;

            default:
                break;

        }
        result = super.arrowScroll(direction);
        return result;
    }

}
