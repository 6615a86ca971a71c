/*
 * Vertical counterpart of FlowComponentPresenter: it builds FlowLayoutVertical views from the same
 * Builder settings and binds ComponentModel items the same way. It differs in three ways: no focus
 * listener is installed, a debug build throws when the component's scaled height is not positive,
 * and an unspecified width falls back to MATCH_PARENT instead of WRAP_CONTENT. Spacing from a
 * FlowComponent, the fresh adapter per bind and child recycling on unbind behave as in the other
 * presenter.
 */
package solradex.waterfall;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.Presenter;
import solradex.leanback.PresenterSelector;

public class FlowComponentVerticalPresenter extends Presenter {
    final static String TAG = "FlowVerticalPresenter";
    private final Builder mBuilder;
    View.OnClickListener onClickListener;


    /**
     * Last item passed to onBindViewHolder, shared by every holder of this presenter.
     */
    Object preItem;

    private FlowComponentVerticalPresenter(Builder builder) {
        this.mBuilder = builder;
    }


    /**
     * Returns the layout's direct parent when that parent is an IPageRecyclerView, otherwise null,
     * including when the layout is detached.
     */
    private Waterfall.IPageRecyclerView findRecycleView(FlowLayoutVertical flowLayout) {
        ViewParent parent = flowLayout.getParent();
        if (parent instanceof Waterfall.IPageRecyclerView) {
            return ((Waterfall.IPageRecyclerView) parent);
        }
        return null;
    }

    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Builder {

        final PresenterSelector mPresenterSelector;

        final float displayScaledX;

        final float displayScaledY;

        /**
         * build() fills in a new pool when none is set, so all layouts from one presenter share a
         * pool.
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
            final float[] value = WaterfallUtils.computeDisplayScaleValue(context);
            this.displayScaledX = value[0];
            this.displayScaledY = value[1];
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


        public FlowComponentVerticalPresenter build() {
            if (mSharedRecycledViewPool == null) {
                mSharedRecycledViewPool = new ItemHolderPool();
            }
            // The builder itself is kept, so later changes to its spacing or pool reach holders
            // created afterwards.
            return new FlowComponentVerticalPresenter(this);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (Waterfall.DEBUG) {
            Log.d(TAG, "onCreateViewHolder onClickListener:" + onClickListener);

        }
        FlowLayoutVertical flowLayout = new FlowLayoutVertical(parent.getContext());
        flowLayout.setHolderPool(mBuilder.mSharedRecycledViewPool);
        flowLayout.setScaleValue(mBuilder.displayScaledX, mBuilder.displayScaledY);
        flowLayout.setSpanColumnSpace(mBuilder.spanBetweenColumns);
        flowLayout.setSpanRowSpace(mBuilder.spanBetweenRows);
        // The click listener is read at creation; changing it later leaves existing layouts with
        // the old one.
        flowLayout.setOnItemClickListener(onClickListener);
        return new ViewHolder(flowLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        preItem = item;
        FlowLayoutVertical view = (FlowLayoutVertical) viewHolder.view;
        // Children from the previous bind are cleared first because the view holder may be reused
        // for another item.
        view.clear();
        if (Waterfall.DEBUG) {
            Log.v(TAG, "onBindViewHolder item is " + item + " view is " + view + " onClickListener:" + onClickListener);
        }

        ArrayObjectAdapter adapter = new ArrayObjectAdapter(mBuilder.mPresenterSelector);
        int measureSpecW;
        int measureSpecH;
        ComponentModel flowComponent = (ComponentModel) item;
        float orgWidth = flowComponent.getWidth();
        float orgHeight = flowComponent.getHeight();

        // Positive sizes are multiplied by the display scale; for example height 300 at scale 1.5
        // gives 450 px, while -1 and -2 pass through unchanged.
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
        // In debug builds MATCH_PARENT, WRAP_CONTENT, 0 or a height that scales below 1 px all
        // throw; in release they fall through to the defaults below.
        if (Waterfall.DEBUG) {
            if (measureSpecH <= 0) {
                throw new RuntimeException("请设置组件的高度");
            }
        }


        // Width 0 or WRAP_CONTENT becomes MATCH_PARENT while height becomes WRAP_CONTENT, so width
        // 0 and height 300 at scale 1.5 give MATCH_PARENT by 450.
        if (measureSpecW == ViewGroup.LayoutParams.WRAP_CONTENT || measureSpecW == 0) {
            measureSpecW = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (measureSpecH == ViewGroup.LayoutParams.WRAP_CONTENT || measureSpecH == 0) {
            measureSpecH = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        ViewGroup.LayoutParams layoutParams = new WaterfallLayoutParams(measureSpecW, measureSpecH);
        view.setLayoutParams(layoutParams);
        // Only a FlowComponent overrides spacing; other models keep the spacing last set on this
        // reused layout.
        if (item instanceof FlowComponent) {
            if (Waterfall.DEBUG) {
                Log.v(TAG, "onBindViewHolder FlowComponent ");
            }

            view.setSpanColumnSpace(((FlowComponent) item).getHorizontalSpacing());
            view.setSpanRowSpace(((FlowComponent) item).getVerticalSpacing());
        }
        List items = ((ComponentModel) item).getItems();
        // A null or empty list still sets an empty adapter, leaving the layout with no children.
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
        // The type check leaves views of any other class untouched.
        if (viewHolder.view instanceof FlowLayoutVertical) {
            FlowLayoutVertical flowHorizontalLayout = (FlowLayoutVertical) viewHolder.view;
            flowHorizontalLayout.recycleAllChild();
        }
    }
}
