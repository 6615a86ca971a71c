/*
 * Forwards every ObjectAdapter notice to RecyclerView through a DataObserver, which moves with
 * each setAdapter. It maps view types back to presenters through mPresenters, which
 * getItemViewType fills before RecyclerView asks onCreateViewHolder for that type. Bind, recycle
 * and attach calls go to the holder's own presenter with the wrapped Presenter.ViewHolder, and
 * subclasses hook in through the empty onCreate, onBind, onUnbind and attach methods.
 */
package solradex.leanback;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges an ObjectAdapter and its Presenters to a RecyclerView.Adapter: each presenter gets its
 * own view type, the same in every adapter, so lists that share one RecycledViewPool (the pages of
 * a waterfall pager) take each other's holders only for the presenter that made them.
 */
public class ItemBridgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The presenter is fixed when the holder is created, so a recycled holder is always bound
         * by the presenter that made its view.
         */
        final Presenter mPresenter;
        final Presenter.ViewHolder mHolder;
        /**
         * Set on each bind and cleared when the view is recycled.
         */
        Object mItem;
        /**
         * A free slot for subclasses; the adapter itself never reads it.
         */
        Object mExtraObject;

        ViewHolder(Presenter presenter, View view, Presenter.ViewHolder holder) {
            super(view);
            mPresenter = presenter;
            mHolder = holder;
        }

        public final Presenter getPresenter() {
            return mPresenter;
        }

        public final Presenter.ViewHolder getViewHolder() {
            return mHolder;
        }

        public final Object getItem() {
            return mItem;
        }

        public final Object getExtraObject() {
            return mExtraObject;
        }

        public void setExtraObject(Object object) {
            mExtraObject = object;
        }
    }

    private ObjectAdapter mAdapter;
    private PresenterSelector mPresenterSelector;
    /**
     * Keyed by view type. Entries are added in getItemViewType and never removed here, so a
     * presenter stays reachable for holders created later.
     */
    private final SparseArray<Presenter> mPresenters = new SparseArray<>();

    /**
     * Passes each adapter notice to the RecyclerView.Adapter notify method of the same kind, with
     * the same arguments.
     */
    private final ObjectAdapter.DataObserver mDataObserver = new ObjectAdapter.DataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    public ItemBridgeAdapter(ObjectAdapter adapter, PresenterSelector presenterSelector) {
        setAdapter(adapter);
        mPresenterSelector = presenterSelector;
    }

    public ItemBridgeAdapter(ObjectAdapter adapter) {
        this(adapter, null);
    }

    public ItemBridgeAdapter() {
    }

    public void setAdapter(ObjectAdapter adapter) {
        // Setting the same adapter again returns early, so the observer is never registered twice.
        if (adapter == mAdapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mDataObserver);
        }
        mAdapter = adapter;
        // With no adapter, getItemCount returns 0, so this notice empties the list.
        if (mAdapter == null) {
            notifyDataSetChanged();
            return;
        }
        mAdapter.registerObserver(mDataObserver);
        notifyDataSetChanged();
    }

    public ObjectAdapter getAdapter() {
        return mAdapter;
    }

    public void setPresenter(PresenterSelector presenterSelector) {
        mPresenterSelector = presenterSelector;
        notifyDataSetChanged();
    }

    public void clear() {
        setAdapter(null);
    }

    @Override
    public int getItemCount() {
        return mAdapter != null ? mAdapter.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        PresenterSelector selector = mPresenterSelector != null
                ? mPresenterSelector : mAdapter.getPresenterSelector();
        Presenter presenter = selector.getPresenter(mAdapter.get(position));
        // The presenter object's identity hash is the view type, so the same presenter yields the
        // same type in every adapter without a shared registry.
        int type = System.identityHashCode(presenter);
        // Remembered here because onCreateViewHolder receives only the type number.
        mPresenters.put(type, presenter);
        return type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Presenter presenter = mPresenters.get(viewType);
        Presenter.ViewHolder presenterVh = presenter.onCreateViewHolder(parent);
        ViewHolder viewHolder = new ViewHolder(presenter, presenterVh.view, presenterVh);
        onCreate(viewHolder);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes to the payload version with an empty list, so binding has a single path.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads the item at bind time, so the holder shows what the adapter holds at that position
        // now.
        viewHolder.mItem = mAdapter.get(position);
        viewHolder.mPresenter.onBindViewHolder(viewHolder.mHolder, viewHolder.mItem, payloads);
        onBind(viewHolder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The presenter unbinds first, then onUnbind runs while getItem still returns the bound
        // item; the item reference is dropped only afterwards.
        viewHolder.mPresenter.onUnbindViewHolder(viewHolder.mHolder);
        onUnbind(viewHolder);
        viewHolder.mItem = null;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // On attach the subclass hook runs before the presenter, and on detach the presenter runs
        // before the hook, so the two calls nest.
        onAttachedToWindow(viewHolder);
        viewHolder.mPresenter.onViewAttachedToWindow(viewHolder.mHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mPresenter.onViewDetachedFromWindow(viewHolder.mHolder);
        onDetachedFromWindow(viewHolder);
    }

    protected void onCreate(ViewHolder viewHolder) {
    }

    protected void onBind(ViewHolder viewHolder) {
    }

    protected void onUnbind(ViewHolder viewHolder) {
    }

    protected void onAttachedToWindow(ViewHolder viewHolder) {
    }

    protected void onDetachedFromWindow(ViewHolder viewHolder) {
    }
}
