/*
 * Declares the typed binding for the fragment_menu_content layout. It exposes the recyclerCommon
 * TvRecyclerView and two variables: an IOnBindItem callback and a ListViewModel. Static factories
 * inflate the layout or wrap a view that is already inflated. Each overload without a component
 * uses DataBindingUtil's default component and forwards to the one that takes it. A subclass
 * implements both setters and locates the views.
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
import com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentMenuContentBinding extends ViewDataBinding {
  /**
   * Item callback passed to the recycler adapter; set through setOnRecyclerCall and may be null.
   */
  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  /**
   * Model whose datas list fills the recycler; set through setData and may be null.
   */
  @Bindable
  protected ListViewModel mData;

  @NonNull
  public final TvRecyclerView recyclerCommon;

  /**
   * recyclerCommon is found by the subclass in the inflated layout; _localFieldCount is the number
   * of observable fields it watches.
   */
  protected FragmentMenuContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerCommon = recyclerCommon;
  }

  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  public abstract void setData(@Nullable ListViewModel data);

  @Nullable
  public ListViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMenuContentBinding>inflateInternal(inflater, R.layout.fragment_menu_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentMenuContentBinding>inflateInternal(inflater, R.layout.fragment_menu_content, null, false, component);
  }

  public static FragmentMenuContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fragment_menu_content layout id to pick the binding for an existing view, then
    // casts the result to this type.
    return (FragmentMenuContentBinding)bind(component, view, R.layout.fragment_menu_content);
  }
}
