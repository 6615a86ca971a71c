package solradex.waterfall;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Focus handling of a WaterfallPageView: keeps the focused row clear of the page edges, tells the
 * focus-search listener when a search finds nothing left in the page, and brings focus back to the
 * last focused view when the page takes focus again.
 */
public class DefaultFocusDispatcher extends AbsFocusDispatcher {
    final WaterfallPageView wv;

    public DefaultFocusDispatcher(WaterfallPageView wv) {
        this.wv = wv;
    }

    @Override
    protected View takeWaterfallFocusSearch(View focused, int direction) {
        if (focusSearchListener != null) {
            View intercepted = focusSearchListener.onInterceptFocusSearch(wv, focused, direction);
            if (intercepted != null) {
                return intercepted;
            }
        }
        if (focused == null) {
            return null;
        }
        boolean horizontal = direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT;
        View row = wv.findContainingItemView(focused);
        View next;
        boolean failed;
        if (horizontal && disableHorizontalFocusSearch && row instanceof android.view.ViewGroup) {
            next = FocusFinder.getInstance().findNextFocus((android.view.ViewGroup) row, focused, direction);
            failed = next == null;
        } else {
            next = FocusFinder.getInstance().findNextFocus(wv, focused, direction);
            failed = next == null && (horizontal || !wv.canScrollVertically(direction == View.FOCUS_DOWN ? 1 : -1));
        }
        if (next != null) {
            return next;
        }
        if (failed && focusSearchListener != null) {
            int position = row == null ? -1 : wv.getChildAdapterPosition(row);
            View result = focusSearchListener.onFocusSearchFailedBeforeSuperCall(wv, null, focused, direction, position);
            if (result != null) {
                return result;
            }
            if (focusSearchListener.isLockFocusOnSearchFailed(wv, null, focused, position, direction)) {
                return focused;
            }
        }
        return null;
    }

    /**
     * The scroll that keeps the child at least thresholdScrollVertical px inside the page's top and
     * bottom edges. Example: page 1000 px high, child from 900 to 1100 gives dy = 1100 - 800 = 300.
     * A child taller than the band is aligned at the band's top.
     */
    @Override
    protected int getDyOfRequestChildRectangleOnScreenInLayoutManager(RecyclerView parent, View child, Rect rect,
                                                                   boolean immediate, boolean focusedChildVisible) {
        if (mScrollToFocusCallback != null) {
            if (mScrollToFocusCallback.onRequestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)) {
                return 0;
            }
            View target = mScrollToFocusCallback.getScrollToFocusTarget(parent, child);
            if (target != null) {
                child = target;
                rect = new Rect(0, 0, target.getWidth(), target.getHeight());
            }
        }
        int bandTop = parent.getPaddingTop() + thresholdScrollVertical;
        int bandBottom = parent.getHeight() - parent.getPaddingBottom() - thresholdScrollVertical;
        int childTop = child.getTop() + rect.top - child.getScrollY();
        int childBottom = childTop + rect.height();
        if (childTop < bandTop || childBottom - childTop > bandBottom - bandTop) {
            return childTop - bandTop;
        }
        if (childBottom > bandBottom) {
            return childBottom - bandBottom;
        }
        return 0;
    }

    /**
     * Focus entering the page goes back to the view that had it last, while that view is still
     * shown in this page.
     */
    @Override
    protected boolean requestFocusInPage(int direction, Rect previouslyFocusedRect) {
        if (focusedView != null && focusedView.isAttachedToWindow() && focusedView.isShown()
                && wv.findContainingItemView(focusedView) != null) {
            return focusedView.requestFocus();
        }
        return false;
    }

    @Override
    protected View onFocusSearchInPageView(int direction) {
        return null;
    }

    @Override
    protected View onInterceptFocusSearchInLayoutManager(View focused, int orientation) {
        return null;
    }

    /**
     * Row-wise moves in a FlowLayout: left and right move inside the focused child first, then
     * step along the row; up and down go to the adjacent row's child nearest in x. Moves past the
     * layout's edges are left to the page.
     */
    public static class FlowLayoutFocusDispatcher implements FlowLayout.FocusListener {
        @Override
        public View onFlowLayoutInterceptFocusSearch(FlowLayout father, int direction, FlowLayout.Rows rows) {
            return null;
        }

        @Override
        public View onFlowLayoutInterceptFocusSearch(FlowLayout father, View currentFocused, int direction, FlowLayout.Rows rows) {
            View child = currentFocused;
            while (child != null && child.getParent() != father) {
                child = child.getParent() instanceof View ? (View) child.getParent() : null;
            }
            int row = child == null ? -1 : rows.findRowNumberByView(child);
            if (row < 0) {
                return null;
            }
            int index = rows.findIndexOfRow(row, child);
            if ((direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)
                    && child != currentFocused && child instanceof android.view.ViewGroup) {
                View inside = FocusFinder.getInstance().findNextFocus((android.view.ViewGroup) child, currentFocused, direction);
                if (inside != null) {
                    return inside;
                }
            }
            switch (direction) {
                case View.FOCUS_LEFT:
                    return rows.getViewOfRow(row, index - 1);
                case View.FOCUS_RIGHT:
                    return rows.getViewOfRow(row, index + 1);
                case View.FOCUS_UP:
                case View.FOCUS_DOWN:
                    List<View> next = rows.get(direction == View.FOCUS_UP ? row - 1 : row + 1);
                    return next == null ? null : nearestInX(next, child);
                default:
                    return null;
            }
        }

        private static View nearestInX(List<View> row, View from) {
            int center = (from.getLeft() + from.getRight()) / 2;
            View nearest = null;
            int best = Integer.MAX_VALUE;
            for (View v : row) {
                int distance = Math.abs((v.getLeft() + v.getRight()) / 2 - center);
                if (distance < best) {
                    best = distance;
                    nearest = v;
                }
            }
            return nearest;
        }
    }
}
