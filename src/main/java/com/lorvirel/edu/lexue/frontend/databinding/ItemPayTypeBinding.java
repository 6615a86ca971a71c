/*
 * Typed binding for the item_pay_type layout, holding a bindable PayTypeModel.PriceList and
 * leaving the view updates to a subclass's setData. Its static factories inflate the layout or
 * bind an existing view. It exposes no view fields, so callers reach the views only through
 * getRoot.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.PayTypeModel;

public abstract class ItemPayTypeBinding extends ViewDataBinding {
  /**
   * The price entry last passed to setData; it stays null until then.
   */
  @Bindable
  protected PayTypeModel.PriceList mData;

  protected ItemPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable PayTypeModel.PriceList data);

  @Nullable
  public PayTypeModel.PriceList getData() {
    return mData;
  }

  /**
   * Uses the default component; root supplies layout params, and the view is added to root only if
   * attachToRoot is true.
   */
  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayTypeBinding>inflateInternal(inflater, R.layout.item_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayTypeBinding>inflateInternal(inflater, R.layout.item_pay_type, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_pay_type, using the default component.
   */
  public static ItemPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayTypeBinding)bind(component, view, R.layout.item_pay_type);
  }
}
