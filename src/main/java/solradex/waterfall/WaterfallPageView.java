/*
 * Shows a vertical, TV-style list of waterfall items, either section titles or components, through
 * a linear layout manager. Each item gets top and bottom spacing from its section and component
 * margins, and focus search, focus scrolling and long-key flinging all go through a replaceable
 * focus dispatcher. Each row's view is mapped back to its adapter item by adapter position, which
 * gives its section and component data. Tasks posted while the list scrolls are held in a queue
 * and run once no scroll step has happened for postTaskDelayTime ms. onCreate must supply the
 * builder before anything that reads it: the layout manager, the item decoration, the page
 * scroller and the bridge adapter.
 */
package solradex.waterfall;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import solradex.baseui.widget.TVRecyclerView;
import solradex.leanback.ItemBridgeAdapter;

public class WaterfallPageView extends TVRecyclerView implements Waterfall.IPageRecyclerView {
    private static final String TAG = "WaterfallViewPage";
    public static final String TAG_FOCUS = "FocusDispatcher";
    /**
     * Copied once from Waterfall.DEBUG when the class loads, so later changes to that flag are not
     * seen here; it gates the verbose logging.
     */
    static boolean DEBUG = Waterfall.DEBUG;
    Waterfall.IPageDataManager mPageDao;
    /**
     * Vertical scroll distance in pixels, summed from onScrolled deltas and never below 0; jumps
     * to the top, detaching and an empty layout set it back to 0.
     */
    int mScrolledY = 0;
    private Waterfall.IPageInterface pageInterface;
    /**
     * Queue of deferred tasks, created on the first postTask call made while scrolling; drained in
     * insertion order by mPostTask.
     */
    private ArrayList<Runnable> tasks;
    /**
     * One shared runnable drains the queue; it sets itself to null after running, so the next
     * deferral builds a fresh one.
     */
    private Runnable mPostTask;
    /**
     * Delay in milliseconds before queued tasks run; it is static, so changing it affects every
     * page view.
     */
    public static Long postTaskDelayTime = 200l;
    /**
     * Last state reported to onScrollStateChanged; postTask runs a task at once only when this is
     * SCROLL_STATE_IDLE.
     */
    private int mScrollState;
    private ItemBridgeAdapter mItemBridgeAdapter;
    private Waterfall.Builder mBuilder;

    private WaterfallObjectAdapter mArrayObjectAdapter;

    /**
     * Created on the first pre-IME key event; non-immediate focus scrolls go through it once it
     * exists, and use smoothScrollBy before then.
     */
    private RecycleViewFlinger mFlinger;
    private int mPendingPageCount = -1;

    /**
     * Kept here so that an adapter attached later through onSetAdapter is given the same setting.
     */
    private boolean loadingEnable = true;

    public WaterfallPageView(Context context) {
        super(context);
        onInit();
    }


