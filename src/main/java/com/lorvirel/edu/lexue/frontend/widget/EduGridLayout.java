/*
 * A GridLayout that scales focused items, marks them selected, reports focus and clicks to an
 * OnItemListener, and draws the focused child last so it sits on top. Space children can pad the
 * grid. When isKeepSpace is on, getChildNumber counts only non-Space children and records where
 * the first four Spaces sit in space_indexs. getIndexOfChild and getChildWithIndex use those
 * records to convert between item positions and child indexes, so getChildNumber must run before
 * the conversions apply any shift. Listeners are attached per child by addChildView, or to all
 * current items by setOnItemLisetener.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Space;

public class EduGridLayout extends GridLayout implements View.OnFocusChangeListener, View.OnClickListener  {
    /**
     * Child indexes of the first four Space children, filled by getChildNumber. They stay all zero
     * until then, which disables the shifting.
     */
    private int[] space_indexs = new int[4];
    private OnItemListener mItemListener = null;
    private int position = 0;
    public boolean isShowAnim = true;
    private boolean isKeepSpace = true;



    public EduGridLayout(Context context) {
        super(context);
    }
    public EduGridLayout(Context context,AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor enables custom drawing order, so getChildDrawingOrder is consulted
        // only for views created with attributes.
        this.setChildrenDrawingOrderEnabled(true);
    }

    public boolean isShowAnim() {
        return isShowAnim;
    }

    public void setShowAnim(boolean showAnim) {
        isShowAnim = showAnim;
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
        // Swaps the focused child with the last drawing slot. For example, with 5 children and
        // focus on child 1, slot 4 draws child 1 and slot 1 draws child 4. With nothing focused,
        // indexOfChild gives -1 and the order is unchanged.
        position = getRealIndexOfFocusedChild();
        if (position >= 0) {
            if (i == childCount - 1) {
                // Keeps the returned index inside the range the framework passed in.
                if (position > i) {
                    position = i;
                }
                return position;// 如果是最后一个Child，显示为第position个
            } else if (i == position) {
                return childCount - 1;// 如果是焦点Child，则显示为第childCount-1个
            }
        }

        return i; // 这里应同原顺序相同
    }

    public int getRealIndexOfFocusedChild(){
        return indexOfChild(getFocusedChild());
    }

    public int getIndexOfFocusedChild(){
        return getIndexOfChild(getFocusedChild());
    }

    public int getIndexOfChild(View curView){
        // With Space padding active (the third recorded Space index is above 3), children before
        // that Space shift back by 2, later ones by 3, and index 0 maps to -1. For example, with
        // Spaces at 0, 1 and 6, child 3 becomes item 1 and child 8 becomes item 5.
        int tempIndex = indexOfChild(curView);
        if(isKeepSpace && space_indexs[2]>3){
            if(tempIndex > 0 && tempIndex < space_indexs[2]){
                tempIndex = tempIndex -2;
            }else if(tempIndex > 0){
                tempIndex = tempIndex -3;
            }else{
                tempIndex = -1;
            }

        }
        return tempIndex;
    }


    public int getChildNumber(){
        int count = getChildCount();
        if(isKeepSpace){
            // Starts at -1 so the first Space is stored in slot 0. Spaces past the fourth are not
            // recorded but still reduce the count.
            int tempSpaceCount = -1;
            for(int i=0;i<getChildCount();i++){
                View view = getChildAt(i);
                if (view instanceof Space) {
                    count--;
                    tempSpaceCount++;
                    if(tempSpaceCount<4){
                        space_indexs[tempSpaceCount] = i;
                    }

                }
            }
        }
        return count;
    }

    /**
     *返回当前child View所属行号
     *<注> 只适用于item 数量很多,即横向中间三列不会出现space的情况
     * @param position
     * @return
     */
    public int getRowAtPoint(int position){
        // Each row holds getColumnCount() - 2 items and rows count from 1. With 6 columns,
        // position 9 gives 9/4 + 1 = 3.
        return position / (getColumnCount() -2) + 1;
    }

    public int getRowCounts(){
        // Ceiling division: 10 items in rows of 4 give 3 rows.
        int rows = getChildNumber() % (getColumnCount() -2) == 0 ? getChildNumber() / (getColumnCount() -2)
                : getChildNumber() / (getColumnCount() -2) + 1 ;
        return rows;
    }

    public View getChildWithIndex(int index){
        // Returns null past the last item. The inverse of getIndexOfChild: items before the third
        // Space are offset by 2, later ones by 3.
        if (index >= getChildNumber()) return null;
        if(isKeepSpace && space_indexs[2]>3){
            if(index < space_indexs[2]-2){
                return getChildAt(index+2);
            }else{
                return getChildAt(index+3);
            }
        }else{
            return getChildAt(index);
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if(isShowAnim){
                v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
            }

            if (mItemListener != null) {
                // Reports the item position from getIndexOfChild, not the raw child index.
                mItemListener.onItemSelected(this, v, getIndexOfChild(v));
            }
            v.setSelected(true);
        } else {
            if(isShowAnim){
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
            }
            v.setSelected(false);
        }
        if(isShowAnim){
            this.requestLayout();
        }

    }

    @Override
    public void onClick(View v) {

        if (mItemListener != null) {
            mItemListener.onItemClick(this, v, getIndexOfChild(v));
        }

    }

    public void addChildView(View view){
        if(view != null){
            // Children added with a plain addView get no callbacks until setOnItemLisetener runs.
            view.setOnFocusChangeListener(this);
            view.setOnClickListener(this);
            addView(view);
        }
    }

    public void setOnItemLisetener(OnItemListener l) {
        // A null listener is ignored and the previous one is kept. Listeners are attached by item
        // position, so Space children get none.
        if(l != null){
            mItemListener = l;
            int count = getChildNumber();
            for (int x = 0; x < count; x++) {
                View view = getChildWithIndex(x);
                if(view != null){
                    view.setOnFocusChangeListener(this);
                    view.setOnClickListener(this);
                }
            }
        }

    }



}
