/*
 * Declares the view holder for the activity_auto_update layout: two buttons and a content text
 * view, held in final fields set once by the constructor. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_auto_update. When the
 * caller passes no component, DataBindingUtil.getDefaultComponent() is used.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public abstract class ActivityAutoUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final TextView contentTv;

  protected ActivityAutoUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn1, Button btn2, TextView contentTv) {
    // _localFieldCount tells the base class how many observed fields to track. The caller must
    // already have resolved the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.contentTv = contentTv;
  }

  @NonNull
  public static ActivityAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component. attachToRoot decides whether
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoUpdateBinding>inflateInternal(inflater, R.layout.activity_auto_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityAutoUpdateBinding>inflateInternal(inflater, R.layout.activity_auto_update, null, false, component);
  }

  public static ActivityAutoUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_auto_update.
    return (ActivityAutoUpdateBinding)bind(component, view, R.layout.activity_auto_update);
  }
}
