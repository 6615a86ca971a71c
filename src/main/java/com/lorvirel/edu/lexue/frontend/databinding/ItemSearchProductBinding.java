/*
 * Declares the binding type for the item_search_product layout. It exposes that layout's name
 * TextView and keeps a bindable SearchModel whose values a subclass writes into the views through
 * setData. Its static factories take either a LayoutInflater, with or without a parent, or an
 * already inflated view. Each funnels into ViewDataBinding.inflateInternal or the base bind with
 * R.layout.item_search_product. The default DataBindingUtil component fills in when none is
 * passed.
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
import com.lorvirel.edu.lexue.frontend.models.SearchModel;

public abstract class ItemSearchProductBinding extends ViewDataBinding {

    @Bindable
    protected SearchModel mData;
    @NonNull
    public final TextView itemSearchNameTv;

    /**
     * Only the name TextView is public here; the subclass keeps the layout's other views to
     * itself.
     */
    protected ItemSearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemSearchNameTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSearchNameTv = itemSearchNameTv;
    }

    public abstract void setData(@Nullable SearchModel data);

    @Nullable
    public SearchModel getData() {
        return mData;
    }

    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Chooses the default component so that a component set through
        // DataBindingUtil.setDefaultComponent is honoured.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_product, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root, and the returned binding
        // still refers to the layout's own root view.
        return ViewDataBinding.<ItemSearchProductBinding>inflateInternal(inflater, R.layout.item_search_product, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is created detached and must be added to a
        // hierarchy by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_product, null, false, component)
     */
    @Deprecated
    @NonNull
    public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null parent means no parent layout params are applied to the root at inflation.
        return ViewDataBinding.<ItemSearchProductBinding>inflateInternal(inflater, R.layout.item_search_product, null, false, component);
    }

    public static ItemSearchProductBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, which must be the root of item_search_product,
        // with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ItemSearchProductBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // The cast depends on the layout id resolving to this type's subclass in the base bind.
        return (ItemSearchProductBinding) bind(component, view, R.layout.item_search_product);
    }
}
