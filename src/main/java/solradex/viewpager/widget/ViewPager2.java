/*
 * Wraps a RecyclerView with a LinearLayoutManager and a PagerSnapHelper so that each scroll
 * settles on a single full-size page. A scroll listener turns the RecyclerView's events into page
 * callbacks. It passes on the raw scroll state, reports the first visible page with its fractional
 * offset, and, when scrolling goes idle, announces the fully visible page if it differs from the
 * current one. The same listener also runs the page transformer over every laid-out child.
 * currentItem is shared between that listener and setCurrentItem, which announces the selection at
 * once and then jumps, scrolls smoothly, or moves through the caller's CustomSmoothScroller.
 */
package solradex.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of whole-size pages on a RecyclerView, as androidx ViewPager2, that also takes the
 * smooth scroller that moves it between pages ({@link #setSmoothScroller}).
 */
public class ViewPager2 extends ViewGroup {

    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    /**
     * A value of -1 adds no pages of its own: LinearLayoutManager's default extra space is used.
     */
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;
    /**
     * These must equal RecyclerView's scroll-state values, because the listener passes newState
     * straight through and compares it with SCROLL_STATE_IDLE.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * All three methods have empty defaults; the scroll listener calls each of them, and
     * setCurrentItem also calls onPageSelected.
     */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        /**
         * The position is the page's leading edge measured from the pager's padded start, in page
         * sizes: 0 for the page in place, -1 for one page before, and 1 for one page after.
         */
        void transformPage(@NonNull View page, float position);
    }

    /**
     * Makes the scroller that moves the pager to a page that is set with smooth scroll.
     */
    public interface CustomSmoothScroller {
        RecyclerView.SmoothScroller createSmoothScroller(@NonNull ViewPager2 viewPager2, @NonNull RecyclerView recyclerView,
                                                         @NonNull RecyclerView.State state, int orientation);
    }

    /**
     * The list is copied before each dispatch, so a callback can register another one during
     * delivery without a ConcurrentModificationException.
     */
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private PageTransformer pageTransformer;
    private CustomSmoothScroller smoothScroller;
    private boolean userInputEnabled = true;
    private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    /**
     * Holds the selected page. setCurrentItem sets it before the scroll starts, the listener sets
     * it when a scroll settles on another page, and setAdapter resets it to 0.
     */
    private int currentItem;
    /**
     * Holds the last state the RecyclerView reported; setCurrentItem uses it to let a repeated
     * selection through while a scroll is still moving.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public ViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                // With input off, the pager neither intercepts nor consumes touches, so they reach
                // the pages or the parents instead; scrolling from code still works.
                return userInputEnabled && super.onInterceptTouchEvent(e);
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                return userInputEnabled && super.onTouchEvent(e);
            }
        };
        layoutManager = new LinearLayoutManager(context, ORIENTATION_HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
                if (offscreenPageLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
                    super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                    return;
                }
                int pageSize = getOrientation() == ORIENTATION_HORIZONTAL
                        ? getWidth() - getPaddingLeft() - getPaddingRight()
                        : getHeight() - getPaddingTop() - getPaddingBottom();
                // Lays out that many pages on each side beyond the visible page: a width of 1080
                // with no padding and a limit of 2 gives 2160 px of extra space before and after.
                extraLayoutSpace[0] = pageSize * offscreenPageLimit;
                extraLayoutSpace[1] = pageSize * offscreenPageLimit;
            }

            @Override
            public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child,
                                                         @NonNull android.graphics.Rect rect, boolean immediate, boolean focusedChildVisible) {
                // Declines every request to bring a child rectangle on screen, so a focus change
                // inside a page does not scroll the pager.
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Snapping makes a drag or fling settle with one page centred, and with full-size pages
        // that page fills the pager.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                scrollState = newState;
                // The state goes to callbacks before the selection check, so
                // onPageScrollStateChanged(IDLE) arrives before any onPageSelected for that
                // settle.
                for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageScrollStateChanged(newState);
                if (newState == SCROLL_STATE_IDLE) {
                    // Takes the fully visible page as the selection; when no page is fully visible
                    // the lookup finds no view, the position stays NO_POSITION and nothing
                    // changes.
                    View page = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition());
                    int position = page == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(page);
                    // The equal-position check stops a second onPageSelected when the scroll
                    // settles on the page setCurrentItem already announced.
                    if (position != RecyclerView.NO_POSITION && position != currentItem) {
                        currentItem = position;
                        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(position);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Measures the offset on the first visible page: a 1000 px page whose left edge is
                // at -250 gives offsetPx 250 and offset 0.25, a quarter of the way from page first
                // toward the next page.
                int first = layoutManager.findFirstVisibleItemPosition();
                View page = layoutManager.findViewByPosition(first);
                if (page == null) return;
                boolean horizontal = layoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
                int size = horizontal ? page.getWidth() : page.getHeight();
                int offsetPx = horizontal ? -page.getLeft() : -page.getTop();
                // A page not yet measured has size 0, which would divide by zero, so its offset is
                // reported as 0.
                float offset = size == 0 ? 0f : offsetPx / (float) size;
                for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageScrolled(first, offset, offsetPx);
                // Transforms are applied only from scroll events, so a page keeps its last
                // transform until the next scroll.
                transformPages();
            }
        });
        // Attaches the RecyclerView as child 0 without the layout request that addView would make.
        attachViewToParent(recyclerView, 0, recyclerView.getLayoutParams());
    }

    private void transformPages() {
        if (pageTransformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
        // Covers every child the layout manager holds, including the offscreen pages kept by the
        // extra layout space.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View page = layoutManager.getChildAt(i);
            int size = horizontal ? page.getWidth() : page.getHeight();
            if (size == 0) continue;
            // Gives the position relative to the padded start: in a 1080 px pager with no padding,
            // a page starting at 540 gets 0.5 and one starting at -1080 gets -1.
            float start = horizontal ? page.getLeft() - recyclerView.getPaddingLeft() : page.getTop() - recyclerView.getPaddingTop();
            pageTransformer.transformPage(page, start / size);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager takes the RecyclerView's measured size, limited by the incoming specs through
        // resolveSize.
        measureChild(recyclerView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(recyclerView.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(recyclerView.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Fills the pager inside its padding, using coordinates relative to the pager, which is
        // why the bounds use r - l and b - t.
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // A new adapter resets the selection to page 0 without notifying callbacks and without
        // scrolling.
        currentItem = 0;
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * Selects the page at once; with smooth scroll the pager moves there through the custom
     * smooth scroller, if one is set.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        // With no adapter or no pages there is nothing to select, so the call returns.
        if (adapter == null || adapter.getItemCount() <= 0) return;
        // Clamps the item into range: with 5 pages, 9 becomes 4 and -2 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        // A repeated request is ignored only while idle; during a drag or settle it goes through,
        // which sends the pager back to that page.
        if (item == currentItem && scrollState == SCROLL_STATE_IDLE) return;
        currentItem = item;
        // Callbacks hear about the selection before any scrolling, and the idle check in the
        // listener later skips announcing the same page again.
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(item);
        if (smoothScroll && smoothScroller != null) {
            // The factory receives a new empty RecyclerView.State and the current orientation; the
            // target position is set after the factory returns.
            RecyclerView.SmoothScroller scroller = smoothScroller.createSmoothScroller(this, recyclerView, new RecyclerView.State(), layoutManager.getOrientation());
            scroller.setTargetPosition(item);
            layoutManager.startSmoothScroll(scroller);
        } else if (smoothScroll) {
            // Without a custom scroller, the RecyclerView's default smooth scroll is used.
            recyclerView.smoothScrollToPosition(item);
        } else {
            recyclerView.scrollToPosition(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOrientation(int orientation) {
        // The offset, transform and extra-space calculations read the orientation from the layout
        // manager each time, so they follow this change.
        layoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        // Requests a layout so the new extra space takes effect on the next layout pass.
        recyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setUserInputEnabled(boolean enabled) {
        // The RecyclerView's touch overrides read this flag on every event, so the change applies
        // from the next touch.
        userInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return userInputEnabled;
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void setPageTransformer(@Nullable PageTransformer transformer) {
        // The new transformer is not applied until the next scroll event calls transformPages.
        pageTransformer = transformer;
    }

    public void setSmoothScroller(@Nullable CustomSmoothScroller scroller) {
        // Only setCurrentItem with smoothScroll true uses this; when it is null, the pager falls
        // back to smoothScrollToPosition.
        smoothScroller = scroller;
    }

    /**
     * No fake drag is ever started here, so there is none to end.
     */
    public boolean endFakeDrag() {
        return false;
    }
}
