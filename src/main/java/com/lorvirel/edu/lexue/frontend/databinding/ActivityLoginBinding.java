/*
 * Gives typed access to the seven id-bearing views of the login layout, so callers reach them
 * without looking them up. An instance comes from one of two routes: an inflate overload, which
 * inflates activity_login, or bind, which attaches to a view already inflated from it. Either way
 * the data binding library builds the concrete subclass, and that subclass hands the located views
 * to the protected constructor. The class declares no variables, so it only exposes views.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout authSuccessLayout;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final ConstraintLayout leftView;

  @NonNull
  public final TextView loginAgreementTv;

  @NonNull
  public final ImageView loginBgIv;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView thirdLoginBtn;

  /**
   * Stores the views the subclass located, each already cast to its field's type; super records
   * the root view and the number of observed fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout authSuccessLayout, ImageView imgQrcode, ConstraintLayout leftView,
      TextView loginAgreementTv, ImageView loginBgIv, TextView textTag, TextView thirdLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authSuccessLayout = authSuccessLayout;
    this.imgQrcode = imgQrcode;
    this.leftView = leftView;
    this.loginAgreementTv = loginAgreementTv;
    this.loginBgIv = loginBgIv;
    this.textTag = textTag;
    this.thirdLoginBtn = thirdLoginBtn;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root; with
    // true, the layout is also added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached and must still be placed in a
    // hierarchy.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_my_login layout; the cast relies on the library
    // returning a login binding for it.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
