/*
 * Presents a list component as one row: each holder wraps a TVRecyclerView found in an inflated
 * layout, with its RecycledViewPool set from this presenter's pool. Binding a ComponentModel sizes
 * that list by the display scale and applies the ListComponent's spacing, scrolling, clipping and
 * selection settings. It then fills a new ArrayObjectAdapter, whose child presenters come from the
 * presenter selector, with the model's items. A click on a list child is resolved to its ItemModel
 * and reported with that item's owner and the owner's owner. updateViewHolderManual repeats the
 * binding without touching the list's size.
 */
package solradex.waterfall;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import solradex.baseui.misc.ChildOnScreenScroller;
import solradex.baseui.widget.SingleLineRecyclerView;
import solradex.baseui.widget.TVRecyclerView;
import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.ItemBridgeAdapter;
import solradex.leanback.Presenter;
import solradex.leanback.PresenterSelector;

/**
 * UI presenter for ListComponent
 */
public class ListComponentPresenter extends Presenter {

    /**
     * Null when built from a listener and selector; then the click listener comes only from this
     * presenter and the display scale is computed on each bind.
     */
    final Waterfall.IPageInterface waterfallInterface;
    RecyclerView.RecycledViewPool mViewPool;
    final PresenterSelector myPresenterSelector;

    Waterfall.OnItemClickListener onItemClickListener;
    RecyclerView.ItemDecoration itemDecoration;
    int rootLayoutResource = R.layout.list_component_view;

    /**
     * Initialize presenter with PageInterace
     *
     * @param pageInterface the page interface
     */
    public ListComponentPresenter(Waterfall.IPageInterface pageInterface) {
        waterfallInterface = pageInterface;
        // When the builder supplies a pool, every presenter made from that builder shares recycled
        // item views across rows; otherwise this presenter gets a private pool.
        mViewPool = waterfallInterface.getBuilder().recycledViewPool;
        if (mViewPool == null) {
            mViewPool = new RecyclerView.RecycledViewPool();
        }
        // Chooses the presenters for the child items placed in each row's adapter.
        myPresenterSelector = pageInterface.getBuilder().mWaterfallPresenterSelector;
    }

    /**
     * Initialize presenter
     *
     * @param onItemClickListener the onItemClick listener
     * @param presenterSelector   the presnterSelector
     */
    public ListComponentPresenter(Waterfall.OnItemClickListener onItemClickListener, PresenterSelector presenterSelector) {
        waterfallInterface = null;
        mViewPool = new RecyclerView.RecycledViewPool();
        this.onItemClickListener = onItemClickListener;
        this.myPresenterSelector = presenterSelector;
    }

    /**
     * The pool is applied in onCreateViewHolder, so only holders created after this call use the
     * new pool.
     */
    public void setViewPool(RecyclerView.RecycledViewPool mViewPool) {
        this.mViewPool = mViewPool;
    }

    /**
     * Initialize presenter without OnItemClickListener
     *
     * @param presenterSelector the itemPresnterSelector for child items
     */
    public ListComponentPresenter(PresenterSelector presenterSelector) {
        this(null, presenterSelector);
    }

