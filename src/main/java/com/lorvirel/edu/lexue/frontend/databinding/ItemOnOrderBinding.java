/*
 * Base binding for the item_on_order layout: it exposes the name text view as a final field and
 * holds one bindable OnOrderModel.Info. setData is abstract so the concrete subclass can mark the
 * value dirty and request a rebind, while getData only returns the stored value. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the overload that
 * takes one, which inflates or binds R.layout.item_on_order.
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
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel;

public abstract class ItemOnOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemOnOrderNameTv;

  @Bindable
  protected OnOrderModel.Info mData;

  /**
   * _localFieldCount is the number of observable slots; the concrete class passes 0 because Info
   * is not observed.
   */
  protected ItemOnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemOnOrderNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOnOrderNameTv = itemOnOrderNameTv;
  }

  /**
   * Implementations must mark the value dirty, so assigning mData directly would not update the
   * views.
   */
  public abstract void setData(@Nullable OnOrderModel.Info data);

  @Nullable
  public OnOrderModel.Info getData() {
    return mData;
  }

  @NonNull
  public static ItemOnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOnOrderBinding>inflateInternal(inflater, R.layout.item_on_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnOrderBinding>inflateInternal(inflater, R.layout.item_on_order, null, false, component);
  }

  public static ItemOnOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_on_order instead of inflating a new one.
    return (ItemOnOrderBinding)bind(component, view, R.layout.item_on_order);
  }
}
