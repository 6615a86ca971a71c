/*
 * Gives typed access to the views of the activity_question_feedback layout and holds the screen's
 * view model. The static inflate and bind methods build an instance from that layout resource
 * through ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that take it. A concrete subclass supplies setViewModel, and
 * getViewModel reads back mViewModel.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Binding for the activity_question_feedback layout: the device-info list, the title bar and the
 * feedback QR code image.
 */
public abstract class ActivityQuestionFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TvRecyclerView tvRecyclerview;

  /**
   * Stays null until a model is stored here, so getViewModel can return null on a fresh binding.
   */
  @Bindable
  protected QuestionFeedbackViewModel mViewModel;

  /**
   * Keeps the layout's views as the caller found them in _root; _localFieldCount goes on to
   * ViewDataBinding unchanged.
   */
  protected ActivityQuestionFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrcode, View titleBar, TvRecyclerView tvRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.titleBar = titleBar;
    this.tvRecyclerview = tvRecyclerview;
  }

  /**
   * Abstract here; the concrete binding decides how the model reaches mViewModel and the views.
   */
  public abstract void setViewModel(@Nullable QuestionFeedbackViewModel viewModel);

  @Nullable
  public QuestionFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so whatever component the app set
    // globally applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_question_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<ActivityQuestionFeedbackBinding>inflateInternal(inflater, R.layout.activity_question_feedback, null, false, component);
  }

  public static ActivityQuestionFeedbackBinding bind(@NonNull View view) {
    // The view must come from activity_question_feedback, since the result is cast to this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_question_feedback instead of inflating a new one.
    return (ActivityQuestionFeedbackBinding)bind(component, view, R.layout.activity_question_feedback);
  }
}
