/*
 * Declares the typed binding for the fragment_detail_videos_horizontal layout. It exposes the
 * layout's TvRecyclerView and a VideoListViewModel variable, and provides static factories to
 * inflate that layout or bind a view already built from it. Overloads that lack a component
 * argument forward with DataBindingUtil's default component, so the component-taking overloads do
 * the work. A subclass implements setData and finds the views.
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

public abstract class FragmentDetailVideosHorizontalBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setData and read back through getData; it may be null.
   */
  @Bindable
  protected VideoListViewModel mData;

  @NonNull
  public final TvRecyclerView recycler;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and
   * recycler is the list view taken from the inflated layout.
   */
  protected FragmentDetailVideosHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvRecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setData(@Nullable VideoListViewModel data);

  @Nullable
  public VideoListViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentDetailVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses root's layout
    // parameters.
    return ViewDataBinding.<FragmentDetailVideosHorizontalBinding>inflateInternal(inflater, R.layout.fragment_detail_videos_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailVideosHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller gets a detached root view and must place it in a
    // parent.
    return ViewDataBinding.<FragmentDetailVideosHorizontalBinding>inflateInternal(inflater, R.layout.fragment_detail_videos_horizontal, null, false, component);
  }

  public static FragmentDetailVideosHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailVideosHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The horizontal layout id selects the binding for the given view, and the result is narrowed
    // to this type.
    return (FragmentDetailVideosHorizontalBinding)bind(component, view, R.layout.fragment_detail_videos_horizontal);
  }
}
