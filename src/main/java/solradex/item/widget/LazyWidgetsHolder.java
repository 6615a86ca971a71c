package solradex.item.widget;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import solradex.item.host.ItemHostView;
import solradex.leanback.Presenter;

/**
 * The holder of an item host view: widgets are registered as builders and built and added to the
 * host the first time they are asked for.
 */
public class LazyWidgetsHolder extends Presenter.ViewHolder {

    /** Hears of each widget once it is built and added. */
    public interface WidgetInitializedListener {
        void onWidgetInitialized(AbsWidget widget, LazyWidgetsHolder holder);
    }

    private final ItemHostView mItemHostView;
    private final WidgetInitializedListener mListener;
    private final Map<String, BuilderWidget.Builder> mBuilders = new LinkedHashMap<>();
    private final Map<String, AbsWidget> mWidgets = new HashMap<>();
    private final Map<String, Object> mNamedFacets = new HashMap<>();

    public LazyWidgetsHolder(ItemHostView itemHostView, WidgetInitializedListener listener) {
        super(itemHostView.getHostView());
        mItemHostView = itemHostView;
        mListener = listener;
    }

    public Context getContext() {
        return view.getContext();
    }

    public ItemHostView getItemHostView() {
        return mItemHostView;
    }

    public void registerLazyWidget(String name, BuilderWidget.Builder builder) {
        mBuilders.put(name, builder);
    }

    /** The widget registered under name, built now if it was not yet; null if none is registered. */
    public AbsWidget getWidget(String name) {
        AbsWidget widget = mWidgets.get(name);
        if (widget == null) {
            BuilderWidget.Builder builder = mBuilders.get(name);
            if (builder == null) {
                return null;
            }
            widget = builder.build();
            mWidgets.put(name, widget);
            mItemHostView.addWidget(widget);
            if (mListener != null) {
                mListener.onWidgetInitialized(widget, this);
            }
        }
        return widget;
    }

    /** The widgets built so far. */
    public Iterable<AbsWidget> builtWidgets() {
        return mWidgets.values();
    }

    public void setFacetByName(String name, Object facet) {
        mNamedFacets.put(name, facet);
    }

    public Object getFacetByName(String name) {
        return mNamedFacets.get(name);
    }
}
