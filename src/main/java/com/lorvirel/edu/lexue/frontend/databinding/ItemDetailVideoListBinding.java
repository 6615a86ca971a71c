/*
 * Declares the binding for layout item_detail_video_list: final references to its two font text
 * views, a LinearLayout and a ViewPager, plus one bindable DetailViewModel. The inflate and bind
 * helpers resolve this layout id through ViewDataBinding and return an instance whose setData
 * comes from the concrete subclass.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel;
import com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView;

public abstract class ItemDetailVideoListBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView textVideoCount;

  @NonNull
  public final CustomFontTextView videoListTitleTv;

  @NonNull
  public final LinearLayout videoListTopLl;

  @NonNull
  public final ViewPager videoViewPager;

  /**
   * Written by the subclass's setData and read back by getData; null until a view model is set.
   */
  @Bindable
  protected DetailViewModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments arrive already looked up in the inflated tree.
   */
  protected ItemDetailVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontTextView textVideoCount, CustomFontTextView videoListTitleTv,
      LinearLayout videoListTopLl, ViewPager videoViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textVideoCount = textVideoCount;
    this.videoListTitleTv = videoListTitleTv;
    this.videoListTopLl = videoListTopLl;
    this.videoViewPager = videoViewPager;
  }

  /**
   * Implementations store the model and schedule a rebind so the video count text is recomputed.
   */
  public abstract void setData(@Nullable DetailViewModel data);

  @Nullable
  public DetailViewModel getData() {
    return mData;
  }

  @NonNull
  public static ItemDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDetailVideoListBinding>inflateInternal(inflater, R.layout.item_detail_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemDetailVideoListBinding>inflateInternal(inflater, R.layout.item_detail_video_list, null, false, component);
  }

  public static ItemDetailVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDetailVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_detail_video_list; the cast holds only for views of
    // that layout.
    return (ItemDetailVideoListBinding)bind(component, view, R.layout.item_detail_video_list);
  }
}
