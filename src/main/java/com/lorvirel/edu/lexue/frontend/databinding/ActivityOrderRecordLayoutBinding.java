/*
 * Declares the views and bindable variables of the order record layout, plus static factories that
 * inflate the layout or attach it to an existing view. ActivityOrderRecordLayoutBindingImpl
 * supplies the abstract setters and performs the view updates. The inflate and bind overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * variants, which name the activity_order_record_layout resource.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.OrderRecordViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityOrderRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout orderRecordRoot;

  @NonNull
  public final TvRecyclerView orderRecordRv;

  @NonNull
  public final ConstraintLayout orderRecordTopRl;

  /**
   * Written only by the subclass setter, which also marks the value dirty and requests a rebind.
   * The getter below just reads it back and triggers nothing.
   */
  @Bindable
  protected IOnBindItem mOnRecyclerCall;

  @Bindable
  protected OrderRecordViewModel mViewModel;

  /**
   * The subclass passes the views it located in the inflated layout. _localFieldCount sets how
   * many observed objects the base class tracks, and the implementation passes 2.
   */
  protected ActivityOrderRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout orderRecordRoot, TvRecyclerView orderRecordRv,
      ConstraintLayout orderRecordTopRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderRecordRoot = orderRecordRoot;
    this.orderRecordRv = orderRecordRv;
    this.orderRecordTopRl = orderRecordTopRl;
  }

  public abstract void setOnRecyclerCall(@Nullable IOnBindItem onRecyclerCall);

  @Nullable
  public IOnBindItem getOnRecyclerCall() {
    return mOnRecyclerCall;
  }

  public abstract void setViewModel(@Nullable OrderRecordViewModel viewModel);

  @Nullable
  public OrderRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so a non-null root with true adds the inflated
    // layout to that parent.
    return ViewDataBinding.<ActivityOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_order_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityOrderRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_order_record_layout, null, false, component);
  }

  public static ActivityOrderRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout. The cast assumes that
    // layout maps to this binding type.
    return (ActivityOrderRecordLayoutBinding)bind(component, view, R.layout.activity_order_record_layout);
  }
}
