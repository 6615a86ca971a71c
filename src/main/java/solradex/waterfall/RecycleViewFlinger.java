package solradex.waterfall;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Key-driven scrolling of a page: it sees the page's keys before the IME and makes the scrolls
 * that bring focused rows on screen.
 */
abstract class RecycleViewFlinger {
    final RecyclerView mRecyclerView;
    AbsFocusDispatcher mFocusDispatcher;

    RecycleViewFlinger(RecyclerView recyclerView, AbsFocusDispatcher focusDispatcher) {
        mRecyclerView = recyclerView;
        mFocusDispatcher = focusDispatcher;
    }

    void setFocusDispatcher(AbsFocusDispatcher focusDispatcher) {
        mFocusDispatcher = focusDispatcher;
    }

    /**
     * @return true when the key is consumed
     */
    abstract boolean dispatchKeyEventPreIme(KeyEvent event);

    void scrollByToMakeChildVisible(RecyclerView parent, View child, int dx, int dy) {
        parent.smoothScrollBy(dx, dy);
    }
}
