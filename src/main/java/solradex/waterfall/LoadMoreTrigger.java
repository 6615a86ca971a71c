/*
 * Fires a load-more callback when the page's layout places a child within preLoadNumber positions
 * of the end of the adapter. setCallback registers a listener on the view's CustomLayoutManager,
 * replacing any earlier one, and each laid-out child is checked in isNeedLoadMore. A Triggered
 * object records the adapter count at the last firing, so the callback fires once per count and
 * fires again only after the count changes. loadNumberOfTime counts firings since the last
 * setCallback, and disable unregisters the listener.
 */
package solradex.waterfall;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreTrigger {

    private static final String TAG = "LoadMoreTrigger";
    final int preLoadNumber;
    final Waterfall.IPageRecyclerView recyclerView;
    WaterfallPageView.OnLayoutListener onLayoutListener;
    private int loadNumberOfTime = 0;
    private Triggered triggered;

    public LoadMoreTrigger(Waterfall.IPageRecyclerView recyclerView) {
        this(recyclerView, 0);
    }

    public LoadMoreTrigger(Waterfall.IPageRecyclerView recyclerView, int preLoadNumber) {
        this.recyclerView = recyclerView;
        this.preLoadNumber = preLoadNumber;
    }

    public void setCallback(final Callback cb, final Object tag) {
        // Only the counter is reset. triggered is kept, so if the adapter count still equals the
        // last fired count, no new callback fires until that count changes.
        loadNumberOfTime = 0;
        if (recyclerView != null) {
            final WaterfallPageView.CustomLayoutManager layoutManager = (WaterfallPageView.CustomLayoutManager) recyclerView.getLayoutManager();
            // Removing the old listener first keeps at most one listener from this trigger on the
            // layout manager.
            if (onLayoutListener != null) {
                layoutManager.removeLayoutListener(onLayoutListener);
            }
            onLayoutListener = new WaterfallPageView.OnLayoutListener() {

                @Override
                public void onLayoutChild(View child, int childPosition, int adapterCount) {
                    if (Waterfall.DEBUG) {
                        Log.d(TAG, "LoadMoreTrigger onLayoutChild child:" + child + " childPosition:" + childPosition + " adapterCount:" + adapterCount);
                    }
                    if (isNeedLoadMore(layoutManager.getLayoutManager(), child, childPosition, adapterCount, preLoadNumber, tag)) {
                        // For a WaterfallPageView the count comes from
                        // getAdapterCountWithoutLoading; for any other view the layout's
                        // adapterCount is used.
                        int number = recyclerView instanceof WaterfallPageView ? ((WaterfallPageView) recyclerView).getArrayObjectAdapter().getAdapterCountWithoutLoading() : adapterCount;
                        Triggered newTriggered = new Triggered(number);
                        if (Waterfall.DEBUG) {
                            Log.d(TAG, "newTriggered:" + newTriggered + " triggered:" + triggered);
                        }
                        // Several children laid out at the same count would each pass the check;
                        // this comparison lets only the first fire the callback.
                        if (newTriggered.equals(triggered)) {
                            return;
                        }
                        triggered = newTriggered;
                        cb.onLoadMoreTriggered(LoadMoreTrigger.this, recyclerView, tag, loadNumberOfTime++);
                    }
                }
            };

            layoutManager.addOnLayoutListener(onLayoutListener);
        }
    }

    /**
     * Leaves triggered and the counter as they are; calling setCallback again registers a new
     * listener.
     */
    public void disable(){
        WaterfallPageView.CustomLayoutManager layoutManager = (WaterfallPageView.CustomLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null && onLayoutListener != null) {
            layoutManager.removeLayoutListener(onLayoutListener);
        }
    }

    /**
     * Loads when at most preLoadSize items follow position. For example, with 20 items and
     * preLoadSize 3, position 16 gives 20-16-1=3 and loads, while position 15 gives 4 and does
     * not. With preLoadSize 0, only the last item loads.
     */
    protected boolean isNeedLoadMore(RecyclerView.LayoutManager layouManager, View v, int position, int itemCount, int preLoadSize, Object tag) {
        if (position < 0
                || itemCount <= 0) {
            return false;
        }
        return !(itemCount - position - 1 > preLoadSize);
    }

    public interface Callback {
        /**
         * @param trigger        The trigger requesting the callback.
         * @param recyclerView   the recycler view that be trigged
         * @param tag            The tag Object specified in {@link #setCallback(Callback, Object)}
         * @param loadNumberTime the callback tigged number
         */
        void onLoadMoreTriggered(LoadMoreTrigger trigger, Waterfall.IPageRecyclerView recyclerView, Object tag, int loadNumberTime);
    }

    /**
     * Equality compares adapterCount only.
     */
    private static final class Triggered {

        final int adapterCount;

        private Triggered(int adapterCount) {
            this.adapterCount = adapterCount;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o instanceof Triggered) {
                Triggered triggered = (Triggered) o;
                result = adapterCount == triggered.adapterCount;
            }
            return result;
        }

        @Override
        public String toString() {
            return "Triggered{" +
                    "adapterCount=" + adapterCount +
                    '}';
        }
    }

}
