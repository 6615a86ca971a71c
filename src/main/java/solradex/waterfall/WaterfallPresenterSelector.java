/*
 * Chooses the presenter for each object a page shows. Rows come as WrappedItem. A section title
 * goes to the item presenter of its HeaderItem or else to the built-in title presenter. A
 * component goes to the presenter registered for its type or else to a built-in one, and anything
 * else goes to the loading presenter. Each row presenter is wrapped once and that wrapper is
 * reused. Objects that are not rows go straight to the item presenters. Built-in component types
 * resolve only after attach has run, and one click listener instance carries clicks from all
 * built-in flow and grid presenters.
 */
package solradex.waterfall;

import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import solradex.leanback.Presenter;
import solradex.leanback.PresenterSelector;

/**
 * Chooses presenters for a page: its rows (section titles, components, the loading row) come
 * wrapped, items inside components come as they are. Components and items are looked up by their
 * type; the framework's own component types have built-in presenters.
 */
public class WaterfallPresenterSelector extends PresenterSelector {
    static final String TAG = "WaterfallPS";

    /**
     * Keys are type strings, looked up by BaseModel.getType(); an object that is no BaseModel is
     * looked up under null and finds nothing unless something was registered under null.
     */
    private final Map<String, Presenter> itemPresenters = new HashMap<>();
    private final Map<String, Presenter> componentPresenters = new HashMap<>();
    private final Map<String, Presenter> builtInComponentPresenters = new HashMap<>();
    /**
     * Keyed by instance identity, so each presenter object gets exactly one wrapper and repeated
     * lookups return that same wrapper.
     */
    private final Map<Presenter, Presenter> wrappers = new IdentityHashMap<>();
    /**
     * Shared by every built-in flow and grid presenter; attach only swaps its target listener.
     */
    private final ItemClickListener itemClickListener = new ItemClickListener();
    private final SectionTitlePresenter titlePresenter = new SectionTitlePresenter();
    /**
     * Swapping it later makes the next lookup create and cache a new wrapper, while the old one
     * stays in wrappers.
     */
    private Presenter loadingPresenter = new LoadingPresenter();
    public final ListComponentPresenter listComponentPresenter = new ListComponentPresenter(this);

    public WaterfallPresenterSelector registerItemPresenter(String type, Presenter presenter) {
        itemPresenters.put(type, presenter);
        return this;
    }

    /** The presenter of the row shown while the next page loads. */
    public void setLoadingPresenter(Presenter presenter) {
        loadingPresenter = presenter;
    }

    /**
     * Registered presenters win over built-ins of the same type, so registering
     * ComponentModel.DEFAULT_TYPE replaces the built-in flow presenter; a later registration of a
     * type replaces an earlier one.
     */
    public WaterfallPresenterSelector registerComponentPresenter(String type, Presenter presenter) {
        componentPresenters.put(type, presenter);
        return this;
    }

    /**
     * Called by Waterfall.Builder#build: the built-in presenters and the section titles take the
     * first page's display scale, and item clicks go to the latest page's listener.
     */
    void attach(Waterfall.Builder builder) {
        itemClickListener.listener = builder.onItemClickListener;
        listComponentPresenter.setOnItemClickListener(builder.onItemClickListener);
        // Built-ins are made only on the first attach, so a selector reused by a second page keeps
        // the first page's scale while the listener still follows the latest page.
        if (builtInComponentPresenters.isEmpty()) {
            float x = builder.displayScaledX;
            float y = builder.displayScaledY;
            titlePresenter.scaleY = y;
            FlowComponentPresenter flow = new FlowComponentPresenter.Builder(this, x, y).build();
            flow.setOnItemClickListener(itemClickListener);
            FlowComponentVerticalPresenter flowVertical = new FlowComponentVerticalPresenter.Builder(this, x, y).build();
            flowVertical.setOnItemClickListener(itemClickListener);
            SpanGridComponentPresenter spanGrid = new SpanGridComponentPresenter.Builder(this, x, y).build();
            spanGrid.setOnItemClickListener(itemClickListener);
            builtInComponentPresenters.put(ComponentModel.DEFAULT_TYPE, flow);
            builtInComponentPresenters.put(FlowVerticalComponent.TYPE, flowVertical);
            builtInComponentPresenters.put(SpanGridComponent.TYPE, spanGrid);
            builtInComponentPresenters.put(ListComponent.getTypeId(), listComponentPresenter);
        }
    }

