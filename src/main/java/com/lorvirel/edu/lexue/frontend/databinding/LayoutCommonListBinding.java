/*
 * Declares the binding for layout layout_common_list, which exposes one TvRecyclerView and two
 * bindable variables, a MenuContentFragment and a MenuContentViewModel. Static inflate and bind
 * helpers resolve the layout through ViewDataBinding and return the concrete subclass, which
 * supplies the two setters.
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
import com.lorvirel.edu.lexue.frontend.view.fragment.MenuContentFragment;
import com.lorvirel.edu.lexue.frontend.viewModel.MenuContentViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class LayoutCommonListBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recyclerCommon;

  /**
   * Set through setView and returned unchanged by getView; null until a fragment is set.
   */
  @Bindable
  protected MenuContentFragment mView;

  /**
   * Set through setData and read back by getData; null until a view model is set.
   */
  @Bindable
  protected MenuContentViewModel mData;

  /**
   * recyclerCommon arrives already located in the inflated tree; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected LayoutCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCommon = recyclerCommon;
  }

  public abstract void setView(@Nullable MenuContentFragment view);

  public abstract void setData(@Nullable MenuContentViewModel data);

  @Nullable
  public MenuContentFragment getView() {
    return mView;
  }

  @Nullable
  public MenuContentViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<LayoutCommonListBinding>inflateInternal(inflater, R.layout.layout_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container until the caller
    // adds it.
    return ViewDataBinding.<LayoutCommonListBinding>inflateInternal(inflater, R.layout.layout_common_list, null, false, component);
  }

  public static LayoutCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_common_list for the cast to hold.
    return (LayoutCommonListBinding)bind(component, view, R.layout.layout_common_list);
  }
}
