/*
 * Declares the binding type for the item_sub_classify layout. It exposes the layout's class name
 * TextView and keeps a bindable SubClassifyModel that a subclass turns into that text when setData
 * is called. Its static factories either inflate the layout or bind a view already inflated from
 * it. All of them end in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.item_sub_classify. The overloads without a component use DataBindingUtil's default.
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
import com.lorvirel.edu.lexue.frontend.models.SubClassifyModel;

public abstract class ItemSubClassifyBinding extends ViewDataBinding {

    @Bindable
    protected SubClassifyModel mData;
    @NonNull
    public final TextView classNameTv;

    /**
     * The TextView is handed in by the subclass after it has located it in the inflated tree.
     */
    protected ItemSubClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView classNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classNameTv = classNameTv;
    }

    public abstract void setData(@Nullable SubClassifyModel data);

    @Nullable
    public SubClassifyModel getData() {
        return mData;
    }

    @NonNull
    public static ItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in for the missing one, so the three-argument and
        // four-argument paths produce the same binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_sub_classify, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static ItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which binding class inflateInternal builds.
        return ViewDataBinding.<ItemSubClassifyBinding>inflateInternal(inflater, R.layout.item_sub_classify, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created without a parent; the caller attaches binding.getRoot() later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_sub_classify, null, false, component)
     */
    @Deprecated
    @NonNull
    public static ItemSubClassifyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Because there is no parent, the root's layout params are not derived from any container.
        return ViewDataBinding.<ItemSubClassifyBinding>inflateInternal(inflater, R.layout.item_sub_classify, null, false, component);
    }

    public static ItemSubClassifyBinding bind(@NonNull View view) {
        // The view passed in must be the root of item_sub_classify; the default component is
        // supplied for the call below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ItemSubClassifyBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The cast depends on the base bind creating this type's subclass for
        // R.layout.item_sub_classify.
        return (ItemSubClassifyBinding) bind(component, view, R.layout.item_sub_classify);
    }
}
