/*
 * A page presenter callback whose only working step is in onHolderCreated. There it attaches the
 * view-pager presenter's scroll listener and default item decoration to each newly created page.
 * The presenter passed to the constructor is kept for the object's lifetime and read on each call.
 * Every other event has an empty body for subclasses to override.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import solradex.leanback.Presenter;
import solradex.waterfall.app.WaterfallViewPagerModPresenter;

public abstract class WaterfallPagePresenterCallback implements solradex.waterfall.app.WaterfallPagePresenter.Callback {

    /**
     * Supplies the scroll listener and the item decoration. It must be non-null by the time
     * onHolderCreated runs, because it is used there without a check.
     */
    private WaterfallViewPagerModPresenter wpm;


    public WaterfallPagePresenterCallback(WaterfallViewPagerModPresenter wpm) {
        this.wpm = wpm;
    }

    @Override
    public void onBindHolder(@NotNull solradex.waterfall.app.WaterfallPagePresenter.Holder holder, @Nullable Object item) {

    }

    @Override
    public void onDataLoadCache(@NotNull solradex.waterfall.app.WaterfallPagePresenter.Holder holder, @Nullable Object data) {

    }

    @Override
    public void onDataLoadFailed(@NotNull solradex.waterfall.app.WaterfallPagePresenter.Holder holder, @Nullable Object params) {

    }

    @Override
    public void onDataLoadSuccess(@NotNull Presenter.ViewHolder holder, @Nullable Object data, boolean isRefresh) {

    }

    @Override
    public void onHolderCreated(@NotNull solradex.waterfall.app.WaterfallPagePresenter.Holder holder) {
        // The decoration is added only inside this branch, so it is applied only when a scroll
        // listener exists.
        if (wpm.getOnScrollListener() != null) {
            // The listener is added to the page recycler view wrapper, while the decoration is
            // added to the inner RecyclerView.
            holder.getWaterfall().getPageRecyclerView().addOnScrollListener(wpm.getOnScrollListener());
            if (wpm.getDefaultItemDecoration() != null) {
                holder.getWaterfall().getPageRecyclerView().getRecyclerView().addItemDecoration(wpm.getDefaultItemDecoration());
            }
        }
    }

    @Override
    public void onLoadData(@NotNull solradex.waterfall.app.WaterfallPagePresenter.Holder holder, @Nullable Object params) {

    }

    @Override
    public void onViewAttachedToWindow(@Nullable solradex.waterfall.app.WaterfallPagePresenter.Holder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(@Nullable solradex.waterfall.app.WaterfallPagePresenter.Holder holder) {

    }
}
