/*
 * Abstract data-binding class for the cartoon layout. It exposes the root ConstraintLayout and a
 * TvRecyclerView, holds two bindable variables (an IOnBindItem callback and a CartoonViewModel),
 * and offers static factories that inflate or bind R.layout.activity_cartoon. A concrete subclass
 * supplies the views through the protected constructor and implements both setters.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.CartoonViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityCartoonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cartoonRootView;

  @NonNull
  public final TvRecyclerView recyclerCommon;

  /**
   * Both variables stay null until the subclass's setters run, and the getters return them as
   * stored.
   */
  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @Bindable
  protected CartoonViewModel mViewModel;

  /**
   * _localFieldCount and the component go to ViewDataBinding, and the two views are stored as
   * given.
   */
  protected ActivityCartoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cartoonRootView, TvRecyclerView recyclerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartoonRootView = cartoonRootView;
    this.recyclerCommon = recyclerCommon;
  }

  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  public abstract void setViewModel(@Nullable CartoonViewModel viewModel);

  @Nullable
  public CartoonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and forward to the
    // deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCartoonBinding)ViewDataBinding.<ActivityCartoonBinding>inflateInternal(inflater, R.layout.activity_cartoon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the root view itself.
    return (ActivityCartoonBinding)ViewDataBinding.<ActivityCartoonBinding>inflateInternal(inflater, R.layout.activity_cartoon, null, false, component);
  }

  public static ActivityCartoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartoonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating; the cast holds only for a view inflated
    // from activity_cartoon.
    return (ActivityCartoonBinding)bind(component, view, R.layout.activity_cartoon);
  }
}
