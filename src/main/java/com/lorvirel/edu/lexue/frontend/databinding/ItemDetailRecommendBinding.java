/*
 * Declares the binding type for the item_detail_recommend layout. It exposes a TvRecyclerView and
 * a CustomFontTextView title and holds a bindable DetailViewModel and an IOnBindItem callback. The
 * setters are abstract so that an implementing class can track its own changes, and the getters
 * return the stored fields. The static inflate and bind overloads pass the default component and
 * the layout id item_detail_recommend to ViewDataBinding.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel;
import com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ItemDetailRecommendBinding extends ViewDataBinding {
    @NonNull
    public final TvRecyclerView recycler;
    @NonNull
    public final CustomFontTextView title;

    /**
     * This field holds the view model passed to setData and is null until then. getData returns it
     * unchanged.
     */
    @Bindable
    protected DetailViewModel mData;
    /**
     * This field holds the callback passed to setOnBindItem. getOnBindItem returns it unchanged.
     */
    @Bindable
    protected IOnBindItem mOnBindItem;
    /**
     * _localFieldCount tells the base class how many observable slots to watch. The recycler and
     * the title come from the inflated layout.
     */
    protected ItemDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TvRecyclerView recycler, CustomFontTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.title = title;
    }
    public abstract void setData(@Nullable DetailViewModel data);
    @Nullable
    public DetailViewModel getData() {
        return mData;
    }
    public abstract void setOnBindItem(@Nullable IOnBindItem onBindItem);
    @Nullable
    public IOnBindItem getOnBindItem() {
        return mOnBindItem;
    }
    @NonNull
    public static ItemDetailRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component through DataBindingUtil, then inflates with the
        // given parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDetailRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_detail_recommend and returns the binding created for its
        // root view.
        return ViewDataBinding.<ItemDetailRecommendBinding>inflateInternal(inflater, R.layout.item_detail_recommend, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned without being attached to any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDetailRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach flag mean the caller decides where the returned root
        // goes.
        return ViewDataBinding.<ItemDetailRecommendBinding>inflateInternal(inflater, R.layout.item_detail_recommend, null, false, component);
    }
    public static ItemDetailRecommendBinding bind(@NonNull View view) {
        // Binds an existing view using the default component found through DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_detail_recommend, because the
        // base bind creates the binding for that layout id.
        return (ItemDetailRecommendBinding)bind(component, view, R.layout.item_detail_recommend);
    }
}
