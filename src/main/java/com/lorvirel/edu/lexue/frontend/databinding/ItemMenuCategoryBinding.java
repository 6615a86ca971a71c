/*
 * Base binding for the item_menu_category layout: it exposes the title text view and the nested
 * TvRecyclerView as final fields, and holds the two bindable variables, a nested item binder and a
 * PlateModel. The setters are abstract so the concrete subclass can record what changed and
 * schedule a rebind; the getters only return the last stored value. Every inflate or bind overload
 * without a component passes DataBindingUtil's default component to the overload that takes one,
 * which inflates or binds R.layout.item_menu_category.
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
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ItemMenuCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recycler;

  @NonNull
  public final CustomFontTextView tvTitle;

  @Bindable
  protected IOnBindItem mNestBind;

  @Bindable
  protected PlateModel mData;

  /**
   * _localFieldCount is the number of observable slots the subclass registers through
   * updateRegistration; the concrete class passes 1.
   */
  protected ItemMenuCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recycler, CustomFontTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value and mark it dirty, so assigning mNestBind directly would
   * not refresh the recycler.
   */
  public abstract void setNestBind(@Nullable IOnBindItem nestBind);

  @Nullable
  public PlateModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable PlateModel data);

  @Nullable
  public IOnBindItem getNestBind() {
    return mNestBind;
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding to this class for the item_menu_category
    // layout.
    return ViewDataBinding.<ItemMenuCategoryBinding>inflateInternal(inflater, R.layout.item_menu_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMenuCategoryBinding>inflateInternal(inflater, R.layout.item_menu_category, null, false, component);
  }

  public static ItemMenuCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_menu_category instead of inflating a new one.
    return (ItemMenuCategoryBinding)bind(component, view, R.layout.item_menu_category);
  }
}
