/*
 * Declares the base binding for the collection item layout. It exposes the name TextView and holds
 * the bindable MyCollectionModel that a subclass writes into the views. The inflate overloads
 * build R.layout.item_collection, while bind wraps a view already inflated from it; both use
 * DataBindingUtil's default component unless one is passed.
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
import com.lorvirel.edu.lexue.frontend.models.MyCollectionModel;

public abstract class ItemCollectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemCHONameTv;

    @Bindable
    protected MyCollectionModel mData;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the collection Impl
     * passes 0.
     */
    protected ItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemCHONameTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCHONameTv = itemCHONameTv;
    }

    public abstract void setData(@Nullable MyCollectionModel Data);
    @Nullable
    public MyCollectionModel getData() {
        return mData;
    }

    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the concrete binding from the layout id, so the returned object is
        // the subclass that implements setData.
        return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload passes a null parent and false, so the inflated root is detached and gets
        // no layout params from a parent.
        return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, null, false, bindingComponent);
    }
    public static ItemCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCollectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view coming from item_collection, whose layout id is passed so
        // the matching binding can be looked up.
        return (ItemCollectionBinding)bind(bindingComponent, view, R.layout.item_collection);
    }
}
