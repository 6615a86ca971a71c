/*
 * Tracks page-by-page loading for a list, allowing one page request at a time. A request creates a
 * PagingTask that is posted to the main thread. The task asks the listener to load the page, and
 * shows the loading indicator if the listener accepts. The caller then reports the outcome through
 * loadMoreComplete. That call clears the task, hides the indicator, and advances the current page
 * only when the finished page matches the task and succeeded. Request and completion methods
 * synchronize on the pager because they share mPagingTask.
 */
package solradex.waterfall;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class InternalDataPager {

    static final String TAG = "FFDataPager";

    /**
     * These -1 markers are set by the open-ended constructor, where the total item count and the
     * page count are unknown.
     */
    public static int ITEMCOUNT_MAX = -1;
    public static int PAGESIZE_UNKNOWN = -1;

    final protected int mPageCount;
    final protected int mItemCount;
    final protected int mPageSize;
    protected int mPage = 0;
    protected PagingTask mPagingTask;

    protected Handler mHandler;
    private OnLoadMoreListener mLoadMoreListener;


    public InternalDataPager(int startPage, int allItemSize, int loadItemSize,OnLoadMoreListener loadListener) {
        mItemCount = allItemSize;
        mPageSize = loadItemSize;
        mLoadMoreListener = loadListener;
        // This is a ceiling division. Example: 25 items with a page size of 10 gives 2 plus 1, so
        // 3 pages; 20 items gives exactly 2. A page size of zero throws ArithmeticException here.
        mPageCount = (allItemSize % loadItemSize == 0) ? allItemSize / loadItemSize : (allItemSize / loadItemSize + 1);
        mPage = startPage;
        // Posting through the main looper makes tasks and displayLoading calls run on the main
        // thread, whichever thread made the request.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public InternalDataPager(int loadItemSize,OnLoadMoreListener loadListener) {
        mItemCount = ITEMCOUNT_MAX;
        mPageSize = loadItemSize;
        mLoadMoreListener = loadListener;
        mPageCount = PAGESIZE_UNKNOWN;
        mPage = 0;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public InternalDataPager(int allItemSize, int loadItemSize,OnLoadMoreListener loadListener) {
        this(0,allItemSize, loadItemSize,loadListener);
    }

    public void setStartPage(int startPage) {
        this.mPage = startPage;
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    public int getItemCount() {
        return mItemCount;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public PagingTask getPagingTask() {
        return mPagingTask;
    }

    public boolean requestNextPageDataIfNeed() {
        // The page is relative to mPage, which moves only in loadMoreComplete. Until a load
        // succeeds, "next" keeps pointing at the same page.
        return loadPageInternalIfNeed(mPage + 1);
    }

    public int getLoadingPage() {
        PagingTask pagingTask = getPagingTask();
        if (pagingTask != null) {
            return pagingTask.targetPage;
        }
        return -1;
    }

    public boolean requestPrevPageDataIfNeed() {
        // From page 0 this asks for -1, which loadPageInternalIfNeed refuses.
        return loadPageInternalIfNeed(mPage - 1);
    }

    public boolean requestPageDataIfNeed(int page) {
        return loadPageInternalIfNeed(page);
    }

    public synchronized void loadMoreComplete(int page, boolean success) {
        PagingTask task = getPagingTask();
        if (Waterfall.DEBUG)
            Log.v(TAG, "notifyLoadDataResult task is " + task + " page is " + page + " success is " + success);
        if (task != null) {
            // The task is cleared before the hide is posted, so a new request can be accepted
            // right away.
            updatePagingTask(null);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mLoadMoreListener.displayLoading(false);
                }
            });

            // A mismatched page or a failure leaves mPage unchanged, so the next request retries
            // the same page. Example: with mPage 2 and the task targeting 3, loadMoreComplete(3,
            // true) sets mPage to 3, while loadMoreComplete(3, false) keeps it at 2.
            if (task.targetPage == page && success)
                updatePageNum(page);
        }
    }

    /**
     * The page is taken from the task in flight. With no task, this only logs a warning.
     */
    public synchronized void loadMoreComplete(boolean success) {
        if (getLoadingPage() >= 0) {
            loadMoreComplete(getLoadingPage(), success);
        } else {
            Log.w(TAG, "loadMoreComplete called : loadingTask is null");
        }
    }

    public boolean isBusy() {
        PagingTask pagingTask = getPagingTask();
        return pagingTask != null;
    }

    public int getPage() {
        return mPage;
    }

    public int getPageCount() {
        return mPageCount;
    }

    protected synchronized boolean loadPageInternalIfNeed(int page) {
        if (Waterfall.DEBUG)
            Log.d(TAG, "loadPageInternalIfNeed page:" + page + "isBusy :" + isBusy() + " this:" + this);
        // While any task is held, every request is refused, whatever page it asks for.
        if (isBusy()) {
            Log.w(TAG, "loadPageInternalIfNeed work is busy return ");
            return false;
        }
        PagingTask pagingTask = getPagingTask();
        if (pagingTask != null && pagingTask.targetPage == page) {
            Log.w(TAG, "loadPageInternalIfNeed when task in process ");
            return false;
        }
        // Besides the busy case, only negative pages are refused.
        if (page >= 0) {
            runLoadPageTask(page);
            return true;
        }
        Log.w(TAG, "loadPageInternalIfNeed pagingTask 此时表明已经拉至数据的尽头");
        return false;
    }

    /**
     * The task is marked canceled and removed from the handler queue if it has not run yet. The
     * pager still holds it as the current task afterwards.
     */
    public void cancelWork() {
        PagingTask task = getPagingTask();
        if (task != null) {
            task.cancel();
            mHandler.removeCallbacks(task);
        }
    }

    protected void updatePagingTask(PagingTask newTask) {
        this.mPagingTask = newTask;
    }


    protected void runLoadPageTask(int page) {
        if (Waterfall.DEBUG)
            Log.v(TAG, "runLoadPageTask page is " + page);
        PagingTask task = new PagingTask(page, mPageSize,mLoadMoreListener);
        // The back reference lets the task release itself when the listener declines to load.
        task.mPager = this;
        updatePagingTask(task);
        // Posting rather than calling directly means loadMore runs on a later main-loop turn, even
        // when the request comes from the main thread.
        mHandler.post(task);
    }

    protected void updatePageNum(int page) {
        this.mPage = page;
    }

    /**
     * The task is cleared only if it is still the current one, so an older task cannot drop a
     * newer task.
     */
    private synchronized void clearPagingTask(PagingTask task) {
        if (mPagingTask == task) {
            updatePagingTask(null);
        }
    }

    @Override
    public String toString() {
        return "InternalDataPager{" +
                "mPageCount=" + mPageCount +
                ", mItemCount=" + mItemCount +
                ", mPageSize=" + mPageSize +
                ", mPage=" + mPage +
                ", mPagingTask=" + mPagingTask +
                "}:" + super.toString();
    }

    public static final class PagingTask implements Runnable {

        final int targetPage, pageSize;
        final OnLoadMoreListener mLoadMoreListener;

        PagingTask(int targetPage, int pageSize,OnLoadMoreListener loadMore) {
            this.targetPage = targetPage;
            this.pageSize = pageSize;
            this.mLoadMoreListener = loadMore;
        }

        private boolean canceled = false;
        InternalDataPager mPager;

        public void cancel() {
            this.canceled = true;
        }

        @Override
        public void run() {
            boolean loadMore;
            if (!canceled) {
                if (Waterfall.DEBUG)
                    Log.v(TAG, "PagingTask run " +
                            "targetPage is " + targetPage);
                // A true return means loading started. The indicator is shown and the task stays
                // held until loadMoreComplete. A false return releases the task at once, so the
                // next request can proceed.
                loadMore = mLoadMoreListener.loadMore(targetPage, pageSize);
                if(loadMore){
                    mLoadMoreListener.displayLoading(true);
                } else if (mPager != null) {
                    mPager.clearPagingTask(this);
                }
            } else {
                if (Waterfall.DEBUG)
                    Log.w(TAG, "PagingTask canceled!! " +
                            "targetPage is " + targetPage);
            }
        }

        @Override
        public String toString() {
            return "PagingTask{" +
                    "targetPage=" + targetPage +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

    /**
     * loadMore reports whether a load was started for that page. displayLoading receives true
     * after an accepted load and false on completion, both on the main thread.
     */
    interface OnLoadMoreListener {
        boolean loadMore(int page, int pageSize);


        void displayLoading(boolean loading);
    }

}
