/*
 * Declares the purchased-region screen's binding: it exposes a root RelativeLayout, a top
 * ConstraintLayout and a TvRecyclerView as fixed references, and holds two bindable variables, an
 * item-binding callback and a PurchasedRegionViewModel. A subclass implements the two setters,
 * while the getters return whatever was last stored. Static inflate and bind helpers tie each call
 * to the activity_purchased_region_layout layout, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.PurchasedRegionViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityPurchasedRegionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout purchasedRegionRoot;

  @NonNull
  public final TvRecyclerView purchasedRegionRv;

  @NonNull
  public final ConstraintLayout purchasedRegionTopRl;

  /**
   * Written by the subclass's setOnRecyclerCall; may be null until a caller sets it.
   */
  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, possibly null.
   */
  @Bindable
  protected PurchasedRegionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the three view
   * references are set once here and are final afterwards.
   */
  protected ActivityPurchasedRegionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout purchasedRegionRoot, TvRecyclerView purchasedRegionRv,
      ConstraintLayout purchasedRegionTopRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchasedRegionRoot = purchasedRegionRoot;
    this.purchasedRegionRv = purchasedRegionRv;
    this.purchasedRegionTopRl = purchasedRegionTopRl;
  }

  /**
   * Left abstract so the subclass can mark its own change state when the callback is replaced.
   */
  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  public abstract void setViewModel(@Nullable PurchasedRegionViewModel viewModel);

  @Nullable
  public PurchasedRegionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied to the
    // root.
    return (ActivityPurchasedRegionLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchased_region_layout, null, false, component);
  }

  @NonNull
  public static ActivityPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchasedRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is also added to the given parent.
    return (ActivityPurchasedRegionLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchased_region_layout, root, attachToRoot, component);
  }

  public static ActivityPurchasedRegionLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated; the layout id passed along selects the binding, so the
    // view should come from activity_purchased_region_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchasedRegionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPurchasedRegionLayoutBinding)bind(component, view, R.layout.activity_purchased_region_layout);
  }
}
