/*
 * Gives typed access to the three text views of the item_error_collection layout and to the
 * ErrorCollectionModel bound to it. The inflate and bind factories without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_error_collection and cast the result
 * to this type. A subclass supplies setData, which stores the model in mData for getData to
 * return.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel;

public abstract class ItemErrorCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCourseNameTv;

  @NonNull
  public final TextView itemQuestionNameTv;

  @NonNull
  public final TextView itemVideoNameTv;

  /**
   * Set only through the subclass's setData; it stays null until then, and getData returns it as
   * is.
   */
  @Bindable
  protected ErrorCollectionModel mData;

  /**
   * The views arrive already located in the inflated hierarchy, and the local field count is
   * handed to ViewDataBinding unchanged.
   */
  protected ItemErrorCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCourseNameTv, TextView itemQuestionNameTv, TextView itemVideoNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCourseNameTv = itemCourseNameTv;
    this.itemQuestionNameTv = itemQuestionNameTv;
    this.itemVideoNameTv = itemVideoNameTv;
  }

  public abstract void setData(@Nullable ErrorCollectionModel data);

  @Nullable
  public ErrorCollectionModel getData() {
    return mData;
  }

  @NonNull
  public static ItemErrorCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemErrorCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemErrorCollectionBinding>inflateInternal(inflater, R.layout.item_error_collection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemErrorCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemErrorCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as above but with no parent, so the item is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ItemErrorCollectionBinding>inflateInternal(inflater, R.layout.item_error_collection, null, false, bindingComponent);
  }

  public static ItemErrorCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErrorCollectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view belongs to the item_error_collection layout.
    return (ItemErrorCollectionBinding)bind(bindingComponent, view, R.layout.item_error_collection);
  }
}
