/*
 * Declares the search screen's view fields and two bindable values, and gives static ways to
 * inflate activity_search or bind an existing view. Three panes are bindings of their own and are
 * registered as contained bindings. The loading area, the right-hand container and the root frame
 * are plain views. The concrete subclass implements the two setters.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel;

/**
 * Binding for activity_search: the keyboard, hot-search and result panes are included bindings;
 * the item callback and the view model are handed down to the hot-search and result panes.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ItemSearchContentBinding searchContent;

  @NonNull
  public final ItemSearchHotSearchBinding searchHotSearch;

  @NonNull
  public final ItemSearchLeftBinding searchLeft;

  @NonNull
  public final RelativeLayout searchRightLoading;

  @NonNull
  public final RelativeLayout searchRightRl;

  @NonNull
  public final FrameLayout searchRootView;

  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @Bindable
  protected SearchViewModel mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSearchContentBinding searchContent, ItemSearchHotSearchBinding searchHotSearch,
      ItemSearchLeftBinding searchLeft, RelativeLayout searchRightLoading,
      RelativeLayout searchRightRl, FrameLayout searchRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContent = searchContent;
    // setContainedBinding routes each pane's rebind requests through this binding, so the panes
    // refresh in the same pass as the screen.
    setContainedBinding(this.searchContent);
    this.searchHotSearch = searchHotSearch;
    setContainedBinding(this.searchHotSearch);
    this.searchLeft = searchLeft;
    setContainedBinding(this.searchLeft);
    this.searchRightLoading = searchRightLoading;
    this.searchRightRl = searchRightRl;
    this.searchRootView = searchRootView;
  }

  /**
   * getOnRecyclerCall only reads mOnRecyclerCall, which stays null until the implementation stores
   * a value there.
   */
  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  /**
   * getViewModel likewise only reads mViewModel, and nothing in this class assigns it.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search into root, or only takes layout parameters from it
    // when attachToRoot is false, and returns the typed binding.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from activity_search and creates no new views.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
