/*
 * Declares the single view of the activity_ott_pay layout, a HuanPayView, together with static
 * factories that inflate the layout or bind an existing view. There are no bindable variables, so
 * callers reach the pay view only through payHuanView.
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

import tv.huan.huanpay4.HuanPayView;

public abstract class ActivityOttPayBinding extends ViewDataBinding {
  @NonNull
  public final HuanPayView payHuanView;

  /**
   * _localFieldCount is how many observed objects the base class tracks, and
   * ActivityOttPayBindingImpl passes zero.
   */
  protected ActivityOttPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HuanPayView payHuanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payHuanView = payHuanView;
  }

  @NonNull
  public static ActivityOttPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience overload uses the default component and forwards to the deprecated variant,
    // which names the activity_ott_pay resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOttPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOttPayBinding>inflateInternal(inflater, R.layout.activity_ott_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOttPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOttPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOttPayBinding>inflateInternal(inflater, R.layout.activity_ott_pay, null, false, component);
  }

  public static ActivityOttPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOttPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from this layout.
    return (ActivityOttPayBinding)bind(component, view, R.layout.activity_ott_pay);
  }
}
