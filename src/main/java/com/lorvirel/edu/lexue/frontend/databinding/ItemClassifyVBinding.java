/*
 * Exposes the item_classify_v layout as a typed binding around one ProductListModel.Product value.
 * Its name TextView is published as a final field. The static factories inflate or bind
 * R.layout.item_classify_v through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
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
import com.lorvirel.edu.lexue.frontend.models.ProductListModel;

public abstract class ItemClassifyVBinding extends ViewDataBinding {
  /**
   * Public handle to the name text view located in item_classify_v.
   */
  @NonNull
  public final TextView itemClassifyVNameTv;

  @Bindable
  protected ProductListModel.Product mData;

  /**
   * The name view arrives from the subclass, already found in the inflated layout.
   */
  protected ItemClassifyVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemClassifyVNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClassifyVNameTv = itemClassifyVNameTv;
  }

  /**
   * Implementations store the product and schedule a rebind; getData is null until this runs.
   */
  public abstract void setData(@Nullable ProductListModel.Product data);

  @Nullable
  public ProductListModel.Product getData() {
    return mData;
  }

  @NonNull
  public static ItemClassifyVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_classify_v under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemClassifyVBinding>inflateInternal(inflater, R.layout.item_classify_v, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root view itself.
    return ViewDataBinding.<ItemClassifyVBinding>inflateInternal(inflater, R.layout.item_classify_v, null, false, component);
  }

  public static ItemClassifyVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyVBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view against the item_classify_v layout id.
    return (ItemClassifyVBinding)bind(component, view, R.layout.item_classify_v);
  }
}
