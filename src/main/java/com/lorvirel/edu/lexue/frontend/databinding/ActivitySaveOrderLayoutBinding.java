/*
 * Gives typed ways to create the pay page binding, either by inflating activity_save_order_layout
 * or by binding a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * Binding for activity_save_order_layout: the pay page holds no bound views and no variables,
 * only the root that the loading state is shown in.
 */
public abstract class ActivitySaveOrderLayoutBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observed values the subclass tracks.
   */
  protected ActivitySaveOrderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySaveOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaveOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySaveOrderLayoutBinding>inflateInternal(inflater, R.layout.activity_save_order_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaveOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<ActivitySaveOrderLayoutBinding>inflateInternal(inflater, R.layout.activity_save_order_layout, null, false, component);
  }

  public static ActivitySaveOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from activity_save_order_layout; it binds the existing
    // views and inflates nothing.
    return (ActivitySaveOrderLayoutBinding)bind(component, view, R.layout.activity_save_order_layout);
  }
}
