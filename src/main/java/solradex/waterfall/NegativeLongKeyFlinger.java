/*
 * Sends each key the page sees before the IME straight to a NegativeLongKeySmoothScroller, whose
 * answer decides whether the key is consumed. It also acts as that scroller's IFlyableView,
 * forwarding fling, scroll state, layout state and context to the wrapped RecyclerView.
 */
package solradex.waterfall;

import android.content.Context;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the page's keys through a NegativeLongKeySmoothScroller, which throttles held vertical
 * keys.
 */
class NegativeLongKeyFlinger extends RecycleViewFlinger implements AbsRecycleViewSmoothFlinger.IFlyableView {
    final NegativeLongKeySmoothScroller mScroller;

    NegativeLongKeyFlinger(RecyclerView recyclerView, AbsFocusDispatcher focusDispatcher) {
        super(recyclerView, focusDispatcher);
        // Built after super so that mRecyclerView, which the IFlyableView methods read, is already
        // set.
        mScroller = new NegativeLongKeySmoothScroller(this);
    }

    @Override
    boolean dispatchKeyEventPreIme(KeyEvent event) {
        return mScroller.takeDispatchKeyEventPreIme(event);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return mRecyclerView.fling(velocityX, velocityY);
    }

    @Override
    public boolean isScrolling() {
        return mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public boolean isInLayout() {
        return mRecyclerView.isInLayout();
    }

    @Override
    public Context getContext() {
        return mRecyclerView.getContext();
    }
}
