/*
 * Gives typed access to eight views of the activity_third_single_pay_layout layout and carries the
 * ThirdSinglePayViewModel those views are bound to. Subclasses implement setViewModel, which
 * stores the model in mViewModel and schedules the views to refresh; getViewModel reads that field
 * back. All the inflate and bind overloads reach ViewDataBinding for this layout id, using the
 * default component when none is passed.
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
import com.lorvirel.edu.lexue.frontend.viewModel.ThirdSinglePayViewModel;

public abstract class ActivityThirdSinglePayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyName;

  @NonNull
  public final ImageView buyPoster;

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
   * Marked bindable so that a change to it can be announced to observers; it stays null until
   * setViewModel runs.
   */
  @Bindable
  protected ThirdSinglePayViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes one
   * slot for each LiveData it watches.
   */
  protected ActivityThirdSinglePayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buyName, ImageView buyPoster, LinearLayout notLoginScanHint,
      ImageView payCode, LinearLayout payScanHint, TextView text1, TextView text5,
      LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyName = buyName;
    this.buyPoster = buyPoster;
    this.notLoginScanHint = notLoginScanHint;
    this.payCode = payCode;
    this.payScanHint = payScanHint;
    this.text1 = text1;
    this.text5 = text5;
    this.userInfo = userInfo;
  }

  public abstract void setViewModel(@Nullable ThirdSinglePayViewModel viewModel);

  @Nullable
  public ThirdSinglePayViewModel getViewModel() {
    // Returns null until a model has been set, and also after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityThirdSinglePayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every public inflate path ends in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdSinglePayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdSinglePayLayoutBinding>inflateInternal(inflater, R.layout.activity_third_single_pay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdSinglePayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdSinglePayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityThirdSinglePayLayoutBinding>inflateInternal(inflater, R.layout.activity_third_single_pay_layout, null, false, component);
  }

  public static ActivityThirdSinglePayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdSinglePayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view that is the root of this layout, because the base call chooses the
    // binding class by layout id.
    return (ActivityThirdSinglePayLayoutBinding)bind(component, view, R.layout.activity_third_single_pay_layout);
  }
}
