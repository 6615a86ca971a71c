/*
 * Gives typed access to the twelve buttons of the activity_test_layout2 layout and creates or
 * attaches the binding that holds them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal for that layout, and each bind overload ends in
 * ViewDataBinding.bind. Callers therefore get a concrete subclass instance, chosen by the layout
 * id, without constructing one themselves.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public abstract class ActivityTestLayout2Binding extends ViewDataBinding {
  @NonNull
  public final Button splitLog;

  @NonNull
  public final Button testCardSetting;

  @NonNull
  public final Button testCardSettingPay;

  @NonNull
  public final Button testClassifyHorizontal;

  @NonNull
  public final Button testClassifyVertical;

  @NonNull
  public final Button testHome;

  @NonNull
  public final Button testLog;

  @NonNull
  public final Button testPayPreschool;

  @NonNull
  public final Button testPayScan;

  @NonNull
  public final Button testPaySingle;

  @NonNull
  public final Button testPayStudent;

  @NonNull
  public final Button testSearch;

  /**
   * The buttons arrive already resolved from the view tree, and _localFieldCount is passed on to
   * size the base class's table of observed fields.
   */
  protected ActivityTestLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button splitLog, Button testCardSetting, Button testCardSettingPay,
      Button testClassifyHorizontal, Button testClassifyVertical, Button testHome, Button testLog,
      Button testPayPreschool, Button testPayScan, Button testPaySingle, Button testPayStudent,
      Button testSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splitLog = splitLog;
    this.testCardSetting = testCardSetting;
    this.testCardSettingPay = testCardSettingPay;
    this.testClassifyHorizontal = testClassifyHorizontal;
    this.testClassifyVertical = testClassifyVertical;
    this.testHome = testHome;
    this.testLog = testLog;
    this.testPayPreschool = testPayPreschool;
    this.testPayScan = testPayScan;
    this.testPaySingle = testPaySingle;
    this.testPayStudent = testPayStudent;
    this.testSearch = testSearch;
  }

  @NonNull
  public static ActivityTestLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, so callers that never set one pass
    // null on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityTestLayout2Binding>inflateInternal(inflater, R.layout.activity_test_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityTestLayout2Binding>inflateInternal(inflater, R.layout.activity_test_layout2, null, false, component);
  }

  public static ActivityTestLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_test_layout2 tree, because the base
    // call picks the binding class from the layout id.
    return (ActivityTestLayout2Binding)bind(component, view, R.layout.activity_test_layout2);
  }
}
