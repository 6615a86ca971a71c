/*
 * Declares the player-setting layout's binding: it exposes a guideline, three SelectButton choices
 * and a heading text view as fixed references, and holds a bindable PlayerSettingActivity that a
 * subclass sets through setView. Static inflate and bind helpers tie each call to the
 * activity_player_setting layout, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.activity.PlayerSettingActivity;
import com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget.SelectButton;

public abstract class ActivityPlayerSettingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SelectButton playerDefault;

  @NonNull
  public final SelectButton playerSoft;

  @NonNull
  public final SelectButton playerSys;

  @NonNull
  public final TextView textPlayerSetting;

  /**
   * Written only by the subclass's setView; getView returns it exactly as stored, which may be
   * null.
   */
  @Bindable
  protected PlayerSettingActivity mView;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass tracks; the five
   * view references are assigned once here and are final afterwards.
   */
  protected ActivityPlayerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, SelectButton playerDefault, SelectButton playerSoft,
      SelectButton playerSys, TextView textPlayerSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.playerDefault = playerDefault;
    this.playerSoft = playerSoft;
    this.playerSys = playerSys;
    this.textPlayerSetting = textPlayerSetting;
  }

  public abstract void setView(@Nullable PlayerSettingActivity view);

  @Nullable
  public PlayerSettingActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied to the
    // root.
    return (ActivityPlayerSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_setting, null, false, component);
  }

  @NonNull
  public static ActivityPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent as well as being
    // returned through this binding.
    return (ActivityPlayerSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_player_setting, root, attachToRoot, component);
  }

  public static ActivityPlayerSettingBinding bind(@NonNull View view) {
    // For a view that is already inflated; the layout id passed along selects which binding is
    // created, so the view should come from activity_player_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPlayerSettingBinding)bind(component, view, R.layout.activity_player_setting);
  }
}
