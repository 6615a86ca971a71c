/*
 * Subclasses create a ViewHolder around a view and bind items into it. The payload bind falls back
 * to the plain bind, so a presenter that ignores partial updates rebinds the whole item.
 */
package solradex.leanback;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates views for items and binds items to them, as androidx.leanback's Presenter does.
 */
public abstract class Presenter {

    public static class ViewHolder {
        public final View view;

        /**
         * Created on the first setFacet, so a holder without facets keeps no map.
         */
        private Map<Class<?>, Object> mFacets;

        public ViewHolder(View view) {
            this.view = view;
        }

        /** The object stored for a key class, as set with setFacet. */
        public final Object getFacet(Class<?> facetClass) {
            // Returns null for a class that was never set, including when no facet was set at all.
            return mFacets == null ? null : mFacets.get(facetClass);
        }

        public final void setFacet(Class<?> facetClass, Object facetImpl) {
            if (mFacets == null) {
                mFacets = new HashMap<>();
            }
            mFacets.put(facetClass, facetImpl);
        }
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder viewHolder, Object item);

    public void onBindViewHolder(ViewHolder viewHolder, Object item, List<Object> payloads) {
        onBindViewHolder(viewHolder, item);
    }

    public abstract void onUnbindViewHolder(ViewHolder viewHolder);

    public void onViewAttachedToWindow(ViewHolder holder) {
    }

    public void onViewDetachedFromWindow(ViewHolder holder) {
    }

    public void setOnClickListener(ViewHolder holder, View.OnClickListener listener) {
        holder.view.setOnClickListener(listener);
    }
}
