/*
 * Acts as the focus strategy for a WaterfallPageView by forwarding every focus hook to one of two
 * delegates. Page-level and layout-manager searches, the search listener and the scroll callback
 * go to a DefaultFocusDispatcher, which is either passed in or built for the same page view.
 * Flow-layout searches go to a FlowLayoutFocusDispatcher that the strategy always creates itself.
 * Construction also registers the strategy on the page view, so the two delegates are its only
 * state.
 */
package solradex.waterfall;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultFocusStrategy extends Waterfall.FocusStrategy {
    final WaterfallPageView wv;
    final DefaultFocusDispatcher delegateDispatcher;

    final FlowLayout.FocusListener flowLayoutDelegate;

    public DefaultFocusStrategy(WaterfallPageView wv) {
        // The one-argument form builds a default dispatcher bound to the same page view that this
        // strategy serves.
        this(wv, new DefaultFocusDispatcher(wv));
    }

    public DefaultFocusStrategy(WaterfallPageView wv, DefaultFocusDispatcher dispatcher) {
        this.wv = wv;
        this.delegateDispatcher = dispatcher;
        // Registers this strategy as the page view's focus dispatcher; flowLayoutDelegate is
        // assigned only after this call returns.
        this.wv.setFocusDispatcher(this);
        // The flow-layout delegate is always a new FlowLayoutFocusDispatcher, so passing a custom
        // dispatcher does not change how focus moves inside flow layouts.
        this.flowLayoutDelegate = new DefaultFocusDispatcher.FlowLayoutFocusDispatcher();
    }

    @Override
    public void setOnFocusSearchListener(AbsFocusDispatcher.onFocusSearchListener listener) {
        // Only the delegate dispatcher receives the listener and callback; the flow-layout
        // delegate gets neither.
        delegateDispatcher.setOnFocusSearchListener(listener);
    }

    @Override
    public void setScrollToFocusCallback(AbsFocusDispatcher.ScrollToFocusCallback scrollToFocusCallback) {
        this.delegateDispatcher.setScrollToFocusCallback(scrollToFocusCallback);
    }

    public DefaultFocusDispatcher getDelegateDispatcher() {
        return delegateDispatcher;
    }

    public FlowLayout.FocusListener getFlowLayoutDelegate() {
        return flowLayoutDelegate;
    }

    public WaterfallPageView getWaterfallPageView() {
        return wv;
    }

    @Override
    public View onFlowLayoutInterceptFocusSearch(FlowLayout parent, View focused, int direction, FlowLayout.Rows rows) {
        return flowLayoutDelegate.onFlowLayoutInterceptFocusSearch(parent, focused, direction, rows);
    }

    @Override
    public View onFlowLayoutInterceptFocusSearch(FlowLayout flowLayout, int direction, FlowLayout.Rows rows) {
        return flowLayoutDelegate.onFlowLayoutInterceptFocusSearch(flowLayout, direction, rows);
    }

    @Override
    protected View onInterceptFocusSearchInLayoutManager(View focused, int direction) {
        return this.delegateDispatcher.onInterceptFocusSearchInLayoutManager(focused, direction);
    }

    @Override
    protected int getDyOfRequestChildRectangleOnScreenInLayoutManager(RecyclerView parent, View child, Rect parentRect, boolean immediate, boolean focusedChildVisible) {
        return this.delegateDispatcher.getDyOfRequestChildRectangleOnScreenInLayoutManager(parent, child, parentRect, immediate,
                focusedChildVisible);
    }

    @Override
    protected View onFocusSearchInPageView(int direction) {
        return this.delegateDispatcher.onFocusSearchInPageView(direction);
    }

    @Override
    protected View takeWaterfallFocusSearch(View focused, int direction) {
        return this.delegateDispatcher.takeWaterfallFocusSearch(focused, direction);
    }

    @Override
    protected boolean requestFocusInPage(int direction, Rect previouslyFocusedRect) {
        return this.delegateDispatcher.requestFocusInPage(direction, previouslyFocusedRect);
    }
}
