/*
 * Stands a loading, empty or error view in the content view's slot, and can put the content back.
 * The Builder gathers the settings and build copies them into final fields. Each status view is
 * inflated the first time it is shown and then reused. Every switch goes through replaceLayout,
 * which tracks the view now in the slot, so the show methods can be called in any order and
 * repeating one leaves the hierarchy as it is. The empty and error views connect their click view
 * to the listener when they are first built.
 */
package com.lorvirel.edu.lexue.frontend.widget.statusLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * Swaps a content view with a loading, empty or error layout in the content view's parent, at the
 * same index and with the same layout params; showSuccessLayout puts the content back.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final int loadingLayoutID;
    private final int emptyLayoutID;
    private final int errorLayoutID;
    private final int errorClickViewId;
    private final int emptyClickViewId;
    private final int loadingBgColor;
    private final int defaultBackgroundColor;
    private final OnStatusChildClickListener onStatusChildClickListener;

    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    /**
     * Starts as the content view. replaceLayout reads this view's parent and index, so it has to
     * stay attached between calls.
     */
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.loadingLayoutID = builder.loadingLayoutID;
        this.emptyLayoutID = builder.emptyLayoutID;
        this.errorLayoutID = builder.errorLayoutID;
        this.errorClickViewId = builder.errorClickViewId;
        this.emptyClickViewId = builder.emptyClickViewId;
        this.loadingBgColor = builder.loadingBgColor;
        this.defaultBackgroundColor = builder.defaultBackgroundColor;
        this.onStatusChildClickListener = builder.onStatusChildClickListener;
        this.currentLayout = contentLayout;
    }

    public void showSuccessLayout() {
        replaceLayout(contentLayout);
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            // Inflated once and kept, so the background color is applied only on this first pass.
            loadingLayout = inflate(loadingLayoutID);
            loadingLayout.setBackgroundColor(loadingBgColor);
        }
        replaceLayout(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = inflate(emptyLayoutID);
            emptyLayout.setBackgroundColor(defaultBackgroundColor);
            View clickView = emptyLayout.findViewById(emptyClickViewId);
            if (clickView != null && onStatusChildClickListener != null) {
                // The method reference passes the clicked view on to onEmptyChildClick. Nothing is
                // wired when either the click view or the listener is absent.
                clickView.setOnClickListener(onStatusChildClickListener::onEmptyChildClick);
            }
        }
        replaceLayout(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = inflate(errorLayoutID);
            errorLayout.setBackgroundColor(defaultBackgroundColor);
            View clickView = errorLayout.findViewById(errorClickViewId);
            if (clickView != null && onStatusChildClickListener != null) {
                clickView.setOnClickListener(onStatusChildClickListener::onErrorChildClick);
            }
        }
        replaceLayout(errorLayout);
        // Runs on every call, so even when the error view is already shown, focus goes back to its
        // click view.
        View clickView = errorLayout.findViewById(errorClickViewId);
        if (clickView != null) {
            clickView.requestFocus();
        }
    }

    private View inflate(@LayoutRes int layoutId) {
        // With a null root the layout's own root params are not applied; replaceLayout gives the
        // view the params of the view it replaces.
        return LayoutInflater.from(contentLayout.getContext()).inflate(layoutId, null);
    }

    /**
     * Puts the given layout where the current one stands; a content view without a parent has
     * nowhere to show a status, so nothing changes.
     */
    private void replaceLayout(View newLayout) {
        // Showing the view that is already in the slot changes nothing, and this also avoids
        // removing a view only to add it back.
        if (currentLayout == newLayout) {
            return;
        }
        // The parent comes from the view shown now, because the content view is detached while a
        // status view stands in for it.
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        // The index and params are read before removal, and removing first frees that index. For
        // content at index 2 of 4 children, the new view becomes child 2 again.
        int index = parent.indexOfChild(currentLayout);
        ViewGroup.LayoutParams params = currentLayout.getLayoutParams();
        parent.removeViewAt(index);
        // addView rejects a child that still has a parent, so the new view is first taken out of
        // any parent it is in.
        if (newLayout.getParent() != null) {
            ((ViewGroup) newLayout.getParent()).removeView(newLayout);
        }
        // Reusing the old params sizes every status view exactly like the content.
        parent.addView(newLayout, index, params);
        currentLayout = newLayout;
    }

    public static final class Builder {
        private final View contentLayout;
        private int loadingLayoutID;
        private int emptyLayoutID;
        private int errorLayoutID;
        private int errorClickViewId;
        /**
         * Only the empty click id has a default; the error click id stays 0 unless
         * setErrorClickViewID sets it.
         */
        private int emptyClickViewId = R.id.bt_status_empty_click;
        private int loadingBgColor;
        private int defaultBackgroundColor;
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(@LayoutRes int loadingLayoutID) {
            this.loadingLayoutID = loadingLayoutID;
            return this;
        }

        public Builder setEmptyLayout(@LayoutRes int emptyLayoutID) {
            this.emptyLayoutID = emptyLayoutID;
            return this;
        }

        public Builder setErrorLayout(@LayoutRes int errorLayoutID) {
            this.errorLayoutID = errorLayoutID;
            return this;
        }

        public Builder setErrorClickViewID(int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setLoadingBgColor(int loadingBgColor) {
            this.loadingBgColor = loadingBgColor;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
