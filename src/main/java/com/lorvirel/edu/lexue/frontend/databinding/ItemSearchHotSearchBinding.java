/*
 * Declares the public face of the hot-search item binding: the two views found in the
 * item_search_hot_search layout, the two bindable variables, and static factories that inflate or
 * bind that layout. Each factory without a component argument forwards to its deprecated
 * counterpart with the default component. ItemSearchHotSearchBindingImpl supplies the setters that
 * turn a variable change into a rebind.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ItemSearchHotSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView hotSearchTitle;
    @NonNull
    public final TvRecyclerView searchHotRecycler;
    /**
     * Held here so the getters can return it; only the subclass setters write these fields,
     * marking them dirty as they do.
     */
    @Bindable
    protected IOnBindItem mOnRecyclerCall;
    @Bindable
    protected SearchViewModel mViewModel;
    /**
     * Subclasses pass the number of observable slots they use and the views they have already
     * looked up from the layout.
     */
    protected ItemSearchHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView hotSearchTitle
        , TvRecyclerView searchHotRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotSearchTitle = hotSearchTitle;
        this.searchHotRecycler = searchHotRecycler;
    }
    public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);
    @Nullable
    public IOnBindItem getOnRecyclerCall() {
        return mOnRecyclerCall;
    }
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot follows LayoutInflater: when true the inflated view is added to root, otherwise
     * root only supplies layout params.
     */
    @NonNull
    public static ItemSearchHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchHotSearchBinding>inflateInternal(inflater, R.layout.item_search_hot_search, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, for callers that place the view themselves.
     */
    @NonNull
    public static ItemSearchHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchHotSearchBinding>inflateInternal(inflater, R.layout.item_search_hot_search, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_search_hot_search instead of inflating a new one.
     */
    public static ItemSearchHotSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchHotSearchBinding)bind(component, view, R.layout.item_search_hot_search);
    }
}
