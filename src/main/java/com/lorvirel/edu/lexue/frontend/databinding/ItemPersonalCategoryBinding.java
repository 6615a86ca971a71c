/*
 * Declares the binding for the item_personal_category layout: public handles to its recycler and
 * tvTitle views, three bindable variables held in protected fields, and static factories that
 * inflate the layout or bind to an existing view. The setters are abstract, so a subclass decides
 * how the PlateModel, the IOnBindItem and the ILinkerView reach the views. The getters just return
 * whatever was last stored in these fields.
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
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ItemPersonalCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recycler;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * The model for this row; it stays null until setData runs.
   */
  @Bindable
  protected PlateModel mData;

  /**
   * The IOnBindItem given through setNestBind, kept for the subclass and returned by getNestBind.
   */
  @Bindable
  protected IOnBindItem mNestBind;

  /**
   * The ILinkerView stored through setLinkerView and returned by getLinkerView.
   */
  @Bindable
  protected ILinkerView mLinkerView;

  /**
   * recycler and tvTitle arrive already located in the inflated layout, so they are set once here
   * and never change.
   */
  protected ItemPersonalCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recycler, CustomFontTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable PlateModel data);

  public abstract void setNestBind(@Nullable IOnBindItem nestBind);

  public abstract void setLinkerView(@Nullable ILinkerView linkerView);

  @Nullable
  public PlateModel getData() {
    return mData;
  }

  @Nullable
  public IOnBindItem getNestBind() {
    return mNestBind;
  }

  @Nullable
  public ILinkerView getLinkerView() {
    return mLinkerView;
  }

  /**
   * Uses DataBindingUtil's default component; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemPersonalCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCategoryBinding>inflateInternal(inflater, R.layout.item_personal_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to add the view.
   */
  @Deprecated
  @NonNull
  public static ItemPersonalCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCategoryBinding>inflateInternal(inflater, R.layout.item_personal_category, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_personal_category, using the default component.
   */
  public static ItemPersonalCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalCategoryBinding)bind(component, view, R.layout.item_personal_category);
  }
}
