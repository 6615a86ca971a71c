/*
 * Shows a component as one horizontal TV list inside a leanback-style presenter.
 * onCreateViewHolder builds the row view through a ViewGenerator and wires in the shared
 * RecycledViewPool, the optional item decoration and the optional click listener. onBindViewHolder
 * then fills the row either from the component's cached items or from a ListDataProvider fetch.
 * The presenter-wide needReload and enableCache flags choose between those two paths. A successful
 * fetch is stored back into the ComponentModel so that later binds can reuse it.
 */
package solradex.waterfall;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import solradex.baseui.widget.TVRecyclerView;
import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.ItemBridgeAdapter;
import solradex.leanback.Presenter;
import solradex.leanback.PresenterSelector;

@Deprecated
public class PendingListComponentPresenter extends Presenter {

    /**
     * Only holders created after this call get the decoration, because it is attached in
     * onCreateViewHolder.
     */
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    /**
     * Replaces the pool for holders created from now on; lists that already exist keep the pool
     * they were given.
     */
    public void setViewPool(RecyclerView.RecycledViewPool mViewPool) {
        this.mViewPool = mViewPool;
    }

    public static String TAG = "PendingList";
    final Context context;
    final PresenterSelector wps;
    final Waterfall.OnItemClickListener clickListener;
    RecyclerView.RecycledViewPool mViewPool;
    RecyclerView.ItemDecoration itemDecoration;

    ViewGenerator mViewGenerator;

    public PendingListComponentPresenter(Context context, ListDataProvider dataProvider, PresenterSelector wps, Waterfall.OnItemClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        this.wps = wps;
        // Each presenter starts with its own pool, so every row it creates shares recycled item
        // views unless setViewPool swaps the pool.
        this.mViewPool = new RecyclerView.RecycledViewPool();
        this.listDataProvider = dataProvider;
    }

    public void requestReload(boolean reload) {
        needReload = reload;
    }

    /**
     * Shared by every row this presenter binds. True forces the next bind to fetch, and the first
     * successful fetch sets it back to false for all later binds.
     */
    boolean needReload = true;
    boolean enableCache = true;

    public void enableCache(boolean enable) {
        enableCache = enable;
    }

    public void setViewGenerator(ViewGenerator generator) {
        this.mViewGenerator = generator;
    }


    /**
     * Maps a clicked view back to its list holder and reports the ItemModel together with its
     * owner component and that component's owner. A holder that is not an ItemBridgeAdapter holder
     * produces no callback.
     */
    private final class ClickListener implements View.OnClickListener {
        final Waterfall.OnItemClickListener listener;
        final TVRecyclerView hl;

        private ClickListener(Waterfall.OnItemClickListener listener, TVRecyclerView hl) {
            this.listener = listener;
            this.hl = hl;
        }

        @Override
        public void onClick(View clickView) {
            if (clickView != null && this.listener != null) {
                RecyclerView.ViewHolder holder = this.hl.getChildViewHolder(clickView);
                if (holder instanceof ItemBridgeAdapter.ViewHolder) {
                    ItemModel itemModel = (ItemModel) ((ItemBridgeAdapter.ViewHolder) holder).getItem();
                    this.listener.onItemClick(clickView, itemModel, itemModel.owner, itemModel.owner.owner);
                }

            }
        }
    }

    ListDataProvider listDataProvider;


    public PendingListComponentPresenter(Context context, ListDataProvider dataProvider, PresenterSelector wps) {
        this(context, dataProvider, wps, (Waterfall.OnItemClickListener) null);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Created lazily for the first holder, so a generator set afterwards only affects holders
        // created later.
        if (this.mViewGenerator == null) {
            this.mViewGenerator = new SingleListViewGenerator();
        }
        Log.d(TAG, "onCreateViewHolder parent:" + parent);
        View itemView = this.mViewGenerator.onCreateItemView(parent);
        TVRecyclerView recyclerView = this.mViewGenerator.onFindRecyclerView(itemView);
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        if (this.clickListener != null) {
            recyclerView.setOnClickListener(new ClickListener(this.clickListener, recyclerView));
        }
        PendingListComponentPresenter.MyHolder holder = new PendingListComponentPresenter.MyHolder(recyclerView);
        holder.listView.setRecycledViewPool(mViewPool);
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        MyHolder holder = (MyHolder) viewHolder;
        ComponentModel c = (ComponentModel) item;
        // Recorded so the asynchronous callback below can tell whether this holder has since been
        // rebound to another component.
        holder.boundItem = c;
        Log.d(TAG, "onBindViewHolder needReload : " + needReload + " component ：" + c);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(wps);
        // Fetches when caching is off, a reload is pending or the component has no items yet. For
        // example, with needReload false and three cached items, the else branch shows those items
        // without calling the provider.
        if (!enableCache || needReload || !(c.getItems().size() > 0)) {
            listDataProvider.getDataList(true, item, new ListDataFeedback() {
                @Override
                public void invoke(@Nullable List<?> boundList, @Nullable Error error, @Nullable Object tag) {
                    Log.d(TAG, "feedback invoke boundList:" + boundList + " tag : " + tag + " error:" + error);
                    List<?> list = boundList;
                    // An empty, null or failed result leaves the component's items and needReload
                    // untouched, so the next bind tries the fetch again.
                    if (list != null && list.size() > 0 && error == null) {
                        c.getItems().clear();
                        c.addAll(boundList);
                        // A late response for a holder that now shows another component only
                        // updates the model, not the visible list.
                        if (holder.boundItem == c) {
                            holder.listView.setObjectAdapter(adapter);
                            adapter.addAll(0, boundList);
                        }
                        PendingListComponentPresenter.this.needReload = false;
                    }
                }
            });
        } else {
            if (c.getItems().size() > 0) {
                holder.listView.setObjectAdapter(adapter);
                adapter.addAll(0, c.getItems());
            }
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {

    }

    private static final class MyHolder extends Presenter.ViewHolder {
        private final TVRecyclerView listView;
        private Object boundItem;

        public MyHolder(TVRecyclerView view) {
            super(view);
            this.listView = view;
        }
    }

    interface ViewGenerator {
        View onCreateItemView(ViewGroup parent);

        TVRecyclerView onFindRecyclerView(View itemView);
    }

    public static class SingleListViewGenerator implements ViewGenerator {

        @Override
        public View onCreateItemView(ViewGroup parent) {
            // Inflated without a parent, so explicit wrap-content RecyclerView layout params are
            // set before the view is returned.
            final View itemView = View.inflate(parent.getContext(), R.layout.list_component_view, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return itemView;
        }

        @Override
        public TVRecyclerView onFindRecyclerView(View itemView) {
            // The layout's list_view must be a HorizontalListView, or this cast fails at runtime.
            return (HorizontalListView) itemView.findViewById(R.id.list_view);
        }
    }
}
