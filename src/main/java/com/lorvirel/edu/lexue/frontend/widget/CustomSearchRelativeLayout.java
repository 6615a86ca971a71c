/*
 * Coordinates focus on a search screen made of a TvTabLayout at child 0, result lists inside child
 * 1 and an empty-state view at child 2. Whenever a descendant gains focus, the tab bar is made
 * focusable only while the first result list is scrolled to its top. When the tab bar itself gains
 * focus, a key listener sends DPAD_DOWN to the first visible of the empty view, the product list
 * or the media list.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class CustomSearchRelativeLayout extends RelativeLayout {

    public CustomSearchRelativeLayout(Context context) {
        super(context);
    }

    public CustomSearchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Super runs first, so the focus change is recorded before the tab bar's focusability is
        // adjusted.
        super.requestChildFocus(child, focused);
        TvTabLayout tabLayout = (TvTabLayout) getChildAt(0);
        // 控制recycleview显示，tab焦点突出效果
        if(child.getId()== R.id.search_result_rvs){
            // Reads the first list only (child 0 of child 1), whichever list is showing.
            int firstVisiblePosition = ((TvRecyclerView)((ViewGroup) getChildAt(1)).getChildAt(0)).getFirstVisiblePosition();
            // For example, first visible position 2 makes the tabs unfocusable, so pressing up
            // moves within the list instead of landing on the tabs.
            if(firstVisiblePosition>0){
                tabLayout.setFocusable(false);
            }else{
                tabLayout.setFocusable(true);
            }
        }
        // 监听遥控器向下按键，获取下一个可以获取焦点的控件
        if( focused.getId() == R.id.search_tablayout){
            final ViewGroup searchEmpty = (ViewGroup) getChildAt(2);
            final TvRecyclerView searchProduct = (TvRecyclerView) ((ViewGroup) getChildAt(1)).getChildAt(0);
            final TvRecyclerView searchMedia = (TvRecyclerView) ((ViewGroup) getChildAt(1)).getChildAt(1);

            // A fresh listener replaces the previous one each time the tab bar gains focus,
            // capturing the three targets found at that moment.
            tabLayout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Both the press and the release of DPAD_DOWN reach this branch. The targets
                    // are tried in the order empty, product, media; if none is visible, or for any
                    // other key, false lets default handling run.
                    if(keyCode==KeyEvent.KEYCODE_DPAD_DOWN){
                        if (searchEmpty.getVisibility() == VISIBLE) {
                            ((ViewGroup) getChildAt(2)).getChildAt(0).requestFocus();
                            return true;
                        }
                        if (searchProduct.getVisibility() == VISIBLE) {
                            searchProduct.requestFocus();
                            return true;
                        }
                        if (searchMedia.getVisibility() == VISIBLE) {
                            searchMedia.requestFocus();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

    }
}
