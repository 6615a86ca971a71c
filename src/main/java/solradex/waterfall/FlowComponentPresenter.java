/*
 * Shows a ComponentModel as a FlowLayout whose children come from the model's items. The Builder
 * gathers the child presenter selector, display scale factors, a holder pool and default spacing,
 * and the presenter keeps that Builder to read them. onCreateViewHolder configures each new
 * FlowLayout from those settings and from the click and focus listeners present at that moment.
 * onBindViewHolder clears the layout, sizes it from the model, applies per-component spacing and
 * installs a fresh adapter; onUnbindViewHolder recycles its children.
 */
package solradex.waterfall;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.Presenter;
import solradex.leanback.PresenterSelector;

public class FlowComponentPresenter extends Presenter {
    final static String TAG = "FlowComponentPresenter";
    View.OnClickListener onClickListener;
    FlowLayout.FocusListener focusListener;
    private final Builder mBuilder;
    /**
     * Last item given to onBindViewHolder, shared by all view holders of this presenter.
     */
    Object preItem;

    private FlowComponentPresenter(Builder builder) {
        this.mBuilder = builder;
    }

    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setFocusListener(FlowLayout.FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public static class Builder {

        final PresenterSelector mPresenterSelector;

        final float displayScaledX;

        final float displayScaledY;

        /**
         * When no pool is supplied, build() creates one, so every FlowLayout made by the presenter
         * still shares a single pool.
         */
        ItemHolderPool mSharedRecycledViewPool;

        int spanBetweenColumns = 42;
        int spanBetweenRows = 42;

        public Builder(PresenterSelector presenterSelector, float displayScaledX, float displayScaledY) {
            this.mPresenterSelector = presenterSelector;
            this.displayScaledX = displayScaledX;
            this.displayScaledY = displayScaledY;
        }

        public Builder(PresenterSelector presenterSelector, Context context) {
            this.mPresenterSelector = presenterSelector;
            // Index 0 holds the horizontal scale and index 1 the vertical scale.
            float[] scales = WaterfallUtils.computeDisplayScaleValue(context);
            this.displayScaledX = scales[0];
            this.displayScaledY = scales[1];
        }

        public Builder setSharedRecycledViewPool(ItemHolderPool sharedRecycledViewPool) {
            this.mSharedRecycledViewPool = sharedRecycledViewPool;
            return this;
        }

        public Builder setSpanBetweenColumns(int spanBetweenColumns) {
            this.spanBetweenColumns = spanBetweenColumns;
            return this;
        }

        public Builder setSpanBetweenRows(int spanBetweenRows) {
            this.spanBetweenRows = spanBetweenRows;
            return this;
        }


        public FlowComponentPresenter build() {
            if (mSharedRecycledViewPool == null) {
                mSharedRecycledViewPool = new ItemHolderPool();
            }
            // The presenter keeps this builder rather than copying its fields, so setters called
            // after build() affect view holders created later.
            return new FlowComponentPresenter(this);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (Waterfall.DEBUG) {
            Log.d(TAG, "onCreateViewHolder");
        }
        FlowLayout flowLayout = new FlowLayout(parent.getContext());
        flowLayout.setHolderPool(mBuilder.mSharedRecycledViewPool);
        flowLayout.setScaleValue(mBuilder.displayScaledX, mBuilder.displayScaledY);
        flowLayout.setSpanColumnSpace(mBuilder.spanBetweenColumns);
        flowLayout.setSpanRowSpace(mBuilder.spanBetweenRows);
        // Listeners are read only here, so setting them after a holder exists does not reach that
        // holder's layout.
        flowLayout.setOnItemClickListener(onClickListener);

        // With no focus listener configured, the layout's own listener is left untouched.
        if (focusListener != null) {
            flowLayout.setFocusListener(focusListener);
        }

        return new ViewHolder(flowLayout);
    }


    /**
     * Rebuilds only the children from the item's list, leaving layout params, spacing and preItem
     * as they are.
     */
    public void updateViewHolderManual(ViewHolder viewHolder, Object item) {
        FlowLayout view = (FlowLayout) viewHolder.view;
        view.clear();
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(mBuilder.mPresenterSelector);
        List items = ((ComponentModel) item).getItems();
        if (items != null && items.size() > 0) {
            adapter.addAll(0, items);
        }
        view.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        preItem = item;
        FlowLayout view = (FlowLayout) viewHolder.view;
        view.clear();
        if (Waterfall.DEBUG) {
            Log.v(TAG, "onBindViewHolder item is " + item
                    + " view is " + view);
        }

        ArrayObjectAdapter adapter = new ArrayObjectAdapter(mBuilder.mPresenterSelector);
        int measureSpecW;
        int measureSpecH;
        ComponentModel flowComponent = (ComponentModel) item;
        float orgWidth = flowComponent.getWidth();
        float orgHeight = flowComponent.getHeight();

        // Positive sizes are scaled, so width 400 at scale 1.5 becomes 600 px; MATCH_PARENT (-1)
        // and WRAP_CONTENT (-2) pass through as-is.
        if (orgWidth > 0) {
            measureSpecW = (int) (orgWidth * mBuilder.displayScaledX);
        } else {
            measureSpecW = (int) orgWidth;
        }
        if (orgHeight > 0) {
            measureSpecH = (int) (orgHeight * mBuilder.displayScaledY);
        } else {
            measureSpecH = (int) orgHeight;
        }

        // A size of 0, including a positive one that scales below 1 px, becomes WRAP_CONTENT so
        // the layout is never given a fixed zero size.
        if (measureSpecW == ViewGroup.LayoutParams.WRAP_CONTENT || measureSpecW == 0) {
            measureSpecW = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (measureSpecH == ViewGroup.LayoutParams.WRAP_CONTENT || measureSpecH == 0) {
            measureSpecH = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        ViewGroup.LayoutParams layoutParams = new WaterfallLayoutParams(measureSpecW, measureSpecH);
        view.setLayoutParams(layoutParams);
        // Spacing is applied only for FlowComponent; other models keep whatever spacing the reused
        // layout last had, either the builder's or a previous FlowComponent's.
        if (item instanceof FlowComponent) {
            if (Waterfall.DEBUG) {
                Log.v(TAG, "onBindViewHolder FlowComponent ");
            }

            view.setSpanColumnSpace(((FlowComponent) item).getHorizontalSpacing());
            view.setSpanRowSpace(((FlowComponent) item).getVerticalSpacing());
        }
        List items = ((ComponentModel) item).getItems();
        // A null or empty list still installs an empty adapter, which replaces the previous
        // children.
        if (items != null && items.size() > 0) {
            adapter.addAll(0, items);
        }
        view.setAdapter(adapter);

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        if (Waterfall.DEBUG) {
            Log.v(TAG, "onUnbindViewHolder ");
        }
        // Views of another type are left alone.
        if (viewHolder.view instanceof FlowLayout) {
            FlowLayout flowLayout = (FlowLayout) viewHolder.view;
            flowLayout.recycleAllChild();
        }

    }
}
