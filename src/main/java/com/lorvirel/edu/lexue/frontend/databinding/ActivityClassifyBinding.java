/*
 * Declares the binding for the activity_classify layout. It holds six view references, including
 * two TvRecyclerView lists, plus three bindable variables: an IOnBindItem, a ClassifyViewModel and
 * an ILinkerView. Getters return the protected fields directly, while the setters are abstract, so
 * an implementing class decides how setting a variable marks bindings dirty. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_classify.
 * When the caller passes none, DataBindingUtil's default component is used.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.ClassifyViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout classifyContent;

  @NonNull
  public final TvRecyclerView classifyContentRv;

  @NonNull
  public final LinearLayout classifyLoading;

  @NonNull
  public final LinearLayout classifySearchLl;

  @NonNull
  public final LinearLayout classifyTitleRl;

  @NonNull
  public final TvRecyclerView subClassifyListRv;

  /**
   * Bindable variable fields are read through the getters below and written by the implementations
   * of the abstract setters.
   */
  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @Bindable
  protected ClassifyViewModel mViewModel;

  @Bindable
  protected ILinkerView mLinkerView;

  /**
   * Each view is stored once. The fields are final, so the references cannot be swapped after
   * construction.
   */
  protected ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout classifyContent, TvRecyclerView classifyContentRv,
      LinearLayout classifyLoading, LinearLayout classifySearchLl, LinearLayout classifyTitleRl,
      TvRecyclerView subClassifyListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyContent = classifyContent;
    this.classifyContentRv = classifyContentRv;
    this.classifyLoading = classifyLoading;
    this.classifySearchLl = classifySearchLl;
    this.classifyTitleRl = classifyTitleRl;
    this.subClassifyListRv = subClassifyListRv;
  }

  /**
   * Abstract so the implementing class can store the value and schedule a rebind.
   * getOnRecyclerCall returns null unless a value has been stored.
   */
  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  /**
   * Same pattern as setOnRecyclerCall: the implementation stores mViewModel, and getViewModel
   * reads it back.
   */
  public abstract void setViewModel(@Nullable ClassifyViewModel viewModel);

  @Nullable
  public ClassifyViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLinkerView(@Nullable ILinkerView linkerView);

  @Nullable
  public ILinkerView getLinkerView() {
    return mLinkerView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent, so the returned view is detached.
    return ViewDataBinding.<ActivityClassifyBinding>inflateInternal(inflater, R.layout.activity_classify, null, false, component);
  }

  public static ActivityClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_classify.
    return (ActivityClassifyBinding)bind(component, view, R.layout.activity_classify);
  }
}
