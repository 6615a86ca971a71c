/*
 * A HorizontalScrollView that lets an outside listener take over arrow-key scrolling. arrowScroll
 * logs the direction and offers it to the registered listener. It falls back to the normal scroll
 * step when there is no listener or the listener returns false.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.HorizontalScrollView;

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

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EduHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean arrowScroll(int direction) {
        Log.i(TAG,"arrowScroll...direction="+direction);
        // A true return means the listener handled the move, so the default focus and scroll step
        // is skipped.
        if(mOnArrowScrollListneter != null
                && mOnArrowScrollListneter.arrowScroll(direction,this)){
            return true;
        }
        return super.arrowScroll(direction);

    }

    /**
     * Passing null restores the default arrow handling.
     */
    public void setOnArrowScrollListneter(OnArrowScrollListneter listneter){
        mOnArrowScrollListneter = listneter;
    }

    public interface OnArrowScrollListneter{
        /**
         * Receives the direction passed to arrowScroll and this view. Returning true consumes the
         * key.
         */
        boolean arrowScroll(int direction,EduHorizontalScrollView scrollView);
    }
}
