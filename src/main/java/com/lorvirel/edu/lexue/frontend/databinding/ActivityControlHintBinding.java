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
import com.lorvirel.edu.lexue.frontend.view.activity.ParentControlHintActivity;

/**
 * Binding for activity_control_hint. Its single variable is the hosting activity, which the layout
 * reads as data.
 */
public abstract class ActivityControlHintBinding extends ViewDataBinding {
  @Bindable
  protected ParentControlHintActivity mData;

  protected ActivityControlHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the activity and schedule a rebind; null is allowed and clears the
   * background source.
   */
  public abstract void setData(@Nullable ParentControlHintActivity data);

  @Nullable
  public ParentControlHintActivity getData() {
    return mData;
  }

  @NonNull
  public static ActivityControlHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static ActivityControlHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be activity_control_hint, otherwise the cast to this type fails.
    return ViewDataBinding.<ActivityControlHintBinding>inflateInternal(inflater, R.layout.activity_control_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControlHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  @NonNull
  public static ActivityControlHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityControlHintBinding>inflateInternal(inflater, R.layout.activity_control_hint, null, false, component);
  }

  public static ActivityControlHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static ActivityControlHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_control_hint layout, otherwise the cast fails.
    return (ActivityControlHintBinding)bind(component, view, R.layout.activity_control_hint);
  }
}
