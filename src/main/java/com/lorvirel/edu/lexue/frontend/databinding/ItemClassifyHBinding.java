/*
 * Exposes the item_classify_h layout as a typed binding around one ProductListModel.Product value.
 * The name TextView is published as a final field, while the other views stay in the subclass. The
 * static factories inflate or bind R.layout.item_classify_h through ViewDataBinding, and the
 * overloads without a component supply DataBindingUtil's default component.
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

public abstract class ItemClassifyHBinding extends ViewDataBinding {
  /**
   * Public handle to the name text, which the subclass also fills from the product name.
   */
  @NonNull
  public final TextView itemClassifyHNameTv;

  @Bindable
  protected ProductListModel.Product mData;

  /**
   * The name view arrives from the subclass, already found in the inflated layout.
   */
  protected ItemClassifyHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemClassifyHNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClassifyHNameTv = itemClassifyHNameTv;
  }

  /**
   * Implementations store the product and schedule a rebind; getData is null until called.
   */
  public abstract void setData(@Nullable ProductListModel.Product data);

  @Nullable
  public ProductListModel.Product getData() {
    return mData;
  }

  @NonNull
  public static ItemClassifyHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_classify_h under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemClassifyHBinding>inflateInternal(inflater, R.layout.item_classify_h, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view unattached.
    return ViewDataBinding.<ItemClassifyHBinding>inflateInternal(inflater, R.layout.item_classify_h, null, false, component);
  }

  public static ItemClassifyHBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyHBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view against the item_classify_h layout id.
    return (ItemClassifyHBinding)bind(component, view, R.layout.item_classify_h);
  }
}
