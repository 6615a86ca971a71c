/*
 * Gives code a typed handle on the item_order_record_layout layout. It exposes public fields for
 * the itemOrderRecordTop and lineDotted views, a bindable OrderRecordModel, and static factories
 * that either inflate the layout or wrap a view already inflated from it. A subclass implements
 * setData and performs the view updates, and the factories return such a subclass through the
 * ViewDataBinding machinery.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.OrderRecordModel;

public abstract class ItemOrderRecordLayoutBinding extends ViewDataBinding {
  /**
   * The model last given to setData: the subclass's setter writes it and getData reads it back, so
   * it stays null until setData is called.
   */
  @Bindable
  protected OrderRecordModel mData;

  @NonNull
  public final LinearLayout itemOrderRecordTop;

  @NonNull
  public final View lineDotted;

  protected ItemOrderRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemOrderRecordTop, View lineDotted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOrderRecordTop = itemOrderRecordTop;
    this.lineDotted = lineDotted;
  }

  public abstract void setData(@Nullable OrderRecordModel data);

  @Nullable
  public OrderRecordModel getData() {
    return mData;
  }

  /**
   * Delegates with DataBindingUtil's default component; root only supplies layout params unless
   * attachToRoot is true, in which case the view is also added to it.
   */
  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.item_order_record_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied and the
   * caller must add the view itself.
   */
  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.item_order_record_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, casting what ViewDataBinding.bind returns for
   * the layout id.
   */
  public static ItemOrderRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderRecordLayoutBinding)bind(component, view, R.layout.item_order_record_layout);
  }
}
