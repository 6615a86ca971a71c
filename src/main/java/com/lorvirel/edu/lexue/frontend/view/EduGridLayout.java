/*
 * A GridLayout used as a focusable item grid. Each child gets this class as its focus and click
 * listener, which scales the focused child up, marks it selected, and reports its item index to an
 * OnItemListener. The drawing order is changed so the focused child is drawn last and its enlarged
 * size covers its neighbours. When isKeepSpace is on, Space children count as filler:
 * getChildNumber counts only non-Space children and records where the first four Spaces sit in
 * space_indexs. getIndexOfChild and getChildWithIndex then use those positions to map between
 * child positions and item indices, so getChildNumber has to run before those mappings take
 * effect.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Space;

import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;

public class EduGridLayout extends GridLayout
        implements View.OnFocusChangeListener, View.OnClickListener {
    private OnItemListener mItemListener = null;
    /**
     * Holds the child positions of the first four Space children, filled in by getChildNumber.
     * Until that runs, slot 2 is 0, so both index mappings leave indices unchanged.
     */
    private int[] space_indexs = new int[4];
    private int position = 0;
    public boolean isShowAnim = true;
    public boolean isPlaySound = true;
    private boolean isKeepSpace = true;

    public EduGridLayout(Context context) {
        super(context);
    }

    public EduGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor turns on the custom drawing order. A grid built with the
        // one-argument constructor draws its children in normal order.
        setChildrenDrawingOrderEnabled(true);
    }

    public boolean isShowAnim() {
        return isShowAnim;
    }

    public void setShowAnim(boolean showAnim) {
        isShowAnim = showAnim;
    }

    public boolean isPlaySound() {
        return isPlaySound;
    }

    public void setPlaySound(boolean playSound) {
        isPlaySound = playSound;
    }

    public boolean isKeepSpace() {
        return isKeepSpace;
    }

    public void setKeepSpace(boolean keepSpace) {
        isKeepSpace = keepSpace;
    }

    @Override
    protected void setChildrenDrawingOrderEnabled(boolean enabled) {
        super.setChildrenDrawingOrderEnabled(enabled);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // This swaps the focused child with the last drawing slot. With 5 children and focus on
        // child 1, i=1 returns 4 and i=4 returns 1. With no focus, the index is -1 and the normal
        // order is kept.
        position = getRealIndexOfFocusedChild();
        if (position >= 0) {
            if (i == childCount - 1) {
                if (position > i)
                    position = i;
                return position;
            }

            if (i == position)
                return childCount - 1;
        }
        return i;
    }

    /* ====================================================
    *   第一个元素需要加上前置元素的个数
    *  =====================================================*/
    /**
     * 获取选中元素的真实下标
     */
    public int getRealIndexOfFocusedChild() {
        View focusedView = this.getFocusedChild();
        return this.indexOfChild(focusedView);
    }

    /**
     * 获取选中元素的实际下标
     */
    public int getIndexOfFocusedChild() {
        return getIndexOfChild(getFocusedChild());
    }

    public int getIndexOfChild(View view) {
        int tempIndex = indexOfChild(view);
        // The shift applies only when the third recorded Space sits past position 3. Positions
        // before it lose 2, later positions lose 3, and position 0 becomes -1. For example, with
        // Spaces at 0, 1 and 6, child 5 is item 3 and child 7 is item 4.
        if (isKeepSpace && space_indexs[2] > 3) {
            if (tempIndex > 0 && tempIndex < space_indexs[2]) {
                tempIndex -= 2;
            } else if (tempIndex > 0) {
                tempIndex -= 3;
            } else {
                tempIndex = -1;
            }
        }
        return tempIndex;
    }

    public int getChildNumber() {
        int count = getChildCount();
        if (isKeepSpace) {
            // The counter starts at -1 so the first Space goes into slot 0. Spaces after the
            // fourth still lower the count but are not recorded.
            int tempSpaceCount = -1;
            View view;
            for (int i = 0; i < getChildCount(); i++) {
                view = getChildAt(i);
                if (view instanceof Space) {
                    count--;
                    tempSpaceCount++;
                    if (tempSpaceCount < 4) {
                        space_indexs[tempSpaceCount] = i;
                    }
                }
            }
        }
        return count;
    }

    /**
     * 根据下标获取当前下标所处的行数,下标从1开始
     */
    public int getRowAtPoint(int position) {
        // Rows are computed over getColumnCount()-2 usable columns and are 1-based. For example,
        // with 6 columns, index 5 gives 5/4+1 = 2. A column count of 2 divides by zero.
        return position / (this.getColumnCount() - 2) + 1;
    }

    /**
     * 获取总行数
     */

    public int getRowCounts() {
        // This is a ceiling division of the item count by the usable columns. For example, 9 items
        // with 6 columns gives 9/4 = 2, plus 1 for the remainder, so 3 rows.
        return getChildNumber() % (this.getColumnCount() - 2) == 0 ?
                getChildNumber() / (this.getColumnCount() - 2) : getChildNumber() / (this.getColumnCount() - 2) + 1;
    }

    /**
     * 根据下标获取item
     */
    public View getChildWithIndex(int index) {
        // This is the inverse of getIndexOfChild. Items below space_indexs[2]-2 move up by 2 and
        // the rest by 3, so with Spaces at 0, 1 and 6, item 3 maps to child 5 and item 4 to child
        // 7.
        if (index >= getChildNumber()) {
            return null;
        }
        int location = index;
        if (isKeepSpace && space_indexs[2] > 3) {
            if (index < space_indexs[2] - 2) {
                location = index + 2;
            } else {
                location = index + 3;
            }
        }
        return getChildAt(location);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (isShowAnim)
                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
            // The reported index comes from getIndexOfChild, so it can be -1 when the space
            // mapping is on and child 0 takes focus.
            if (mItemListener != null)
                mItemListener.onItemSelected(this, v, getIndexOfChild(v));
            v.setSelected(true);
        } else {
            if (isShowAnim)
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
            v.setSelected(false);
        }
        if (isShowAnim)
            requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (mItemListener != null)
            mItemListener.onItemClick(this, v, getIndexOfChild(v));
    }

    public void addChildView(View view) {
        if (view != null) {
            view.setOnFocusChangeListener(this);
            view.setOnClickListener(this);
            addView(view);
        }
    }

    public void setOnItemLisetener(OnItemListener listener) {
        if (listener != null) {
            // With sound on, the listener is wrapped through FocusedSoundProxy.bind and cast back,
            // so every callback passes through that proxy.
            if (isPlaySound) {
                FocusedSoundProxy proxy = new FocusedSoundProxy();
                mItemListener = (OnItemListener) proxy.bind(listener, getContext());
            } else {
                mItemListener = listener;
            }
            // This re-attaches the focus and click listeners to every item child, including ones
            // not added through addChildView. A null listener changes nothing.
            int count = getChildNumber();
            View view = null;
            for (int x = 0; x < count; x++) {
                view = getChildWithIndex(x);
                if (view != null) {
                    view.setOnFocusChangeListener(this);
                    view.setOnClickListener(this);
                }
            }
        }
    }
}
