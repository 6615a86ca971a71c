package solradex.waterfall;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A abstracted Focus Dispatcher based on RecycleView that has a couple of callback when specific
 * situations are triggered.
 * <p></p>
 * TV use case is much different from mobile device, it requires specific scroll/focus handling apart
 * from the normal one.
 * <p></p>
 * This class define the default implementation of these request from callback from
 * {@link RecyclerView} , subclass can override and adopt specific scheme of scrolling/focus logics.
 */
public abstract class AbsFocusDispatcher {
    /**
     * Null until setOnFocusSearchListener is called; the setter also accepts null to clear it.
     */
    onFocusSearchListener focusSearchListener;
    protected View focusedChild;
    protected View focusedView;

    /**
     * vertical scroll threshold in px, defaults to 200
     */
    public int thresholdScrollVertical = 200;


    /**
     * it's a tide together with {@link  #thresholdScrollVertical} , horizontal panning are usually
     * larger than vertical movement.
     */
    public int thresholdScrollHorizontal = 300;

    /**
     * disables horizontal focus search when true
     */
    public boolean disableHorizontalFocusSearch = false;


    /**
     * setup a  callback listener onFocusSearchListener
     *
     * @param listener do some extra job when focus handling takes places invoked by some core calling
     *                 sites
     */
    public void setOnFocusSearchListener(onFocusSearchListener listener) {
        focusSearchListener = listener;
    }

    /**
     * get the custom onFocusSearchListener
     */
    public onFocusSearchListener getOnFocusSearchListener() {
        return focusSearchListener;
    }

    /**
     * shake to move to list start/end, return true to intercept logic
     */
    public boolean onInterceptShakeListEnd(View child, View focused, int focusDirection) {
        // The base returns false, so the normal list-end handling always runs unless a subclass
        // overrides this.
        return false;
    }


    /**
     * scroll/focus callback
     */
    ScrollToFocusCallback mScrollToFocusCallback;


    protected abstract View takeWaterfallFocusSearch(View child, int direction);

    protected abstract int getDyOfRequestChildRectangleOnScreenInLayoutManager(RecyclerView parent, View child,
                                                                            Rect rect, boolean immediate,
                                                                            boolean focusedChildVisible);

    /**
     * for more control over current focused child target
     */
    public abstract static class ScrollToFocusCallback {
        /**
         * append some extra processing when {@link RecyclerView} try to locate current focused
         * target
         *
         * @param parent     the RecyclerView
         * @param focusChild candidate focused child
         */
        public View getScrollToFocusTarget(RecyclerView parent, View focusChild) {
            // The default supplies no extra target; override this to redirect the scroll target
            // for the candidate child.
            return null;
        }

        /**
         * append process callback when a child rectangle is requested on screen
         */
        public boolean onRequestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                       boolean immediate, boolean focused) {
            // The default reports that nothing was handled.
            return false;
        }
    }

    public void setScrollToFocusCallback(ScrollToFocusCallback scrollToFocusCallback) {
        mScrollToFocusCallback = scrollToFocusCallback;
    }

    /**
     * Defines how to scroll/request focus when a focus request is initiated
     * {@link View#requestFocus(int, Rect)}.
     *
     * @param direction FOCUS down /up/left/right
     *                  <p/>
     *                  1. {@link View#FOCUS_DOWN}<br/>
     *                  2. {@link View#FOCUS_UP}<br/>
     *                  3. {@link View#FOCUS_LEFT}<br/>
     *                  4. {@link View#FOCUS_RIGHT}<br/>
     * @param listGap   the previously focused rectangle
     * @return true if focus was taken
     */
    protected abstract boolean requestFocusInPage(int direction, Rect listGap);

    protected abstract View onFocusSearchInPageView(int direction);

    /**
     * on recycler view try to find next focus view, we should intercept and optimize its behavior
     *
     * @param focused
     * @param orientation
     */
    protected abstract View onInterceptFocusSearchInLayoutManager(View focused, int orientation);


    /**
     * if is true consume it without super.addToRecyclerViewFocusables()
     *
     * @param views
     * @param direction
     * @param focusableMode
     */
    protected boolean onRecyclerViewAddFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // Returning false keeps the RecyclerView's own focusable collection; return true only
        // after filling views yourself.
        return false;
    }

    /**
     * callback when focus change between focused children
     *
     * @param parent
     * @param newFocus
     * @param mainFocusedChild
     */
    public void notifyFocusedChildChange(RecyclerView parent, View newFocus, View mainFocusedChild) {
        // Both fields are overwritten on every call. The parameter newFocus goes into focusedChild
        // and mainFocusedChild goes into focusedView, so keep this mapping when reading them.
        this.focusedChild = newFocus;
        this.focusedView = mainFocusedChild;
    }

    public interface onFocusSearchListener {


        /**
         * Notify callback if need to lock focus on search failed
         */
        boolean isLockFocusOnSearchFailed(RecyclerView focused, View nextFocus, View invoker, int position,
                                          int direction);

        /**
         * Notify focusSearch has failed before the super call
         *
         * @return the returned view will be the focusSearch result at focusSearchFail
         */
        View onFocusSearchFailedBeforeSuperCall(RecyclerView focused, View nextFocus, View originFocused,
                                                int direction, int position);

        /**
         * intercept a focus search
         */
        View onInterceptFocusSearch(RecyclerView parent, View focused, int dir);

    }


    /**
     * Base class with empty os callbacks
     */
    public static class OnFocusSearchListenerAdapter implements onFocusSearchListener {

        /**
         * Returning false means focus is never locked after a failed search unless a subclass
         * overrides this.
         */
        @Override
        public boolean isLockFocusOnSearchFailed(RecyclerView focused, View nextFocus, View invoker, int position,
                                                 int direction) {
            return false;
        }

        /**
         * Returning null here supplies no replacement view for the failed search.
         */
        @Override
        public View onFocusSearchFailedBeforeSuperCall(RecyclerView focused, View nextFocus, View originFocused,
                                                       int direction, int position) {
            return null;
        }

        /**
         * Returning null here intercepts nothing.
         */
        @Override
        public View onInterceptFocusSearch(RecyclerView parent, View focused, int dir) {
            return null;
        }
    }

}
