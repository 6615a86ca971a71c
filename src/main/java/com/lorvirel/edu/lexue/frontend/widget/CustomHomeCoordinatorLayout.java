/*
 * Manages D-pad focus on the home screen between a tab bar in the header and the page list inside
 * the view pager. requestChildFocus records the focused view, blocks header focus while the pager
 * holds focus, and hooks the page's TvRecyclerView so that pressing up at its top calls
 * tabRequestFocus. Back, escape and a hover at y zero also send focus to the tabs and clear the
 * focus remembered by MemoryFocusUtil. An enter or center key-down clicks the recorded view
 * directly, and key-up events are consumed.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;
import com.owen.tvrecyclerview.utils.MemoryFocusUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class CustomHomeCoordinatorLayout extends CoordinatorLayout {

    /**
     * Last focused descendant reported through requestChildFocus, used as the click target for
     * enter and center keys; null until some child takes focus.
     */
    private View mFocuseView;

    public CustomHomeCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomHomeCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHomeCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Runs for both the press and the release of back or escape, because the key-up check
        // comes after this block.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            tabRequestFocus();
            MemoryFocusUtil.getInstance().clear();
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                && mFocuseView != null) {
            // callOnClick only exists from API 15, hence the SDK check; the key-down still goes on
            // to super afterwards.
            mFocuseView.callOnClick();
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void requestChildFocus(View child, View focused) {
        mFocuseView = focused;
        if( child.getId() ==R.id.viewPager){
            ViewGroup coordinatorLayout= (ViewGroup) getChildAt(0);
            // keep the header from taking focus while the pager content is focused
            coordinatorLayout.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            // Takes the ancestor three levels above the focused view; if that is not a
            // TvRecyclerView, no border listener is installed.
            ViewGroup pageList = (ViewGroup) focused.getParent().getParent().getParent();
            if(pageList instanceof TvRecyclerView){
                final TvRecyclerView thisRv = ((TvRecyclerView) pageList);
                // moving up from the top of the list returns focus to the tabs
                thisRv.setOnBorderListener(new TvRecyclerView.OnBorderListener() {
                    @Override
                    public boolean onBorder(View view, int direction) {
                        int firstVisiblePosition = thisRv.getFirstVisiblePosition();
                        // If the list is scrolled, for example first visible position 3, the
                        // border event is left to the list and focus stays inside it.
                        if(firstVisiblePosition>0){
                            return false;
                        }
                        if(direction == View.FOCUS_UP){
                            tabRequestFocus();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
        super.requestChildFocus(child, focused);
    }

    /**
     * Moves focus back to the tab bar.
     * */
    private void tabRequestFocus(){

        // Undoes the FOCUS_BLOCK_DESCENDANTS set in requestChildFocus before asking the tab to
        // focus. The fixed indexes tie this to the layout: child 0 of this view, then its child 1,
        // then child 0, then child 1, which must be the TvTabLayout.
        ViewGroup coordinatorLayout= (ViewGroup) getChildAt(0);
        coordinatorLayout.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        ViewGroup tabLayout = (ViewGroup) coordinatorLayout.getChildAt(1);
        ViewGroup frameLayout = (ViewGroup) tabLayout.getChildAt(0);
        View tabView = frameLayout.getChildAt(1);
        if(tabView instanceof TvTabLayout){
            tabView.requestFocus();
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // A hover exactly on the top edge (y equal to 0) sends focus back to the tabs, as back
        // does.
        if(event.getY()==0f){
            tabRequestFocus();
            MemoryFocusUtil.getInstance().clear();
        }
        return super.onHoverEvent(event);
    }
}