    @Override
    public Presenter getPresenter(Object item) {
        if (item instanceof WrappedItem) {
            WrappedItem row = (WrappedItem) item;
            Presenter presenter;
            if (row.isSectionTitle()) {
                // A HeaderItem title is presented like an item, by its own type; any other title
                // uses the built-in title presenter.
                presenter = row.mRawData instanceof HeaderItem ? findItemPresenter(row.mRawData) : titlePresenter;
            } else if (row.isComponent()) {
                presenter = findComponentPresenter(row.mRawData);
            } else {
                // A row that is neither title nor component is treated as the loading row.
                presenter = loadingPresenter;
            }
            // A missing presenter, already logged, comes back as null rather than wrapped.
            return presenter == null ? null : wrap(presenter);
        }
        return findItemPresenter(item);
    }

    private Presenter wrap(Presenter presenter) {
        Presenter wrapper = wrappers.get(presenter);
        if (wrapper == null) {
            wrapper = new AdapterItemPresenterWrapper(presenter);
            wrappers.put(presenter, wrapper);
        }
        return wrapper;
    }

    private Presenter findComponentPresenter(Object component) {
        Object type = component instanceof BaseModel ? ((BaseModel) component).getType() : null;
        Presenter presenter = componentPresenters.get(type);
        if (presenter == null) {
            presenter = builtInComponentPresenters.get(type);
        }
        if (presenter == null) {
            Log.e(TAG, "no component presenter for type " + type);
        }
        return presenter;
    }

    private Presenter findItemPresenter(Object item) {
        Object type = item instanceof BaseModel ? ((BaseModel) item).getType() : null;
        Presenter presenter = itemPresenters.get(type);
        if (presenter == null) {
            Log.e(TAG, "no item presenter for type " + type);
        }
        return presenter;
    }

    /**
     * Reports a click on an item of a flow or grid component to the page's listener.
     */
    static final class ItemClickListener implements View.OnClickListener {
        Waterfall.OnItemClickListener listener;

        @Override
        public void onClick(View v) {
            if (listener == null || !(v.getParent() instanceof ObjectAdapterViewParent)) {
                return;
            }
            List<Presenter.ViewHolder> holders = ((ObjectAdapterViewParent) v.getParent()).getChildrenHolders();
            // Scans the parent's holders for the one whose view is the clicked view; a matching
            // holder whose item is no ItemModel is skipped, and no match means no callback.
            for (Presenter.ViewHolder holder : holders) {
                Object facet = holder.getFacet(ObjectAdapterViewParent.ItemFacet.class);
                if (holder.view == v && facet != null && ((ObjectAdapterViewParent.ItemFacet) facet).item instanceof ItemModel) {
                    ItemModel item = (ItemModel) ((ObjectAdapterViewParent.ItemFacet) facet).item;
                    // For example, an item with no owner reports null for both component and
                    // section.
                    listener.onItemClick(v, item, item.owner, item.owner == null ? null : item.owner.owner);
                    return;
                }
            }
        }
    }

    /**
     * A section's title text, in its title color and size (design px).
     */
    static final class SectionTitlePresenter extends Presenter {
        /** The page's height scale (screen height over its design height). */
        float scaleY = 1f;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.WHITE);
            return new ViewHolder(title);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            SectionModel section = (SectionModel) item;
            TextView title = (TextView) viewHolder.view;
            title.setText(section.getTitle());
            // A size of 0 or less falls back to 36 design px; with scaleY 0.667 that gives about
            // 24 screen px.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (section.getTitleSize() > 0 ? section.getTitleSize() : 36) * scaleY);
            int color = Color.WHITE;
            // Null, empty or unparsable colors leave the text white, the last only after a log
            // line.
            if (section.getTitleColor() != null && !section.getTitleColor().isEmpty()) {
                try {
                    color = Color.parseColor(section.getTitleColor());
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "bad title color " + section.getTitleColor());
                }
            }
            title.setTextColor(color);
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }
}
