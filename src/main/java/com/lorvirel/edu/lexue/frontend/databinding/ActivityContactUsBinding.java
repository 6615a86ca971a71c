/*
 * Base binding for the activity_contact_us layout; it holds a ContactUsViewModel for its subclass
 * to bind. mViewModel is @Bindable, so the subclass setter can announce a change with
 * notifyPropertyChanged. getViewModel returns null until a setter has been called. The static
 * inflate and bind overloads fill in the default component and build the concrete binding from the
 * activity_contact_us layout id.
 */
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
import com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @Bindable
  protected ContactUsViewModel mViewModel;

  /**
   * The layout exposes no view fields, so only the component, root and observed-field count go to
   * ViewDataBinding.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ContactUsViewModel viewModel);

  @Nullable
  public ContactUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the layout is inflated with a null root and not attached.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
