/*
 * Declares the public views and the bindable data variable of the personal parent-control layout.
 * It also provides the static inflate and bind methods that return a binding for
 * activity_personal_control. Callers get an instance from inflate or bind and then hand over the
 * activity through setData, which ActivityPersonalControlBindingImpl implements together with the
 * change tracking.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.activity.PersonalParentControlActivity;
import com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView;
import com.lorvirel.edu.lexue.frontend.widget.PersonalControlView;

public abstract class ActivityPersonalControlBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout controlSwitchRv;
    @NonNull
    public final PersonalControlView controlSwitchView;
    @NonNull
    public final RelativeLayout controlTimeRv;
    @NonNull
    public final TextView controlTimeTv;
    @NonNull
    public final CustomFontTextView textView;
    /**
     * Written only by the subclass's setData, which also marks it dirty. getData returns it
     * without starting any binding.
     */
    @Bindable
    protected PersonalParentControlActivity mData;
    /**
     * localFieldCount is the number of observable sources the subclass tracks. The view references
     * come from the subclass's bindings array and stay fixed for the life of the binding.
     */
    protected ActivityPersonalControlBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout controlSwitchRv, PersonalControlView controlSwitchView, RelativeLayout controlTimeRv, TextView controlTimeTv, CustomFontTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.controlSwitchRv = controlSwitchRv;
        this.controlSwitchView = controlSwitchView;
        this.controlTimeRv = controlTimeRv;
        this.controlTimeTv = controlTimeTv;
        this.textView = textView;
    }
    public abstract void setData(@Nullable PersonalParentControlActivity Data);
    @Nullable
    public PersonalParentControlActivity getData() {
        return mData;
    }
    @NonNull
    public static ActivityPersonalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent, which is null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPersonalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_personal_control under root, attaching it only when attachToRoot is
        // true, and returns the binding created for the inflated view.
        return androidx.databinding.ViewDataBinding.<ActivityPersonalControlBinding>inflateInternal(inflater, R.layout.activity_personal_control, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPersonalControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPersonalControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the layout is inflated without parent
        // layout params and the caller must attach the root view.
        return androidx.databinding.ViewDataBinding.<ActivityPersonalControlBinding>inflateInternal(inflater, R.layout.activity_personal_control, null, false, component);
    }
    public static ActivityPersonalControlBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPersonalControlBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the layout id tells DataBindingUtil which binding to
        // create for it.
        return (ActivityPersonalControlBinding)bind(component, view, R.layout.activity_personal_control);
    }
}
