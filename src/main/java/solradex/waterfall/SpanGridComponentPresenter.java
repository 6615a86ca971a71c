/*
 * Presents a ComponentModel as a SpanGridLayout grid of its items. A Builder collects the item
 * PresenterSelector, the display scale factors, the default spacings and an ItemHolderPool.
 * build() supplies a new pool when none was given, so every layout created by one presenter shares
 * the same pool. onCreateViewHolder makes a fresh layout for each holder, onBindViewHolder sizes
 * the layout and fills it through a new ArrayObjectAdapter, and onUnbindViewHolder recycles its
 * children.
 */
package solradex.waterfall;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.Presenter;
import solradex.leanback.PresenterSelector;

/**
 * DESCRIPTION: 瀑布流布局展示
 **/
public class SpanGridComponentPresenter extends Presenter {

    static final String TAG="SpanGridPresenter";
    public static class Builder {
        final PresenterSelector mPresenterSelector;
        ItemHolderPool mSharedRecycledViewPool;
        /**
         * Default spacing in raw pixels, applied unscaled when a layout is created.
         */
        int spanBetweenColumns =42;
        int spanBetweenRows =42;
        final float displayScaledX;
        final float displayScaledY;

        public Builder(PresenterSelector presenter, float displayScaledX, float displayScaledY) {
            this.mPresenterSelector = presenter;
            this.displayScaledX = displayScaledX;
            this.displayScaledY = displayScaledY;
        }

        public Builder setSharedRecycledViewPool(ItemHolderPool pool) {
            this.mSharedRecycledViewPool = pool;
            return this;
        }
        public Builder setSpanBetweenColumns(int sp) {
            this.spanBetweenColumns = sp;
            return this;
        }
        public Builder setSpanBetweenRows(int sp) {
            this.spanBetweenRows = sp;
            return this;
        }
        SpanGridComponentPresenter build() {
            if (mSharedRecycledViewPool == null) {
                mSharedRecycledViewPool = new ItemHolderPool();
            }
            return new SpanGridComponentPresenter(this);
        }
    }
    private final Builder mBuilder;
    /**
     * Read in onCreateViewHolder, so it must be set before holders are created for them to receive
     * it.
     */
    View.OnClickListener onClickListener;
    private SpanGridComponentPresenter(Builder builder) {
        this.mBuilder = builder;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        SpanGridLayout spanGridLayout = new SpanGridLayout(parent.getContext());
        if (Waterfall.DEBUG) {
            Log.d(TAG, "onCreateViewHolder SpanGridLayout:" + spanGridLayout);
        }

        spanGridLayout.setHolderPool(mBuilder.mSharedRecycledViewPool);
        spanGridLayout.setSpaceBetweenColumns(mBuilder.spanBetweenColumns);
        spanGridLayout.setSpaceBetweenRows(mBuilder.spanBetweenRows);
        spanGridLayout.setOnItemClickListener(onClickListener);
        // Lets child views draw outside the grid's bounds.
        spanGridLayout.setClipChildren(false);
        return new Presenter.ViewHolder(spanGridLayout);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SpanGridLayout view = (SpanGridLayout) viewHolder.view;
        // Drops the previous component's content before the reused holder is filled again.
        view.clear();
        if (Waterfall.DEBUG) {
            Log.v(TAG, "onBindViewHolder item is " + item + " view is " + view);
        }
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(mBuilder.mPresenterSelector);

        ComponentModel flowComponent = (ComponentModel) item;
        // Positive sizes are scaled by the display factors, while zero and negative values are
        // kept as layout constants. For example, a width of 400 with scale 1.5 gives 600, and a
        // width of -1 (MATCH_PARENT) stays -1.
        int widthPixels = 0;
        if (flowComponent.getWidth() > 0) {
            widthPixels = (int) (flowComponent.getWidth() * mBuilder.displayScaledX);
        } else {
            widthPixels = (int) flowComponent.getWidth();
        }
        int heightPixels = 0;
        if (flowComponent.getHeight() > 0) {
            heightPixels = (int) (flowComponent.getHeight() * mBuilder.displayScaledY);
        } else {
            heightPixels = (int) flowComponent.getHeight();
        }
        // Zero, including a small scaled value truncated to 0, becomes -2, which is the value of
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        if (widthPixels == -2 || widthPixels == 0) widthPixels = -2;
        if (heightPixels == -2 || heightPixels == 0) heightPixels = -2;
        view.setLayoutParams(new WaterfallLayoutParams(widthPixels, heightPixels));

        // Only a SpanGridComponent supplies span count and spacing; other components keep whatever
        // the view last had, starting with the builder's spacing. The spacing is scaled here, so
        // 42 × 0.5 gives 21.
        if (item instanceof SpanGridComponent) {
            if (Waterfall.DEBUG) {
                Log.v(TAG, "onBindViewHolder FlowComponent ");
            }
            SpanGridComponent component = (SpanGridComponent) item;
            view.setSpanCount(component.getSpanCount());
            view.setSpaceBetweenColumns((int) (component.getHorizontalSpacing()*mBuilder.displayScaledX));
            view.setSpaceBetweenRows((int) (component.getVerticalSpacing()*mBuilder.displayScaledY));
        }
        List list = flowComponent.getItems();
        if (list != null && list.size() > 0) {
            adapter.addAll(0, list);
        }
        // Set even for an empty list, so the grid always receives this bind's adapter.
        view.setAdapter(adapter);
    }


    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        if (Waterfall.DEBUG) {
            Log.v(TAG, "onUnbindViewHolder ");
        }
        if (viewHolder.view instanceof SpanGridLayout) {
            SpanGridLayout spanGridLayout = (SpanGridLayout) viewHolder.view;
            spanGridLayout.recycleAllChild();
        }
    }
}
