/*
 * Declares the typed binding for the fragment_detail_videos layout: it holds the layout's
 * TvRecyclerView and a VideoListViewModel variable, and offers static factories that either
 * inflate the layout or attach to a view that is already inflated. Each overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. A subclass supplies setData and finds the views.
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
import com.lorvirel.edu.lexue.frontend.viewModel.VideoListViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentDetailVideosBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and returned unchanged by getData; null is allowed.
   */
  @Bindable
  protected VideoListViewModel mData;

  @NonNull
  public final TvRecyclerView recycler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and recycler is the
   * view it already found in the layout.
   */
  protected FragmentDetailVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setData(@Nullable VideoListViewModel data);

  @Nullable
  public VideoListViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentDetailVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentDetailVideosBinding>inflateInternal(inflater, R.layout.fragment_detail_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any ViewGroup.
    return ViewDataBinding.<FragmentDetailVideosBinding>inflateInternal(inflater, R.layout.fragment_detail_videos, null, false, component);
  }

  public static FragmentDetailVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for this existing view; the result is
    // cast to this type.
    return (FragmentDetailVideosBinding)bind(component, view, R.layout.fragment_detail_videos);
  }
}
