/*
 * Reports which item view holders inside the waterfall's FlowLayout cells are on screen, passing a
 * visible set and a cleared set to a CallBack. setCallback registers a scroll listener and a
 * child-attach listener, and both funnel into requestVoiceIndexWork. That method debounces by
 * reposting a single runnable 100 ms later on the RecyclerView's handler, so a burst of scrolls or
 * attaches yields one gather. clearCallback removes both listeners and any pending runnable. The
 * static page methods clear focus and then ask the page to scroll.
 */
package solradex.waterfall;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import solradex.leanback.Presenter;

public class VoiceHelper {
    /**
     * Taken from the page once in the constructor; the listeners and the handler all come from
     * this view.
     */
    final RecyclerView recyclerView;
    final Waterfall.IPageRecyclerView mPageImpl;
    
    public VoiceHelper(Waterfall.IPageRecyclerView pageImpl) {
        mPageImpl = pageImpl;
        recyclerView = pageImpl.getRecyclerView();
    }
    
    public interface CallBack {
        void onNumberIndexChange(List<Presenter.ViewHolder> items);
        
        void onNumberIndexClear(List<Presenter.ViewHolder> items);
    }
    
    static String TAG = "VoiceHelper";
    static boolean DEBUG = Waterfall.DEBUG;
    CallBack callback;
    MyScrollListener myScrollListener;
    Runnable callbackRunnable;
    RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener;
    /**
     * Pixels: a cell whose top plus this value lies within the list's bottom edge gets its items
     * reported as visible.
     */
    int expose_height = 200;

    public void setExposeHeight(int exposeHeight) {
        expose_height = exposeHeight;
    }

    /**
     * Each call adds a fresh pair of listeners without removing earlier ones, so clearCallback
     * should run before setting a callback again.
     */
    public void setCallback(CallBack callback) {
        final RecyclerView recyclerView = this.recyclerView;
        this.callback = callback;
        myScrollListener = new MyScrollListener();
        recyclerView.addOnScrollListener(myScrollListener);
        onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                requestVoiceIndexWork();
            }
            
