/*
 * Scrolling policy for a RecyclerView asked to bring a child on screen; Center puts the centre of
 * the child's rectangle at a fixed offset from the list's start.
 */
package solradex.baseui.misc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decides how a list scrolls to show the child that takes focus.
 */
public abstract class ChildOnScreenScroller {

    public abstract boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                          boolean immediate, boolean clipToPadding);

    /** Scrolls so that the focused child's centre sits at the given offset from the list's start. */
    public static class Center extends ChildOnScreenScroller {
        private final int mOffset;

        public Center(int offset) {
            mOffset = offset;
        }

        @Override
        public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                     boolean immediate, boolean clipToPadding) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // Without a layout manager, or with one that cannot scroll horizontally, the list
            // scrolls vertically.
            boolean horizontal = manager != null && manager.canScrollHorizontally();
            int dx = 0;
            int dy = 0;
            if (horizontal) {
                // rect is in the child's coordinates; with child left 1200, rect left 0 and width
                // 300, and offset 960, dx is 1200 + 150 - 960 = 390.
                dx = child.getLeft() + rect.left + rect.width() / 2 - mOffset;
            } else {
                dy = child.getTop() + rect.top + rect.height() / 2 - mOffset;
            }
            if (dx == 0 && dy == 0) {
                // Already centred: false tells the caller that no scroll was made.
                return false;
            }
            if (immediate) {
                parent.scrollBy(dx, dy);
            } else {
                parent.smoothScrollBy(dx, dy);
            }
            return true;
        }
    }
}
