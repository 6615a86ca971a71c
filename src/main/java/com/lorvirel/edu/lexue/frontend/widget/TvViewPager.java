/*
 * Replaces ViewPager's private scroller by reflection with one that ignores each scroll's
 * requested duration and uses mDuration. mDuration is read at every startScroll, so
 * setScrollerDuration affects the next page change without rebuilding the pager. The default is
 * 250 ms.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose page change scrolls in a set duration (setScrollerDuration, in ms).
 */
public class TvViewPager extends ViewPager {
    private int mDuration = 250;

    public TvViewPager(Context context) {
        this(context, null);
    }

    public TvViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // If the field is missing or inaccessible, the catch keeps the stock scroller and
            // setScrollerDuration then has no effect.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, mDuration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the pager keeps its own scroll duration
        }
    }

    public void setScrollerDuration(int duration) {
        mDuration = duration;
    }
}
