/*
 * Exposes the course screen's root RelativeLayout, its top ConstraintLayout and its
 * TvRecyclerView. It also carries two bindable variables: a MyCourseViewModel and an IOnBindItem
 * callback. The setters are abstract; the getters return the protected fields, which only subclass
 * setters assign, so they yield the last value set or null. An instance comes from an inflate
 * overload, which inflates activity_my_course, or from bind on a view already inflated from that
 * layout.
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
import com.lorvirel.edu.lexue.frontend.viewModel.MyCourseViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout courseRoot;

  @NonNull
  public final TvRecyclerView myCourseRv;

  @NonNull
  public final ConstraintLayout myCourseTopRl;

  /**
   * Stores the views the subclass located. _localFieldCount is the number of observed fields the
   * subclass tracks, passed through to super.
   */
  protected ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout courseRoot, TvRecyclerView myCourseRv, ConstraintLayout myCourseTopRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRoot = courseRoot;
    this.myCourseRv = myCourseRv;
    this.myCourseTopRl = myCourseTopRl;
  }

  /**
   * Abstract, so assigning the view model goes through a subclass implementation rather than the
   * field.
   */
  public abstract void setViewModel(@Nullable MyCourseViewModel viewModel);

  @Nullable
  public MyCourseViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  @Bindable
  protected MyCourseViewModel mViewModel;

  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
  }

  public static ActivityMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_course layout; the cast assumes the library
    // returns this binding type.
    return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
  }
}
