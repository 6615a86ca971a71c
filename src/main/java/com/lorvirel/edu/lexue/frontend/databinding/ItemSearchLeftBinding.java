/*
 * Gives typed access to the single SearchView in the item_search_left layout, with static
 * factories to inflate that layout or bind an existing view. It declares no binding variables, so
 * callers work with searchView directly. The factories without a component forward to the
 * deprecated ones with the default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.coustom.SearchView;

public abstract class ItemSearchLeftBinding extends ViewDataBinding {
    @NonNull
    public final SearchView searchView;
    /**
     * Subclasses hand in the SearchView they located and the number of observed slots they need.
     */
    protected ItemSearchLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchView searchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }
    /**
     * attachToRoot decides whether the inflated view is added to root or root only supplies layout
     * params.
     */
    @NonNull
    public static ItemSearchLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchLeftBinding>inflateInternal(inflater, R.layout.item_search_left, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, leaving placement to the caller.
     */
    @NonNull
    public static ItemSearchLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchLeftBinding>inflateInternal(inflater, R.layout.item_search_left, null, false, component);
    }
    /**
     * Binds a view already inflated from item_search_left rather than creating a new one.
     */
    public static ItemSearchLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchLeftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchLeftBinding)bind(component, view, R.layout.item_search_left);
    }
}
