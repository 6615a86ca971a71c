/*
 * Declares the nine views of the activity_pay_standard layout and one bindable
 * PayStandardViewModel, plus static factories that inflate the layout or bind an existing view. A
 * concrete binding must implement the abstract setter that stores the view model. getViewModel
 * only reads the protected field back. Overloads without a component forward the default component
 * to deprecated variants that name the layout resource.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.PayStandardViewModel;

public abstract class ActivityPayStandardBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyName;

  @NonNull
  public final ImageView buyPoster;

  @NonNull
  public final LinearLayout keepScanHint;

  @NonNull
  public final LinearLayout notLoginScanHint;

  @NonNull
  public final ImageView payCode;

  @NonNull
  public final LinearLayout payScanHint;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text5;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Protected so the concrete binding can write it in setViewModel; nothing in this class changes
   * it.
   */
  @Bindable
  protected PayStandardViewModel mViewModel;

  /**
   * Each view argument is stored in the matching public final field, so callers reach the views
   * directly instead of looking them up.
   */
  protected ActivityPayStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyName, ImageView buyPoster, LinearLayout keepScanHint,
      LinearLayout notLoginScanHint, ImageView payCode, LinearLayout payScanHint, TextView text1,
      TextView text5, LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyName = buyName;
    this.buyPoster = buyPoster;
    this.keepScanHint = keepScanHint;
    this.notLoginScanHint = notLoginScanHint;
    this.payCode = payCode;
    this.payScanHint = payScanHint;
    this.text1 = text1;
    this.text5 = text5;
    this.userInfo = userInfo;
  }

  public abstract void setViewModel(@Nullable PayStandardViewModel viewModel);

  @Nullable
  public PayStandardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPayStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the inflater; with a null root, nothing is attached.
    return ViewDataBinding.<ActivityPayStandardBinding>inflateInternal(inflater, R.layout.activity_pay_standard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving placement to the caller.
    return ViewDataBinding.<ActivityPayStandardBinding>inflateInternal(inflater, R.layout.activity_pay_standard, null, false, component);
  }

  public static ActivityPayStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayStandardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout is an ActivityPayStandardBinding.
    return (ActivityPayStandardBinding)bind(component, view, R.layout.activity_pay_standard);
  }
}
