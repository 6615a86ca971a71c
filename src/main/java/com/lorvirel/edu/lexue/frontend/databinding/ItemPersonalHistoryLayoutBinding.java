/*
 * Abstract binding for the item_personal_history_layout layout. It holds a single poster ImageView
 * and a PlateDetailModel. Its static factories either inflate the layout, optionally into a
 * parent, or attach to a root view that is already inflated. Calls without a component use
 * DataBindingUtil's default component and go through the deprecated component-taking forms, which
 * use ViewDataBinding. Storing the model and updating the poster are left to the subclass's
 * setData.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;

public abstract class ItemPersonalHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHistoryPoster;

  /**
   * Holds the model last given to the subclass's setData; getData returns it and gives null if
   * none has been set.
   */
  @Bindable
  protected PlateDetailModel mData;

  /**
   * The poster view reference comes from the subclass's mapped views, and _localFieldCount sets
   * how many observed fields the base class tracks.
   */
  protected ItemPersonalHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgHistoryPoster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHistoryPoster = imgHistoryPoster;
  }

  public abstract void setData(@Nullable PlateDetailModel data);

  @Nullable
  public PlateDetailModel getData() {
    return mData;
  }

  @NonNull
  public static ItemPersonalHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_personal_history_layout and adds it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPersonalHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_personal_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent or attachment; the caller places the returned root in a layout.
    return ViewDataBinding.<ItemPersonalHistoryLayoutBinding>inflateInternal(inflater, R.layout.item_personal_history_layout, null, false, component);
  }

  public static ItemPersonalHistoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalHistoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a root view inflated from item_personal_history_layout.
    return (ItemPersonalHistoryLayoutBinding)bind(component, view, R.layout.item_personal_history_layout);
  }
}
