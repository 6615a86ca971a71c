/*
 * Abstract binding for the item_personal_common layout. It holds the header image view, the name
 * text view and a PlateDetailModel, with static factories that inflate the layout or attach to a
 * view that is already inflated. The category row passes this layout id to its list adapter. The
 * factories without a component argument use DataBindingUtil's default component and call the
 * deprecated forms, which do the work through ViewDataBinding; a subclass supplies setData.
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

public abstract class ItemPersonalCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView textName;

  /**
   * Written only by the subclass's setData; getData returns null before any model is set.
   */
  @Bindable
  protected PlateDetailModel mData;

  /**
   * The two views come from the subclass's mapped view array, and _localFieldCount sizes the base
   * class's observer slots.
   */
  protected ItemPersonalCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHeader, TextView textName) {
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
  public static ItemPersonalCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_personal_common and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemPersonalCommonBinding>inflateInternal(inflater, R.layout.item_personal_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the root element are not applied against
    // any container, and the caller adds the view.
    return ViewDataBinding.<ItemPersonalCommonBinding>inflateInternal(inflater, R.layout.item_personal_common, null, false, component);
  }

  public static ItemPersonalCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_personal_common for the cast to give this binding type.
    return (ItemPersonalCommonBinding)bind(component, view, R.layout.item_personal_common);
  }
}
