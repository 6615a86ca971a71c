/*
 * Base binding for the activity_common_web layout: it exposes the layout's four views as final
 * fields and offers static factories that build the concrete binding. The inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with the layout id. bind works the same
 * way for an already-inflated view. The subclass constructor supplies each view after mapping the
 * layout.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ProgressBar pbStatusLoading;

  @NonNull
  public final RelativeLayout webRootView;

  @NonNull
  public final FrameLayout webviewLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views are assigned
   * once here and are final after that.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loading, ProgressBar pbStatusLoading, RelativeLayout webRootView,
      FrameLayout webviewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.pbStatusLoading = pbStatusLoading;
    this.webRootView = webRootView;
    this.webviewLayout = webviewLayout;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the layout is inflated with a null root and not attached.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view; the result
    // is cast to this type.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
