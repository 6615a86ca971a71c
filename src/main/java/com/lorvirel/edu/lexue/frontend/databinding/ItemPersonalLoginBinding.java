/*
 * Declares the typed binding for the item_personal_login layout: three public view references (a
 * rotating header image and two text views) and a bindable PlateDetailModel whose setter a
 * subclass must supply. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * that layout. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView;

public abstract class ItemPersonalLoginBinding extends ViewDataBinding {
    @NonNull
    public final RotatingCircleView imgHeader;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUserPhone;
    /**
     * Stored here so that getData can return it; only the subclass's setData assigns it.
     */
    @Bindable
    protected PlateDetailModel mData;
    /**
     * _localFieldCount tells the base class how many observable objects the subclass tracks. The
     * three views come from the subclass's mapped bindings array.
     */
    protected ItemPersonalLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RotatingCircleView imgHeader
        , TextView tvUserName
        , TextView tvUserPhone
        ) {
         super(_bindingComponent, _root, _localFieldCount);
         this.imgHeader = imgHeader;
         this.tvUserName = tvUserName;
         this.tvUserPhone = tvUserPhone;
    }
    public abstract void setData(@Nullable PlateDetailModel Data);
    @Nullable
    public PlateDetailModel getData() {
        return mData;
    }
    @NonNull
    public static ItemPersonalLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonalLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalLoginBinding>inflateInternal(inflater, R.layout.item_personal_login, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPersonalLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPersonalLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent, so the root's XML layout params are not applied
        // until the caller adds it to a container.
        return ViewDataBinding.<ItemPersonalLoginBinding>inflateInternal(inflater, R.layout.item_personal_login, null, false, component);
    }
    public static ItemPersonalLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPersonalLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_personal_login; the base bind picks
        // the binding class from that layout id.
        return (ItemPersonalLoginBinding)bind(component, view, R.layout.item_personal_login);
    }
}
