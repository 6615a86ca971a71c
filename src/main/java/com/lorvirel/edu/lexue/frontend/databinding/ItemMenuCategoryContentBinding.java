/*
 * Base binding for the item_menu_category_content layout, the layout each element of the category
 * recycler uses. It exposes the superscript badge, cover image, title container and two text views
 * as final fields, and holds one bindable PlateDetailModel. setData is abstract so the concrete
 * subclass can register the model for change notifications before rebinding. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overload that
 * takes one.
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
import com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView;
import com.lorvirel.edu.lexue.frontend.widget.PlateTitleView;

public abstract class ItemMenuCategoryContentBinding extends ViewDataBinding {
  @NonNull
  public final PlateSuperscriptView imgSuperscript;

  @NonNull
  public final ImageView plateCover;

  @NonNull
  public final PlateTitleView titleContainer;

  @NonNull
  public final TextView titleIntro;

  @NonNull
  public final TextView titlePlate;

  @Bindable
  protected PlateDetailModel mData;

  /**
   * The five view arguments arrive already cast from the array mapBindings builds in the subclass;
   * _localFieldCount is 1 there, for the model's own slot.
   */
  protected ItemMenuCategoryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlateSuperscriptView imgSuperscript, ImageView plateCover,
      PlateTitleView titleContainer, TextView titleIntro, TextView titlePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSuperscript = imgSuperscript;
    this.plateCover = plateCover;
    this.titleContainer = titleContainer;
    this.titleIntro = titleIntro;
    this.titlePlate = titlePlate;
  }

  /**
   * Implementations also start listening to the model, so assigning mData directly would miss
   * later property changes.
   */
  public abstract void setData(@Nullable PlateDetailModel data);

  @Nullable
  public PlateDetailModel getData() {
    return mData;
  }

  @NonNull
  public static ItemMenuCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuCategoryContentBinding>inflateInternal(inflater, R.layout.item_menu_category_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached.
    return ViewDataBinding.<ItemMenuCategoryContentBinding>inflateInternal(inflater, R.layout.item_menu_category_content, null, false, component);
  }

  public static ItemMenuCategoryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuCategoryContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from item_menu_category_content instead of inflating a new
    // one.
    return (ItemMenuCategoryContentBinding)bind(component, view, R.layout.item_menu_category_content);
  }
}
