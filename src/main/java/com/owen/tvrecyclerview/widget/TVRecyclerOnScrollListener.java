package com.owen.tvrecyclerview.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses get onLoadFocus on every scroll state change.
 */
public abstract class TVRecyclerOnScrollListener extends RecyclerView.OnScrollListener{

    /**
     *the recyclerView called when scroll state changed between SCROLL_STATE_IDLE(0), SCROLL_STATE_DRAGGING(1) and SCROLL_STATE_SETTLING(2)
     * @param recyclerView
     * @param newState
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or a
        // subclass of it.
        LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPosition=layoutManager.findLastCompletelyVisibleItemPosition();
        int itemCount=layoutManager.getItemCount();
        int firstCompleteVisibleItemPosition=layoutManager.findFirstCompletelyVisibleItemPosition();
        // Fires for DRAGGING and SETTLING too, not only when scrolling stops.
        this.onLoadFocus();
    }

    /**
     * when recyclerView scroll from IDLE -> DRAGGING -> SETTLING state the recyclerView call onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy).
     * And when recyclerView scroll from STATE_SETTLING to STATE_IDLE state the recyclerView call onScrollStateChanged();
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

    }

    /**
     * called whenever the scroll state of the recyclerView changes.
     */
    public abstract void onLoadFocus();
}