    /**
     * This listener takes precedence over the builder's. It is captured when a holder is created,
     * so holders that already exist keep their old listener.
     */
    public void setOnItemClickListener(Waterfall.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The same decoration instance is added to every list view created after this call; lists
     * created earlier are unaffected.
     */
    public void setExtraItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    /**
     * Set root layout resource
     *
     * @param layoutResource the the layoutResource
     */
    public void setRootLayoutResource(int layoutResource) {
        // The layout is inflated for each new holder and must hold a TVRecyclerView with id
        // list_view or tag "listView".
        rootLayoutResource = layoutResource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The presenter's own listener wins, and the builder's is the fallback; both may be null,
        // and ClickListener then ignores clicks.
        Waterfall.OnItemClickListener listener = onItemClickListener;
        if (listener == null && waterfallInterface != null) {
            listener = waterfallInterface.getBuilder().onItemClickListener;
        }
        View v = onCreateView(viewGroup.getContext());
        TVRecyclerView recyclerView = onFindListView(v);
        if (Waterfall.DEBUG) {
            Log.d("ListComponentPresenter", "onCreateViewHolder onFindListView:" + recyclerView + " onCreateView:v" + v);
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setOnClickListener(new ClickListener(listener, recyclerView));
        // The holder's view is the found list view, not the inflated root v, so the layout params
        // set during binding apply to the list itself.
        MyHolder holder = new MyHolder(recyclerView);
        holder.listView.setRecycledViewPool(mViewPool);
        return holder;
    }

    protected View onCreateView(Context context) {
        // Inflated with no parent, so layout params on the root tag in the XML are not applied.
        return View.inflate(context, rootLayoutResource, null);
    }

    @Deprecated
    protected HorizontalListView onFindHorizontalListView(View v) {
        return (HorizontalListView) v.findViewWithTag("listView");
    }

    /**
     * Lookup order is id list_view, then tag "listView", then the deprecated hook, which the
     * default implementation makes a second tag search, returning null if nothing matches.
     */
    protected TVRecyclerView onFindListView(View v) {
        TVRecyclerView recyclerView = (TVRecyclerView) v.findViewById(R.id.list_view);
        if (recyclerView == null) {
            recyclerView = (TVRecyclerView) v.findViewWithTag("listView");
        }
        if (recyclerView == null) {
            recyclerView = onFindHorizontalListView(v);
            return recyclerView;
        }
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {
        // Scale factors convert model sizes to pixels. They come from the builder when a page
        // interface exists, otherwise they are recomputed from the context on each bind.
        float displayScaledX;
        float displayScaledY;
        if (waterfallInterface != null) {
            Waterfall.Builder builder = waterfallInterface.getBuilder();
            displayScaledX = builder.displayScaledX;
            displayScaledY = builder.displayScaledY;
        } else {
            float[] values = WaterfallUtils.computeDisplayScaleValue(viewHolder.view.getContext());
            displayScaledX = values[0];
            displayScaledY = values[1];
        }
        if (Waterfall.DEBUG) {
            Log.d("ListComponentPresenter", "onBindViewHolder");
        }

        // A new adapter is made on every bind, so nothing is carried over from the model a
        // recycled holder showed before.
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(myPresenterSelector);
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.item = o;
        TVRecyclerView listView = myHolder.listView;
        ComponentModel componentModel = (ComponentModel) o;
        // Only positive sizes are scaled. For example, width 300 at scale 1.5 gives 450, while -1
        // and -2 pass through unchanged as MATCH_PARENT and WRAP_CONTENT.
        int w = componentModel.getWidth() > 0 ? (int) (componentModel.getWidth() * displayScaledX) : (int) componentModel.getWidth();
        int h = componentModel.getHeight() > 0 ? (int) (componentModel.getHeight() * displayScaledY) : (int) componentModel.getHeight();

        // Zero becomes WRAP_CONTENT, and so does a tiny positive size that truncates to 0, such as
        // 0.4 at scale 1.
        if (w == ViewGroup.LayoutParams.WRAP_CONTENT || w == 0) {
            w = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (h == ViewGroup.LayoutParams.WRAP_CONTENT || h == 0) {
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(new RecyclerView.LayoutParams(w, h));
        // Plain ComponentModels skip these settings, so a recycled list keeps whatever an earlier
        // ListComponent set on it.
        if (o instanceof ListComponent) {
            ListComponent component = (ListComponent) o;
            // disableScroll is called only when the component asks for it; nothing in this method
            // turns scrolling back on.
            if (listView instanceof ListComponentView) {
                ((ListComponentView) listView).setItemBetweenSpacing(component.getItemBetweenSpace());
                if (component.isDisableScroll()) {
                    ((ListComponentView) listView).disableScroll();
                }
            }
            listView.setClipChildren(component.isClipChildren());
            // The list scrolls to the initial selection and selects it on every bind. Focus
            // interception at the list ends is switched off when isFocusEndIntercept is false.
            if (listView instanceof SingleLineRecyclerView) {
                ((SingleLineRecyclerView) listView).getSingleLineLayoutManager().scrollToPosition(component.getInitSelection());
                ((SingleLineRecyclerView) listView).setSelectChildPosition(component.getInitSelection());
                ((SingleLineRecyclerView) listView).disableFocusIntercept(!component.isFocusEndIntercept());
                // A child-on-screen scroller is installed only when scrolling is disabled; otherwise
                // one left by an earlier model on this recycled view is removed. Any type but
                // AndroidDefault centres the child, with argument 0 for horizontal lists and 1
                // otherwise.
                if (component.isDisableScroll()) {
                    if (component.getScrollType() == ListComponent.ScrollType.AndroidDefault) {
                        ((SingleLineRecyclerView) listView).setChildOnScreenScroller(new AndroidDefaultScreenScroller());
                    } else {
                        ((SingleLineRecyclerView) listView).setChildOnScreenScroller(new ChildOnScreenScroller.Center(component instanceof HorizontalListComponent ? 0 : 1));
                    }
                } else {
                    ((SingleLineRecyclerView) listView).setChildOnScreenScroller(null);
                }
            }
        }

        List items = componentModel.getItems();
        // Null or empty items leave the adapter empty. It is still set below, so children from the
        // previous model are cleared.
        if (items != null && items.size() > 0) {
            rowsAdapter.addAll(0, items);
        }
        listView.setObjectAdapter(rowsAdapter);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        MyHolder viewHolder = (MyHolder) holder;
        Object item = viewHolder.item;
        TVRecyclerView listView = viewHolder.listView;
        if (item instanceof HorizontalListComponent) {
            HorizontalListComponent listComponent = (HorizontalListComponent) item;
            if (listComponent.getInitSelection() > -1 && listView instanceof SingleLineRecyclerView) {
                ((SingleLineRecyclerView) listView).getSingleLineLayoutManager().scrollToPosition(listComponent.getInitSelection());
                ((SingleLineRecyclerView) listView).setSelectChildPosition(listComponent.getInitSelection());
            }
        }
    }


    /**
     * Applies the same component settings and a new item adapter as onBindViewHolder, but leaves
     * the layout params and scale untouched. o must be a ComponentModel, or the cast below fails.
     */
    public void updateViewHolderManual(ViewHolder holder, Object o) {
        MyHolder viewHolder = (MyHolder) holder;
        viewHolder.item = o;
        TVRecyclerView listView = viewHolder.listView;
        if (o instanceof ListComponent) {
            ListComponent component = (ListComponent) o;
            if (listView instanceof ListComponentView) {
                ((ListComponentView) listView).setItemBetweenSpacing(component.getItemBetweenSpace());
                if (component.isDisableScroll()) {
                    ((ListComponentView) listView).disableScroll();
                }
            }
            listView.setClipChildren(component.isClipChildren());
            if (listView instanceof SingleLineRecyclerView) {
                ((SingleLineRecyclerView) listView).getSingleLineLayoutManager().scrollToPosition(component.getInitSelection());
                ((SingleLineRecyclerView) listView).setSelectChildPosition(component.getInitSelection());
                ((SingleLineRecyclerView) listView).disableFocusIntercept(!component.isFocusEndIntercept());
                if (component.isDisableScroll()) {
                    if (component.getScrollType() == ListComponent.ScrollType.AndroidDefault) {
                        ((SingleLineRecyclerView) listView).setChildOnScreenScroller(new AndroidDefaultScreenScroller());
                    } else {
                        ((SingleLineRecyclerView) listView).setChildOnScreenScroller(new ChildOnScreenScroller.Center(component instanceof HorizontalListComponent ? 0 : 1));
                    }
                } else {
                    ((SingleLineRecyclerView) listView).setChildOnScreenScroller(null);
                }
            }
        }
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(myPresenterSelector);
        ComponentModel componentModel = (ComponentModel) o;
        List items = componentModel.getItems();
        if (items != null && items.size() > 0) {
            rowsAdapter.addAll(0, items);
        }
        listView.setObjectAdapter(rowsAdapter);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }


    /**
     * Keeps the typed list view and the last bound model, which onViewAttachedToWindow reads.
     */
    private static final class MyHolder extends Presenter.ViewHolder {
        private final TVRecyclerView listView;
        private Object item;

        public MyHolder(TVRecyclerView view) {
            super(view);
            listView = view;
        }
    }

    private final class ClickListener implements View.OnClickListener {

        final Waterfall.OnItemClickListener listener;
        final TVRecyclerView recyclerView;

        private ClickListener(Waterfall.OnItemClickListener listener, TVRecyclerView recyclerView) {
            this.listener = listener;
            this.recyclerView = recyclerView;
        }

        @Override
        public void onClick(View v) {
            if (v == null || listener == null) {
                return;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
            if (viewHolder instanceof ItemBridgeAdapter.ViewHolder) {
                ItemModel item = (ItemModel) ((ItemBridgeAdapter.ViewHolder) viewHolder).getItem();
                listener.onItemClick(v, item, item.owner, item.owner.owner);
            }
        }
    }
}
