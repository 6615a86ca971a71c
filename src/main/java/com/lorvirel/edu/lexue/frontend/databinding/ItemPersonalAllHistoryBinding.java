/*
 * Typed binding for the item_personal_all_history layout, exposing its imgHeader image view, its
 * textName text view, and a bindable PlateDetailModel. A subclass implements setData and the view
 * updates. The static factories either inflate the layout or bind to a view inflated from it, and
 * each overload without a component argument uses DataBindingUtil's default.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;

public abstract class ItemPersonalAllHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView textName;

  /**
   * The current model, written by the subclass's setData and returned by getData; it stays null
   * until set.
   */
  @Bindable
  protected PlateDetailModel mData;

  /**
   * The two views come from the subclass's bindings array and are ready for callers to use as soon
   * as the binding exists.
   */
  protected ItemPersonalAllHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgHeader, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.textName = textName;
  }

  public abstract void setData(@Nullable PlateDetailModel data);

  @Nullable
  public PlateDetailModel getData() {
    return mData;
  }

  @NonNull
  public static ItemPersonalAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalAllHistoryBinding>inflateInternal(inflater, R.layout.item_personal_all_history, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static ItemPersonalAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalAllHistoryBinding>inflateInternal(inflater, R.layout.item_personal_all_history, null, false, component);
  }

  /**
   * Binds a view already inflated from item_personal_all_history, using the default component.
   */
  public static ItemPersonalAllHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalAllHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalAllHistoryBinding)bind(component, view, R.layout.item_personal_all_history);
  }
}
