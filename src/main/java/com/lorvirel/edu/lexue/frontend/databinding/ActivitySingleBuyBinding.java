/*
 * Abstract binding for the single-buy layout. It exposes the views a caller can reach directly,
 * holds a bindable SingleBuyActivity, and leaves setData to a concrete subclass. Every inflate
 * overload ends in inflateInternal with R.layout.activity_single_buy, and every bind overload
 * passes that same layout id to the base bind. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.activity.SingleBuyActivity;

public abstract class ActivitySingleBuyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout singleBuyBottomCl;

    @NonNull
    public final TextView singleBuyProductNameKeyTv;

    @NonNull
    public final TextView singleBuyTermTv;

    @NonNull
    public final ConstraintLayout singleBuyTopCl;

    /**
     * The subclass passes its observed-field count on to the base class, together with the views
     * it took from its slot array. These references never change after construction.
     */
    protected ActivitySingleBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout singleBuyBottomCl, TextView singleBuyProductNameKeyTv, TextView singleBuyTermTv
        , ConstraintLayout singleBuyTopCl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.singleBuyBottomCl = singleBuyBottomCl;
        this.singleBuyProductNameKeyTv = singleBuyProductNameKeyTv;
        this.singleBuyTermTv = singleBuyTermTv;
        this.singleBuyTopCl = singleBuyTopCl;
    }

    /**
     * The concrete class stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable SingleBuyActivity data);

    @Nullable
    public SingleBuyActivity getData() {
        return mData;
    }

    @Bindable
    protected SingleBuyActivity mData;

    @NonNull
    public static ActivitySingleBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used when no component is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySingleBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through as given, so a null value goes to
        // inflateInternal unchanged.
        return ViewDataBinding.<ActivitySingleBuyBinding>inflateInternal(inflater, R.layout.activity_single_buy, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySingleBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySingleBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached, so XML layout params on the
        // root are not resolved against a container.
        return ViewDataBinding.<ActivitySingleBuyBinding>inflateInternal(inflater, R.layout.activity_single_buy, null, false, component);
    }
    
    public static ActivitySingleBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivitySingleBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding for the given view and layout id, and the cast
        // narrows it to this type.
        return (ActivitySingleBuyBinding)bind(component, view, R.layout.activity_single_buy);
    }
    
}
