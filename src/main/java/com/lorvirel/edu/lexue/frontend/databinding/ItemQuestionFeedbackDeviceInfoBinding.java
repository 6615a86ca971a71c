/*
 * Declares the three views and the bindable info object of the question-feedback device-info item,
 * plus the factory methods that create or attach the binding. Every inflate overload ends in
 * inflateInternal with R.layout.item_question_feedback_device_info. Every bind overload ends in
 * the base bind with the same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). setData is left to a subclass, and getData returns mData
 * as stored.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel;

public abstract class ItemQuestionFeedbackDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemNameTv;

  /**
   * The info shown by the row; null until a subclass's setData stores a value.
   */
  @Bindable
  protected QuestionFeedbackViewModel.QuestionFeedbackInfo mData;

  /**
   * The views arrive already resolved from the layout, and the local field count is passed
   * straight to ViewDataBinding.
   */
  protected ItemQuestionFeedbackDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemIconIv, TextView itemInfoTv, TextView itemNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIconIv = itemIconIv;
    this.itemInfoTv = itemInfoTv;
    this.itemNameTv = itemNameTv;
  }

  public abstract void setData(@Nullable QuestionFeedbackViewModel.QuestionFeedbackInfo data);

  @Nullable
  public QuestionFeedbackViewModel.QuestionFeedbackInfo getData() {
    return mData;
  }

  @NonNull
  public static ItemQuestionFeedbackDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionFeedbackDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionFeedbackDeviceInfoBinding>inflateInternal(inflater, R.layout.item_question_feedback_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionFeedbackDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionFeedbackDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuestionFeedbackDeviceInfoBinding>inflateInternal(inflater, R.layout.item_question_feedback_device_info, null, false, component);
  }

  public static ItemQuestionFeedbackDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionFeedbackDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, hence the cast to this class.
    return (ItemQuestionFeedbackDeviceInfoBinding)bind(component, view, R.layout.item_question_feedback_device_info);
  }
}