            @Override
            public void onChildViewDetachedFromWindow(View view) {
            
            }
        };
        
        recyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
    }
    
    public void clearCallback() {
        final RecyclerView recyclerView = this.recyclerView;
        if (myScrollListener != null) {
            recyclerView.removeOnScrollListener(myScrollListener);
        }
        if (callbackRunnable != null && recyclerView.getHandler() != null) {
            recyclerView.getHandler().removeCallbacks(callbackRunnable);
        }
        
        if (onChildAttachStateChangeListener != null) {
            recyclerView.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        }
        callbackRunnable = null;
        myScrollListener = null;
        onChildAttachStateChangeListener = null;
    }
    
    public static boolean voiceToNextPage(Waterfall.IPageRecyclerView pageImpl) {
        RecyclerView recyclerView = pageImpl.getRecyclerView();
        recyclerView.clearFocus();
        if (DEBUG) {
            Log.d(TAG, "voiceToNextPage findFocus is:" + recyclerView.findFocus() + " focus child:" + recyclerView.getFocusedChild());
        }
        return pageImpl.scrollToNextPage();
    }
    
    public static boolean voiceToPreviousPage(Waterfall.IPageRecyclerView pageImpl) {
        pageImpl.getRecyclerView().clearFocus();
        return pageImpl.scrollToPreviousPage();
    }
    
    private void requestVoiceIndexWork() {
        final RecyclerView recyclerView = this.recyclerView;
        if (callback != null) {
            // Without a handler, such as when the view is detached, the request is dropped rather
            // than queued.
            Handler handler = recyclerView.getHandler();
            if (handler != null) {
                // Cancel and repost: three attaches within 100 ms give one gather, 100 ms after
                // the last.
                if (callbackRunnable != null) {
                    handler.removeCallbacks(callbackRunnable);
                }
                callbackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        doVoiceIndexCallback();
                    }
                };
                handler.postDelayed(callbackRunnable, 100);
            }
        }
    }
    
    private void doVoiceIndexCallback() {
        if (callback != null) {
            final RecyclerView recyclerView = this.recyclerView;
            long startTime = DEBUG ? SystemClock.currentThreadTimeMillis() : 0;
            List<Presenter.ViewHolder> items = new ArrayList<Presenter.ViewHolder>();
            List<Presenter.ViewHolder> itemsCleared = new ArrayList<Presenter.ViewHolder>();
            // Fresh lists each run, so the callback receives a full snapshot rather than a change
            // set.
            gatherAllVisibleItemInWaterfall(recyclerView, items, itemsCleared, expose_height);
            // The visible set is delivered before the cleared set.
            callback.onNumberIndexChange(items);
            callback.onNumberIndexClear(itemsCleared);
            if (DEBUG) {
                Log.d(TAG, "doVoiceIndexCallback cost time : " + (SystemClock.currentThreadTimeMillis() - startTime));
            }
        }
    }

    static void  gatherAllVisibleItemInWaterfall(RecyclerView recyclerView, List<Presenter.ViewHolder> items , List<Presenter.ViewHolder> itemsCleared, int expose_height) {
        final int[] tempPosition = new int[2];

        // The array is reused for the list and for each cell; index 1 holds the y coordinate in
        // the window.
        recyclerView.getLocationInWindow(tempPosition);
        int rvTopInWindow = tempPosition[1]; // recyclerView top  position in window
        int rvBottomInWindow = recyclerView.getHeight() + rvTopInWindow;

        for (int ci = 0; ci < recyclerView.getChildCount(); ci++) {
            View child = recyclerView.getChildAt(ci);
            // gather all the cell in visible recyclerView
            if (!(child instanceof FlowLayout)) {
                continue;
            }

            FlowLayout layoutCell = (FlowLayout)child;
            // the view that layout cell in window
            layoutCell.getLocationInWindow(tempPosition);
            int layoutTopInWindow = tempPosition[1]; // layout cell top in this window

            List<Presenter.ViewHolder> viewHolders = layoutCell.getChildrenHolders();
            if (viewHolders == null) {
                if (DEBUG) {
                    Log.d(TAG, "gather item mChildrenHolders is null");
                }
                continue;
            }
            if (DEBUG) {
                Log.d(TAG, "gather item mChildrenHolders size is " + viewHolders.size());
            }
            for (Presenter.ViewHolder vh : viewHolders) {
                View view = vh.view;
                boolean shouldClearItem = false;
                // Item top and bottom are relative to the cell, so the cell's window top is added
                // to convert them.
                int itemViewTopInWindow = layoutTopInWindow + view.getTop();
                // Despite its name, this is the point 30% down from the item's top. For example,
                // with item top 0 and height 100: 100 − 70 = 30.
                int itemCenterInWindow = (int)(view.getBottom() - view.getHeight() * 0.7f) + layoutTopInWindow;
                // An item whose top is above the list's top is cleared even if most of it is still
                // showing.
                if (itemViewTopInWindow < rvTopInWindow) {
                    shouldClearItem = true;
                    if (DEBUG) {
                        Log.d(TAG, "gather item skip itemView :" + view);
                    }
                } else if (itemCenterInWindow <= rvBottomInWindow || (layoutTopInWindow + expose_height) <= rvBottomInWindow) {
                    items.add(vh);
                } else {
                    shouldClearItem = true;
                    if (DEBUG) {
                        Log.d(TAG, "gather item skip itemCenter :" + expose_height);
                    }
                }
                // Each holder ends up in exactly one of the two lists.
                if (shouldClearItem) {
                    itemsCleared.add(vh);
                }
            }
        }
    }
    
    /**
     * Tracks only vertical movement, summing dy since registration, so horizontal scrolls never
     * trigger a gather.
     */
    final class MyScrollListener extends RecyclerView.OnScrollListener {
        int checkPoint = 0;
        int step = 50;
        int scrollY = 0;
        
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (DEBUG) {
                Log.d(TAG, "onScrollStateChanged newState " + newState);
            }
        }
        
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollY += dy;
            // Triggers once the total has moved more than 50 px from the last checkpoint. For
            // example, dy of 20, 20 and 20 gives 60, which triggers and sets the checkpoint to 60.
            // Exactly 50 does not trigger.
            if (Math.abs(scrollY - checkPoint) > step) {
                checkPoint = scrollY;
                if (DEBUG) {
                    Log.v(TAG, "requestVoiceIndexWork onScroll checkPoint : " + checkPoint);
                }
                requestVoiceIndexWork();
            }
        }
    }
}
