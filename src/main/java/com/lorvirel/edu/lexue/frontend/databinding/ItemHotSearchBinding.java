/*
 * Gives typed access to the search-name text view of item_hot_search and holds the HotSearch model
 * bound to it. Factories without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads. Those overloads inflate or bind R.layout.item_hot_search through
 * ViewDataBinding and cast the result. setData is supplied by a subclass that stores the model in
 * mData.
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
import com.lorvirel.edu.lexue.frontend.models.HotSearch;

public abstract class ItemHotSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSearchNameTv;

  /**
   * Null until setData is called; getData returns it directly.
   */
  @Bindable
  protected HotSearch mData;

  /**
   * The text view is already located by the caller, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemSearchNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSearchNameTv = itemSearchNameTv;
  }

  public abstract void setData(@Nullable HotSearch data);

  @Nullable
  public HotSearch getData() {
    return mData;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, null, false, bindingComponent);
  }

  public static ItemHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding that ViewDataBinding returns for this layout id.
    return (ItemHotSearchBinding)bind(bindingComponent, view, R.layout.item_hot_search);
  }
}
