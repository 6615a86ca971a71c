/*
 * Declares the binding type for the item_search_media layout. It exposes that layout's port view
 * and name TextView and holds the bindable SearchModel, while setData is left to a subclass that
 * pushes the model into the views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.item_search_media. The overloads
 * without a component supply DataBindingUtil's default component. Callers get this abstract type
 * back and reach the model through setData and getData.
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

public abstract class ItemSearchMediaBinding extends ViewDataBinding {

    @Bindable
    protected SearchModel mData;
    @NonNull
    public final View itemSearchMediaPort;
    @NonNull
    public final TextView itemSearchNameTv;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the two views
     * arrive already found in the inflated tree by the subclass constructor.
     */
    protected ItemSearchMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, View itemSearchMediaPort,
                                     TextView itemSearchNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSearchMediaPort = itemSearchMediaPort;
        this.itemSearchNameTv = itemSearchNameTv;
    }

    public abstract void setData(@Nullable SearchModel data);

    @Nullable
    public SearchModel getData() {
        return mData;
    }

    @NonNull
    public static ItemSearchMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so a component registered through
        // DataBindingUtil.setDefaultComponent applies to this inflation too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_media, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static ItemSearchMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchMediaBinding>inflateInternal(inflater, R.layout.item_search_media, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the null-parent overload below, so the returned root is not attached to any parent
        // and its layout params are not taken from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_media, null, false, component)
     */
    @Deprecated
    @NonNull
    public static ItemSearchMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add binding.getRoot()
        // to a view tree itself.
        return ViewDataBinding.<ItemSearchMediaBinding>inflateInternal(inflater, R.layout.item_search_media, null, false, component);
    }

    public static ItemSearchMediaBinding bind(@NonNull View view) {
        // For a view that is already inflated; it must be the root of item_search_media, because
        // the layout id below selects which binding class is built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ItemSearchMediaBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The cast depends on the base bind returning the subclass registered for
        // R.layout.item_search_media.
        return (ItemSearchMediaBinding) bind(component, view, R.layout.item_search_media);
    }
}
