/*
 * Reports to a registered listener, on every scroll change, whether this WebView is within 10
 * pixels of the bottom of its scaled content. The listener is set through
 * setOnCustomScrollChangeListener or the public field. While it is null, scrolling still works but
 * nothing is reported.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollChangeLisWebView extends WebView {

    public interface ScrollInterface {
        void onScrollBottom(boolean scrollBottom);
    }

    public ScrollInterface mScrollInterface;

    public ScrollChangeLisWebView(Context context) {
        super(context);
    }

    public ScrollChangeLisWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeLisWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener there is no one to notify, so the bottom check is skipped.
        if (mScrollInterface == null) {
            return;
        }
        // Reports "at bottom" when less than 10px of content remain below the visible area
        if((getContentHeight()*getScale())-(getHeight()+getScrollY()) < 10) {
            // Example: content height 1000 at scale 1.5 is 1500px, and with view height 800 and
            // scrollY 695 the remainder is 1500-1495=5, which is under 10, so true is sent.
            mScrollInterface.onScrollBottom(true);
        } else {
            // False is sent on every other scroll, so the listener gets a report on each change,
            // not just when the state flips.
            mScrollInterface.onScrollBottom(false);
        }
    }

    public void setOnCustomScrollChangeListener(ScrollInterface scrollInterface) {
        this.mScrollInterface = scrollInterface;
    }

}
