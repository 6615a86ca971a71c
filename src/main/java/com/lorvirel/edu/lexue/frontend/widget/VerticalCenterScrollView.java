/*
 * A ScrollView that, on each arrow scroll, smoothly scrolls so that the point one focused-item
 * height beyond the focused child sits at the vertical centre.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class VerticalCenterScrollView extends ScrollView{
    DisplayMetrics dm =getResources().getDisplayMetrics();
    private ViewGroup childLayout;
    public VerticalCenterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean arrowScroll(int direction) {
        childLayout = (ViewGroup)getChildAt(0);
        if(childLayout !=null){
            View focusedView = childLayout.getFocusedChild();
            if(focusedView!=null){
                int focusHeight = focusedView.getMeasuredHeight();
                int focusTop = focusedView.getTop();

                // FOCUS_DOWN shifts the top down by one item height, and any other direction
                // shifts it up. For height 100, top 400, down and a 600 viewport: scrollY = 50 +
                // 500 - 300 = 250.
                int offset =direction==View.FOCUS_DOWN?focusHeight:-focusHeight;
                focusTop+=offset;

                int scrollY = focusHeight/2+focusTop-(getMeasuredHeight()/2);
                smoothScrollTo(0,scrollY);
            }
        }

        // Returns false in every case, telling the caller that the arrow was not handled here.
        return false;
    }
}
