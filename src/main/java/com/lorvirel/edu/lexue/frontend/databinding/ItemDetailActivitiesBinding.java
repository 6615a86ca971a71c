/*
 * Declares the binding type for the item_detail_activities layout. It exposes one TvRecyclerView
 * and holds a bindable IOnBindItem callback and a DetailViewModel named data. The setters are
 * abstract so that the implementing class can set its dirty bits, and the getters return the
 * stored fields. The static inflate and bind overloads fill in the default component and the
 * layout id, then call ViewDataBinding.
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
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ItemDetailActivitiesBinding extends ViewDataBinding {
    @NonNull
    public final TvRecyclerView recycler;

    /**
     * This field holds what the last setOnRecyclerCall call stored and is null until then.
     */
    @Bindable
    protected IOnBindItem mOnRecyclerCall;
    /**
     * This field holds the DetailViewModel passed to setData. The implementation reads its
     * activitiesObservable list when binding.
     */
    @Bindable
    protected DetailViewModel mData;
    /**
     * _localFieldCount tells the base class how many observable slots to track. The recycler comes
     * from the inflated layout.
     */
    protected ItemDetailActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TvRecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
    public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);
    @Nullable
    public IOnBindItem getOnRecyclerCall() {
        return mOnRecyclerCall;
    }
    public abstract void setData(@Nullable DetailViewModel data);
    @Nullable
    public DetailViewModel getData() {
        return mData;
    }
    @NonNull
    public static ItemDetailActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component through DataBindingUtil before inflating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDetailActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_detail_activities under the given parent and returns the
        // binding for its root.
        return ViewDataBinding.<ItemDetailActivitiesBinding>inflateInternal(inflater, R.layout.item_detail_activities, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDetailActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller has to add the returned root to a
        // view tree.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDetailActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach mean the layout's root is returned unattached.
        return ViewDataBinding.<ItemDetailActivitiesBinding>inflateInternal(inflater, R.layout.item_detail_activities, null, false, component);
    }
    public static ItemDetailActivitiesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from item_detail_activities, because the base
        // bind creates the binding for that layout id.
        return (ItemDetailActivitiesBinding)bind(component, view, R.layout.item_detail_activities);
    }
}