    public WaterfallPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit();
    }

    public WaterfallPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInit();
    }

    /**
     * All three constructors run this. The item animator is removed, so adapter changes appear
     * without animation. The dispatcher is set while mFlinger is still null, so the flinger
     * receives it when it is built.
     */
    void onInit() {
        setFocusDispatcher(new DefaultFocusDispatcher(this));
        setShakeEndEnable(true);
        setItemAnimator(null);
    }

    @Override
    public Waterfall.IPageDataManager getPageDao() {
        return mPageDao;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Adds the delta, then clamps at zero: from 30 with dy of -50 the result is 0, not -20.
        mScrolledY += dy;
        mScrolledY = Math.max(0, mScrolledY);
        // Any vertical movement pushes queued tasks back by the full delay, so they run only after
        // scrolling has paused that long.
        if (dy != 0) {
            postponePostTask();
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (mFocusDispatcher != null) {
            // The dispatcher gets the first attempt; if it does not take focus, the normal
            // RecyclerView focus request runs.
            return mFocusDispatcher.requestFocusInPage(direction, previouslyFocusedRect) || super.requestFocus(direction, previouslyFocusedRect);
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
    }

    private AbsFocusDispatcher mFocusDispatcher;

    @Override
    public void setFocusDispatcher(AbsFocusDispatcher focusDispatcher) {
        this.mFocusDispatcher = focusDispatcher;
        // A flinger that already exists is given the new dispatcher too; otherwise the dispatcher
        // is passed in when dispatchKeyEventPreIme builds one.
        if (mFlinger != null) {
            mFlinger.setFocusDispatcher(focusDispatcher);
        }
    }

    @Override
    public AbsFocusDispatcher getFocusDispatcher() {
        return mFocusDispatcher;
    }

    @Override
    public void onCreate(Waterfall.Builder builder, Waterfall.IPageDataManager dataManager) {
        this.mBuilder = builder;
        this.mPageDao = dataManager;
        onBindLayoutManager();
    }

    @Override
    public void setLoadingEnable(boolean enable) {
        loadingEnable = enable;
        // The adapter may not be attached yet; in that case onSetAdapter applies the stored value
        // later.
        if (mArrayObjectAdapter != null) {
            mArrayObjectAdapter.setLoadingEnable(loadingEnable);
        }
    }

    public boolean getLoadingEnable() {
        return loadingEnable;
    }

    @Override
    public void addLoadingAtEnd() {
        if (mArrayObjectAdapter != null) {
            mArrayObjectAdapter.addLoadingAtEnd();
        }
    }

    @Override
    public void removeLoadingAtEndIfNeed() {
        if (mArrayObjectAdapter != null) {
            mArrayObjectAdapter.removeLoadingAtEndIfNeed();
        }
    }

    @Override
    public void findChildrenComponentView(List<View> list) {
        // Looks only at children the layout manager has attached and appends to the caller's list
        // without clearing it; nothing is added when no layout manager is bound.
        if (linearComponentLayoutManager != null) {
            RecyclerView.LayoutManager lm = linearComponentLayoutManager.getLayoutManager();
            int childCount = lm.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = lm.getChildAt(i);
                WrappedItem wrappedItem = findWrappedItem(child);
                if (wrappedItem != null && wrappedItem.isComponent()) {
                    list.add(child);
                }
            }
        }
    }

    @Override
    public void addOnScrollListener(@NonNull OnScrollListener listener) {
        super.addOnScrollListener(listener);
    }

    @Override
    public int getScrolledY() {
        return mScrolledY;
    }

    @Override
    public View getViewByPosition(int position) {
        // Relies on a layout manager having been bound by onCreate or setCustomLayoutManager.
        return linearComponentLayoutManager.findViewByPosition(position);
    }

    @Override
    public void postTask(Runnable task) {
        // When idle the task runs right away on the caller's thread. Otherwise it is queued,
        // skipping equal duplicates, and the timer restarts. For example, if tasks A and B are
        // posted during a fling, both run together about 200 ms after the last post or scroll
        // step.
        if (mScrollState == SCROLL_STATE_IDLE) {
            task.run();
        } else {
            if (tasks == null) {
                tasks = new ArrayList<>();
            } else {
                // Removes the pending drain so that the delay starts again from now.
                cancelPostTask();
            }
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
            startPostTask(postTaskDelayTime);
        }
    }

    @Override
    public void removeTask(Runnable task) {
        if (tasks != null) {
            // Only removes a task still waiting in the queue; a task that has already run is not
            // affected.
            tasks.remove(task);
        }
    }

    /**
     * Reuses the pending drain runnable if one exists; it is posted on this view's message queue.
     */
    private void startPostTask(Long timeStamp) {
        if (mPostTask == null) {
            mPostTask = new Runnable() {
                @Override
                public void run() {
                    // Runs every queued task in order, whatever the scroll state is at that
                    // moment, then empties the queue.
                    if (tasks != null) {
                        Log.e(TAG, "execute tasks size:" + tasks.size() + ",scrollState:" + mScrollState);
                        Iterator<Runnable> iterator = tasks.iterator();
                        while (iterator.hasNext()) {
                            Runnable next = iterator.next();
                            next.run();
                        }
                        tasks.clear();
                        // Clearing the reference makes the next startPostTask create a new
                        // runnable.
                        mPostTask = null;
                    }
                }
            };
        }
        postDelayed(mPostTask, timeStamp);
    }

    private void postponePostTask() {
        // Cancels before reposting, so only one drain callback is ever pending.
        cancelPostTask();
        startPostTask(postTaskDelayTime);
    }

    private void cancelPostTask() {
        // Removes only the scheduled callback; the queued tasks stay and run on the next schedule.
        if (mPostTask != null) {
            this.removeCallbacks(mPostTask);
        }
    }

    @Override
    public void clearTasks() {
        // Drops both the pending drain and every queued task.
        cancelPostTask();
        if (tasks != null) {
            tasks.clear();
        }
    }

    /**
     * Hook for subclasses: a non-null return is used directly and skips both the dispatcher and
     * the default search.
     */
    protected View onInterceptFocusSearch(View focused, int direction) {
        return null;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Order of search: the subclass hook, then the dispatcher's takeWaterfallFocusSearch, then
        // RecyclerView's own search. With no layout manager bound, only the hook's result can be
        // returned.
        View view = onInterceptFocusSearch(focused, direction);
        if (view == null) {
            if (linearComponentLayoutManager != null) {
                if (mFocusDispatcher != null) {
                    view = mFocusDispatcher.takeWaterfallFocusSearch(focused, direction);
                }
                if (view == null) {
                    view = super.focusSearch(focused, direction);
                }
            }
        }
        if (DEBUG) {
            if (view == null) {
                Log.e(TAG_FOCUS, "WaterfallPageView : focusSearch with focused result is null !!! ");
            } else {
                Log.v(TAG_FOCUS, "WaterfallPageView : focusSearch return : " + view);
            }
        }
        return view;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // A true return means the dispatcher has filled the list itself, so the default collection
        // of focusables is skipped.
        if (mFocusDispatcher != null && mFocusDispatcher.onRecyclerViewAddFocusables(views, direction, focusableMode)) {
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
    }

    @Override
    public View focusSearch(int direction) {
        // The dispatcher may choose a target for this view's own focus search; otherwise the
        // normal search result is used.
        View intercept = mFocusDispatcher != null ? mFocusDispatcher.onFocusSearchInPageView(direction) : null;
        if (intercept == null) {
            intercept = super.focusSearch(direction);
        }
        if (DEBUG) {
            Log.e(TAG_FOCUS, "WaterfallPageView : focusSearch : " + direction + "  result :" + intercept);
        }
        return intercept;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Built here with whatever dispatcher is set now; later setFocusDispatcher calls keep the
        // flinger in step.
        if (mFlinger == null) {
            mFlinger = new NegativeLongKeyFlinger(this, mFocusDispatcher);
        }
        boolean result = mFlinger != null && mFlinger.dispatchKeyEventPreIme(event);
        // An event the flinger consumes never reaches the normal pre-IME dispatch.
        return result ? true : super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Stored so that postTask can decide between running a task now and deferring it.
        this.mScrollState = state;
        Log.d(TAG, "onScrollStateChanged state:" + state);
    }

    /**
     * Protected so subclasses can bind a different layout. It must run after mBuilder is set,
     * because both the layout manager and the decoration read it.
     */
    protected void onBindLayoutManager() {
        linearComponentLayoutManager = new LinearComponentLayoutManager(this.getContext(), mBuilder.scrollAlignOffset);
        addItemDecoration(new DefaultItemDecoration());
        setLayoutManager(linearComponentLayoutManager.getLayoutManager());
        setShakeEndEnable(true);
    }

    Interpolator interpolator;

    /**
     * Called by LinearComponentLayoutManager each time it places a child, with the child's adapter
     * position and the adapter's total item count.
     */
    public interface OnLayoutListener {
        void onLayoutChild(View child, int childPosition, int childCount);
    }

    /**
     * Lets setCustomLayoutManager swap in another layout; getLayoutManager returns the real
     * RecyclerView.LayoutManager that is installed on this view.
     */
    public interface CustomLayoutManager {
        int findFirstCompletelyVisibleItemPosition();

        int findFirstVisibleItemPosition();

        int findLastCompletelyVisibleItemPosition();

        int findLastVisibleItemPosition();

        View findViewByPosition(int position);

        void addOnLayoutListener(OnLayoutListener onLayoutListener);

        void removeLayoutListener(OnLayoutListener onLayoutListener);

        void scrollToPositionWithOffset(int position, int offset);

        boolean scrollToNextPage();

        RecyclerView.LayoutManager getLayoutManager();
    }

    /**
     * Read by focus search, component lookup and the scroll helpers; it is null until onCreate or
     * setCustomLayoutManager runs.
     */
    CustomLayoutManager linearComponentLayoutManager;

    /**
     * Replaces the wrapper and the installed layout manager together, so the two cannot point at
     * different objects.
     */
    public void setCustomLayoutManager(CustomLayoutManager customLayoutManager) {
        this.linearComponentLayoutManager = customLayoutManager;
        setLayoutManager(customLayoutManager.getLayoutManager());
    }

    @Override
    public void attachToInterface(Waterfall.IPageInterface iPageInterface) {
        this.pageInterface = iPageInterface;
    }

    @Override
    public Waterfall.IPageInterface getPageInterface() {
        return pageInterface;
    }

    @Override
    public void onSetAdapter(WaterfallObjectAdapter adapter) {
        // The adapter is stored first and given the loading flag before it is attached; findItem
        // resolves views through it.
        mArrayObjectAdapter = adapter;
        if (adapter != null) {
            adapter.setLoadingEnable(loadingEnable);
        }
        setObjectAdapter(adapter);
    }

    WaterfallObjectAdapter getArrayObjectAdapter() {
        return mArrayObjectAdapter;
    }

    /**
     * Sets each row's top and bottom gaps from its section and component models, scaled by the
     * builder's vertical display scale.
     */
    private final class DefaultItemDecoration extends ItemDecoration {
        int sectionSpace = 87;
        int spaceBelowSectionTitle = 45;

        public DefaultItemDecoration() {
            // Scaled and truncated toward zero: 87 at a scale of 1.5 gives 130.
            sectionSpace = (int) (sectionSpace * mBuilder.displayScaledY);
            spaceBelowSectionTitle = (int) (spaceBelowSectionTitle * mBuilder.displayScaledY);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            float scale = mBuilder.displayScaledY;

            WrappedItem item = findWrappedItem(view);
            // Views with no wrapped item, or whose item has no section, keep the zero offsets set
            // by super.
            if (item == null) {
                return;
            }
            PageDataManagerImpl.MySectionData attachedSection = item.mAttachedSection;
            if (attachedSection == null) {
                return;
            }
            SectionModel sectionModel = attachedSection.mRaw;
            final boolean sectionTitle = item.isSectionTitle();
            final boolean component = item.isComponent();

            int top = 0;
            int bottom = 0;

            // A section title row carries the section's top margin above it and the title spacing
            // below it.
            if (sectionTitle) {
                top += sectionModel.getMarginTop();
                bottom += sectionModel.getTitleVerticalSpacing();
            } else if (component) {
                final PageDataManagerImpl.MyComponentData componentData = item.mAttachedComponent;
                ComponentModel componentModel = (ComponentModel) componentData.mRaw;

                // In a section without a title, the first component carries the section's top
                // margin, because no title row is there to hold it.
                if (!sectionModel.hasTitle() && componentData.getIndexOfSection() == 0) {
                    top += sectionModel.getMarginTop();
                }
                // The last component of a section carries the section's bottom margin.
                if (componentData.getIndexOfSection() == attachedSection.getComponentCount() - 1) {
                    bottom += sectionModel.getMarginBottom();
                }

                // The component's own margins are added to any section margins.
                top += componentModel.getMarginTop();
                bottom += componentModel.getMarginBottom();
            }
            // The scale is applied once to each sum and truncated: a top of 20 + 10 at scale 1.5
            // becomes 45. Rows that are neither titles nor components get 0.
            outRect.top = (int) (top * scale);
            outRect.bottom = (int) (bottom * scale);

            if (DEBUG) {
                Log.v(TAG, "getItemOffsets top is " + top + " bottom : " + bottom + " view is " + view + " scale is " + scale);
            }
        }
    }

    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener scrollChangeListener) {
        super.setOnScrollChangeListener(scrollChangeListener);
    }

    /**
     * Vertical and not reversed; scrollOffset holds the builder's scroll align offset.
     */
    final class LinearComponentLayoutManager extends LinearLayoutManager implements CustomLayoutManager {

        int scrollOffset = 0;

        public LinearComponentLayoutManager(Context context, int scrollOffset) {
            super(context, LinearLayoutManager.VERTICAL, false);
            this.scrollOffset = scrollOffset;
        }

        @Override
        public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
            if (mFocusDispatcher != null) {
                int dy = mFocusDispatcher.getDyOfRequestChildRectangleOnScreenInLayoutManager(parent, child, rect, immediate, focusedChildVisible);
                boolean result = false;
                if (mFocusEventListener != null && mFocusEventListener.requestChildRectangleOnScreen(child, rect, immediate, focusedChildVisible)) {
                    final int[] scrollAmounts = mFocusEventListener.getChildRectangleOnScreenScrollAmount(child, rect, immediate, focusedChildVisible, dy>0);
                    int dx = scrollAmounts[0];
                    dy = scrollAmounts[1];
                    if (dx == 0 && dy == 0) {
                        return false;
                    }
                    exeScrollRecyclerView(parent, child, dx, dy, immediate);
                    result = true;
                } else {
                    if (dy != 0) {
                        exeScrollRecyclerView(parent, child, 0, dy, immediate);
                    }
                    result = dy != 0;
                }
                return result;
            }
            return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
        }

        /**
         * Immediate requests jump at once; otherwise the flinger animates the scroll, or
         * smoothScrollBy does if no key event has yet created the flinger.
         */
        private void exeScrollRecyclerView(RecyclerView parent, View child, int dx, int dy, boolean immediate) {
            if (immediate) {
                parent.scrollBy(dx, dy);
            } else {
                if (mFlinger != null) {
                    mFlinger.scrollByToMakeChildVisible(parent, child, dx, dy);
                } else {
                    parent.smoothScrollBy(dx, dy);
                }
            }
        }

        @Override
        public View onInterceptFocusSearch(View focused, int direction) {
            if (mFocusDispatcher != null) {
                View focusSearchSearchInLayoutManager = mFocusDispatcher.onInterceptFocusSearchInLayoutManager(focused, direction);
                if (DEBUG) {
                    Log.v("FocusDispatcher", " layoutManager : onInterceptFocusSearchInLayoutManager return:" + focusSearchSearchInLayoutManager);
                }

                if (focusSearchSearchInLayoutManager != null) {
                    return focusSearchSearchInLayoutManager;
                }
            }
            return super.onInterceptFocusSearch(focused, direction);
        }

        @Override
        public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
            View searchFailed = super.onFocusSearchFailed(focused, direction, recycler, state);
            if (DEBUG) {
                Log.v(TAG_FOCUS, "layoutManager : onFocusSearchFailed super return:" + searchFailed);
            }
            return searchFailed;
        }

        @Override
        public void layoutDecoratedWithMargins(View child, int left, int top, int right, int bottom) {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom);
            WrappedItem wrappedItem = findWrappedItem(child);
            if (wrappedItem != null) {
                final int childAdapterPosition = getChildAdapterPosition(child);
                wrappedItem.updateAdapterPosition(childAdapterPosition);
            }
            if (layoutListeners != null) {
                for (OnLayoutListener onLayoutListener : layoutListeners) {
                    onLayoutListener.onLayoutChild(child, getChildAdapterPosition(child), getAdapter().getItemCount());
                }
            }
            if (DEBUG) {
                Log.d(TAG, "layoutDecoratedWithMargins position is " + getChildAdapterPosition(child));
            }
        }

        @Override
        public boolean scrollToNextPage() {
            final int lastVisible = findLastCompletelyVisibleItemPosition();
            final int adapterCount = getItemCount();
            if (DEBUG) {
                Log.e(TAG, "voiceToNextPage lastVisible : " + lastVisible + " adapterCount : " + adapterCount);
            }
            final View view = findViewByPosition(lastVisible);
            if (lastVisible >= adapterCount - 1 && view != null) {
                final int[] location = new int[2];
                getLocationInWindow(location);
                final int waterfallHeight = getHeight();
                final int waterfallBottom = location[1] + waterfallHeight;

                // The location array is reused; from here on it holds the child's window position.
                view.getLocationInWindow(location);
                final int decoratedMeasuredHeight = getDecoratedMeasuredHeight(view);
                final int childBottom = location[1] + decoratedMeasuredHeight;

                if (DEBUG) {
                    Log.e(TAG, "voiceToNextPage waterfallBottom : " + waterfallBottom + " childBottom : " + childBottom);
                }

                if (childBottom <= waterfallBottom) {
                    shakeRecycleView();
                    return false;
                } else {
                    return pageScroller().snapToNextPage(WaterfallPageView.this, true);
                }
            }
            return pageScroller().snapToNextPage(WaterfallPageView.this, true);
        }

        /**
         * Created on the first addOnLayoutListener call.
         */
        List<OnLayoutListener> layoutListeners;

        @Override
        public void addOnLayoutListener(OnLayoutListener onLayoutListener) {
            if (layoutListeners == null) {
                layoutListeners = new ArrayList<>();
            }
            layoutListeners.add(onLayoutListener);
        }

        @Override
        public void removeLayoutListener(OnLayoutListener onLayoutListener) {
            if (layoutListeners != null) {
                layoutListeners.remove(onLayoutListener);
            }
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            // The same object serves as both wrapper and installed layout manager.
            return this;
        }

        @Override
        public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
            super.onDetachedFromWindow(view, recycler);
            // Detaching from the window resets the tracked scroll offset to 0.
            mScrolledY = 0;
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            // Only a real layout pass, not a measuring pass, that ends with no items resets the
            // offset.
            if (!state.isMeasuring() && state.getItemCount() <= 0) {
                mScrolledY = 0;
                Log.d(TAG, "onLayoutCompleted  mScrolledY : " + mScrolledY);
            }
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
        }
    }

    /**
     * Optional; when it claims a focus scroll request, it supplies the scroll amounts used by
     * requestChildRectangleOnScreen.
     */
    private Waterfall.FocusEventListener mFocusEventListener;

    @Override
    public void setFocusEventListener(Waterfall.FocusEventListener listener) {
        this.mFocusEventListener = listener;
    }

    @Override
    public void recycleViews() {
    }

    @Override
    public void scrollBackToTop() {
        scrollBackToTopWithOffset(0);
        mScrolledY = 0;
    }

    @Override
    public void scrollBackToTopWithOffset(int offset) {
        // Jumps to item 0 with the given pixel offset, and the tracked offset is set to 0 whatever
        // that offset is.
        scrollToPositionWithOffset(0, offset);
        mScrolledY = 0;
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        // Stopping first keeps a running fling or smooth scroll from moving the list after the
        // jump.
        stopScroll();
        if (linearComponentLayoutManager != null) {
            linearComponentLayoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    @Override
    public void smoothScrollBackToTop() {
        // The counter is zeroed at once; the upward deltas of the animation that follows are
        // clamped in onScrolled, so it stays at 0.
        stopScroll();
        smoothScrollToPosition(0);
        mScrolledY = 0;
    }

    private PageScroller mPageScroller;

    PageScroller pageScroller() {
        // Built on first use. With displayScaledY at 1.5 both arguments are 10, and at 2.7 both
        // are 20.
        if (mPageScroller == null) {
            // the scale is truncated to an int before it is multiplied
            mPageScroller = new PageScroller((int) mBuilder.displayScaledY * 10, (int) mBuilder.displayScaledY * 10);
        }
        return mPageScroller;
    }

    @Override
    public boolean scrollToNextPage() {
        // Goes through the layout manager so the end-of-list shake check runs;
        // scrollToPreviousPage snaps backward with no such check.
        return linearComponentLayoutManager.scrollToNextPage();
    }

    @Override
    public boolean scrollToPreviousPage() {
        return pageScroller().snapToNextPage(this, false);
    }

    @Nullable
    Object findItem(View view) {
        if (mArrayObjectAdapter == null) {
            if (DEBUG) {
                Log.e(TAG, "findItem return null : mArrayObjectAdapter == null");
            }
            return null;
        }

        final int childAdapterPosition = getChildAdapterPosition(view);
        if (mArrayObjectAdapter.size() > childAdapterPosition && childAdapterPosition >= 0) {
            return mArrayObjectAdapter.get(childAdapterPosition);
        } else {
            if (DEBUG) {
                Log.e(TAG, "findItem error position is :" + childAdapterPosition + " itemCount is " + mArrayObjectAdapter.size() + " mArrayObjectAdapter is " + mArrayObjectAdapter);
            }
            return null;
        }
    }

    @Nullable
    WrappedItem findWrappedItem(View view) {
        Object item = findItem(view);
        if (DEBUG) {
            Log.v(TAG, "findWrappedItem item is " + item);
        }
        return (WrappedItem) item;
    }

    void requestNextPageDataIfNeed() {
        final InternalDataPager dataPager = mBuilder.mDataPager;
    }

    @Override
    public void addOnLayoutChangeListener(OnLayoutChangeListener listener) {
        super.addOnLayoutChangeListener(listener);
    }

    @Override
    protected boolean isShakeWhenReachListEnd(View current, View next, int direction) {
        if (mFocusDispatcher != null && mFocusDispatcher.onInterceptShakeListEnd(current, next, direction)) {
            return false;
        }
        if (direction == View.FOCUS_DOWN) {
            if (DEBUG) {
                Log.e(TAG, "onInterceptShakeListEnd focused:" + current + " focusSearched : " + next);
            }
            if (next == null || next == current) {
                int adapterCount = getAdapter().getItemCount();
                View focusedView = getFocusedChild();
                if (focusedView != null) {
                    int position = getChildAdapterPosition(focusedView);
                    if (DEBUG) {
                        Log.e(TAG, "onInterceptShakeListEnd adapterCount:" + adapterCount + " position:" + position);
                    }
                    if (position >= adapterCount - 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }


    @Override
    protected ItemBridgeAdapter onCreateBridgeAdapter() {
        mItemBridgeAdapter = new ItemBridgeAdapter(mArrayObjectAdapter,
                mBuilder.mWaterfallPresenterSelector) {
            @Override
            protected void onCreate(ItemBridgeAdapter.ViewHolder holder) {
                super.onCreate(holder);
            }

            @Override
            protected void onBind(ItemBridgeAdapter.ViewHolder holder) {
                super.onBind(holder);

                View view = holder.itemView;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                Object item = holder.getItem();
                WaterfallLayoutParams newParams = null;
                if (layoutParams == null) {
                    newParams = new WaterfallLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    newParams = new WaterfallLayoutParams(layoutParams);
                }
                if (DEBUG) {
                    Log.d(TAG, " onCreateBridgeAdapter bind newParams is " + newParams + " item is " + item);
                }
                view.setLayoutParams(newParams);
            }
        };
        return mItemBridgeAdapter;
    }

    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor) {
        super.addItemDecoration(decor);
    }

    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor, int index) {
        super.addItemDecoration(decor, index);
    }

    /**
     * Returns null when the view has no wrapped item.
     */
    PageDataManagerImpl.MySectionData findSection(View view) {
        final WrappedItem item = findWrappedItem(view);
        if (item != null) {
            return item.mAttachedSection;
        }
        return null;
    }

    @Override
    public ComponentModel findAttachedComponent(View view) {
        final PageDataManagerImpl.MyComponentData myComponentData = findComponent(view);
        if (myComponentData != null) {
            if (myComponentData.mRaw instanceof ComponentModel) {
                return (ComponentModel) myComponentData.mRaw;
            } else {
                if (DEBUG) {
                    Log.e(TAG, "findAttachedComponent error myComponentData.mRaw is not a owner ,it is : " + myComponentData.mRaw);
                }
            }
        }
        if (DEBUG) {
            Log.e(TAG, " findAttachedComponent error myComponentData is : " + myComponentData);
        }
        return null;
    }

    @Override
    public SectionModel findAttachedSection(View view) {
        final PageDataManagerImpl.MyComponentData myComponentData = findComponent(view);
        if (myComponentData != null) {
            return myComponentData.attachSection.mRaw;
        }
        return null;
    }

    PageDataManagerImpl.MyComponentData findComponent(View view) {
        final WrappedItem item = findWrappedItem(view);
        if (item != null) {
            return item.mAttachedComponent;
        }
        if (DEBUG) {
            Log.e(TAG, "findComponent error , item is " + item);
        }
        return null;
    }

    /**
     * Takes the last attached child in child order, which may lie partly off screen; returns -1
     * when there are no children.
     */
    int findLastVisiblePosition() {
        View lastChild = getChildAt(getChildCount() - 1);
        if (lastChild != null) {
            return getChildAdapterPosition(lastChild);
        }
        return -1;
    }

    <T extends RecyclerView.LayoutManager> T getInnerLayoutManager() {
        // Unchecked cast: the caller's type argument must match the installed layout manager, or
        // the caller gets a ClassCastException.
        return (T) getLayoutManager();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        if (DEBUG) {
            Log.v(TAG, "requestChildFocus getScrollState is " + getScrollState() + " isSmoothScrolling: " + linearComponentLayoutManager.getLayoutManager().isSmoothScrolling());
        }
        super.requestChildFocus(child, focused);
        // The dispatcher is told after super has updated focus; this call needs a non-null focus
        // dispatcher.
        getFocusDispatcher().notifyFocusedChildChange(this, child, focused);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setRecycledViewPool(RecycledViewPool pool) {
        Log.d(TAG, "setRecycledViewPool pool:" + pool);
        super.setRecycledViewPool(pool);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this;
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }
}
