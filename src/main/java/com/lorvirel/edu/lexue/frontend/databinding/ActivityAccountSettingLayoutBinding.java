/*
 * Abstract data-binding class for activity_account_setting_layout, exposing its account,
 * bound-account and option-button views and an AccountSettingViewModel variable. A concrete
 * subclass passes the inflated views into the protected constructor and implements setViewModel.
 * The static inflate and bind factories route through ViewDataBinding with this layout id and the
 * default binding component unless a component is given.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.AccountSettingViewModel;
import com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView;

public abstract class ActivityAccountSettingLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it stays the same object for
   * the binding's lifetime.
   */
  @NonNull
  public final Button bindOptionBtn;

  @NonNull
  public final TextView bindThirdAccount;

  @NonNull
  public final RelativeLayout bindThirdLayout;

  @NonNull
  public final TextView bindWcharAccount;

  @NonNull
  public final RotatingCircleView bindWcharHeader;

  @NonNull
  public final LinearLayout bindWcharLayout;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView userAccount;

  /**
   * Holds the variable set through the subclass's setViewModel; getViewModel returns it, or null
   * before one is set.
   */
  @Bindable
  protected AccountSettingViewModel mViewModel;

  /**
   * Views arrive by position, so the subclass must pass them in exactly this parameter order;
   * _localFieldCount is the number of observable slots the base class reserves.
   */
  protected ActivityAccountSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bindOptionBtn, TextView bindThirdAccount,
      RelativeLayout bindThirdLayout, TextView bindWcharAccount,
      RotatingCircleView bindWcharHeader, LinearLayout bindWcharLayout, View titleBar,
      TextView userAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindOptionBtn = bindOptionBtn;
    this.bindThirdAccount = bindThirdAccount;
    this.bindThirdLayout = bindThirdLayout;
    this.bindWcharAccount = bindWcharAccount;
    this.bindWcharHeader = bindWcharHeader;
    this.bindWcharLayout = bindWcharLayout;
    this.titleBar = titleBar;
    this.userAccount = userAccount;
  }

  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_account_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, for callers that add
    // it to a parent themselves.
    return ViewDataBinding.<ActivityAccountSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_account_setting_layout, null, false, component);
  }

  public static ActivityAccountSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view rather than inflating one; the cast holds only if the view is the
    // root of this layout.
    return (ActivityAccountSettingLayoutBinding)bind(component, view, R.layout.activity_account_setting_layout);
  }
}
