/*
 * Declares the typed view fields and bindable variables for the activity_pay_type layout, and
 * leaves the setters of the two variables to a concrete subclass. The static inflate and bind
 * methods all end in ViewDataBinding with R.layout.activity_pay_type, which builds that subclass;
 * the overloads that take no component use DataBindingUtil's default component.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.PayTypeViewModel;
import com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import solradex.item.host.RelativeLayoutHostView;

public abstract class ActivityPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayoutHostView cancelKeep;

  @NonNull
  public final TextView cancelKeepText;

  @NonNull
  public final TextView payTypeAgreementTv;

  @NonNull
  public final TvRecyclerView payTypeContentRv;

  @NonNull
  public final RotatingCircleView renewHeaderIv;

  @NonNull
  public final TextView renewNickName;

  @NonNull
  public final ConstraintLayout vipRenewTopLl;

  /**
   * A callback variable that the layout can bind; getOnRecyclerCall only reads it, and only the
   * subclass setter changes it.
   */
  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @Bindable
  protected PayTypeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers. The
   * view arguments come from the subclass's mapped bindings array.
   */
  protected ActivityPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayoutHostView cancelKeep, TextView cancelKeepText, TextView payTypeAgreementTv,
      TvRecyclerView payTypeContentRv, RotatingCircleView renewHeaderIv, TextView renewNickName,
      ConstraintLayout vipRenewTopLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelKeep = cancelKeep;
    this.cancelKeepText = cancelKeepText;
    this.payTypeAgreementTv = payTypeAgreementTv;
    this.payTypeContentRv = payTypeContentRv;
    this.renewHeaderIv = renewHeaderIv;
    this.renewNickName = renewNickName;
    this.vipRenewTopLl = vipRenewTopLl;
  }

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  @Nullable
  public PayTypeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  public abstract void setViewModel(@Nullable PayTypeViewModel viewModel);

  @NonNull
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayTypeBinding>inflateInternal(inflater, R.layout.activity_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated unattached and takes no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayTypeBinding>inflateInternal(inflater, R.layout.activity_pay_type, null, false, component);
  }

  public static ActivityPayTypeBinding bind(@NonNull View view) {
    // Resolves to the deprecated overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of an
    // activity_pay_type layout.
    return (ActivityPayTypeBinding)bind(component, view, R.layout.activity_pay_type);
  }
}
