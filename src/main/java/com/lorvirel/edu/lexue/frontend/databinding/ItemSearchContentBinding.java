/*
 * Declares the views and bindable variables of the search content layout. The views are a
 * TvTabLayout, three TvRecyclerViews, two RelativeLayouts, a LinearLayout and a TextView. The two
 * bindable variables are a SearchViewModel and an IOnBindItem callback; their setters are left
 * abstract for a subclass, while the getters return the stored fields directly. Every inflate
 * overload ends in inflateInternal with R.layout.item_search_content, and every bind overload ends
 * in the base bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ItemSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyHint2Tv;

  @NonNull
  public final LinearLayout emptyHintLayout;

  @NonNull
  public final TvRecyclerView emptyRv;

  @NonNull
  public final RelativeLayout searchEmptyRl;

  @NonNull
  public final TvRecyclerView searchMediaRecycler;

  @NonNull
  public final TvRecyclerView searchProductRecycler;

  @NonNull
  public final RelativeLayout searchResultRvs;

  @NonNull
  public final TvTabLayout searchTablayout;

  /**
   * The view model bound to this layout; null until a subclass's setViewModel stores one.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The IOnBindItem callback bound to this layout; null until setOnRecyclerCall stores one.
   */
  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  /**
   * The eight views arrive already resolved, in the same order as the fields, and the local field
   * count goes straight to ViewDataBinding.
   */
  protected ItemSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyHint2Tv, LinearLayout emptyHintLayout, TvRecyclerView emptyRv,
      RelativeLayout searchEmptyRl, TvRecyclerView searchMediaRecycler,
      TvRecyclerView searchProductRecycler, RelativeLayout searchResultRvs,
      TvTabLayout searchTablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHint2Tv = emptyHint2Tv;
    this.emptyHintLayout = emptyHintLayout;
    this.emptyRv = emptyRv;
    this.searchEmptyRl = searchEmptyRl;
    this.searchMediaRecycler = searchMediaRecycler;
    this.searchProductRecycler = searchProductRecycler;
    this.searchResultRvs = searchResultRvs;
    this.searchTablayout = searchTablayout;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchContentBinding>inflateInternal(inflater, R.layout.item_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with attachToRoot false, so the caller must attach the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchContentBinding>inflateInternal(inflater, R.layout.item_search_content, null, false, component);
  }

  public static ItemSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast to this class.
    return (ItemSearchContentBinding)bind(component, view, R.layout.item_search_content);
  }
}
