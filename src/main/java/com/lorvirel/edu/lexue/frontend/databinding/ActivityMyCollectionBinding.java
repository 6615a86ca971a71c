/*
 * Exposes the collection screen's root layout, its recycler and the included title bar binding,
 * plus two bindable variables: a view model and an item callback. The setters are abstract; the
 * getters return mViewModel and mOnRecyclerCall, which subclass setters assign, so they return the
 * last value set or null. An instance comes from an inflate overload, which inflates
 * activity_my_collection, or from bind on a view already inflated from that layout.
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
import com.lorvirel.edu.lexue.frontend.viewModel.MyCollectionViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout collectionRoot;

  @NonNull
  public final TitlebarDelBinding collectionTitle;

  @NonNull
  public final TvRecyclerView collectionTvRecyclerView;

  protected ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout collectionRoot, TitlebarDelBinding collectionTitle,
      TvRecyclerView collectionTvRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionRoot = collectionRoot;
    this.collectionTitle = collectionTitle;
    // Registers the title bar as a contained binding, so a rebind it requests is routed through
    // this binding.
    setContainedBinding(this.collectionTitle);
    this.collectionTvRecyclerView = collectionTvRecyclerView;
  }

  /**
   * Abstract so that every assignment goes through the subclass, which flags the change and
   * schedules a rebind; writing the field directly would skip both steps.
   */
  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  public abstract void setViewModel(@Nullable MyCollectionViewModel viewModel);

  @Nullable
  public MyCollectionViewModel getViewModel() {
    return mViewModel;
  }

  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @Bindable
  protected MyCollectionViewModel mViewModel;

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the new binding starts fully
    // dirty, so its views are filled on the first rebind.
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<ActivityMyCollectionBinding>inflateInternal(inflater, R.layout.activity_my_collection, null, false, component);
  }

  public static ActivityMyCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_collection layout; the cast assumes the library
    // returns this binding type.
    return (ActivityMyCollectionBinding)bind(component, view, R.layout.activity_my_collection);
  }
}
