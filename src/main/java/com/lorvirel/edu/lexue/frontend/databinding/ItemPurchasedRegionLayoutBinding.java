/*
 * Declares the typed binding for the item_purchased_region_layout layout: one public TextView for
 * the region name and a bindable PurchasedRegionModel whose setter is left to a subclass. The
 * inflate overloads create the layout via ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an already inflated view. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
import com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel;

public abstract class ItemPurchasedRegionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemPurchasedRegionNameTv;
    /**
     * Returned by getData; only a subclass's setData assigns it.
     */
    @Bindable
    protected PurchasedRegionModel mData;
    /**
     * _localFieldCount tells the base class how many observable objects the subclass will track.
     */
    protected ItemPurchasedRegionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemPurchasedRegionNameTv
        ) {
         super(_bindingComponent, _root, _localFieldCount);
         this.itemPurchasedRegionNameTv = itemPurchasedRegionNameTv;
    }
    public abstract void setData(@Nullable PurchasedRegionModel Data);
    @Nullable
    public PurchasedRegionModel getData() {
        return mData;
    }
    @NonNull
    public static ItemPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPurchasedRegionLayoutBinding>inflateInternal(inflater, R.layout.item_purchased_region_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent, so its root layout params are not applied until the
        // caller adds it to a container.
        return ViewDataBinding.<ItemPurchasedRegionLayoutBinding>inflateInternal(inflater, R.layout.item_purchased_region_layout, null, false, component);
    }
    public static ItemPurchasedRegionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPurchasedRegionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_purchased_region_layout, whose layout id the
        // base bind uses to pick the binding class.
        return (ItemPurchasedRegionLayoutBinding)bind(component, view, R.layout.item_purchased_region_layout);
    }
}
