/*
 * Shows a feedback QR code that QuestionFeedbackViewModel loads and returns through its qrBitmap
 * LiveData, and reports no page name and no page upload.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityQuestionFeedbackBinding;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel;

public class QuestionFeedbackActivity extends BaseActivity {

  private ActivityQuestionFeedbackBinding binding;

  @Override
  protected int getContentId() {
    return R.layout.activity_question_feedback;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    setupToolbar(ContextWrapper.getString(R.string.question_feedback_text), false);
    binding = (ActivityQuestionFeedbackBinding) getDataBinding();
    QuestionFeedbackViewModel viewModel = ViewModelProviders.of(this).get(QuestionFeedbackViewModel.class);
    // init runs before the view model is bound and before loadQRCodeInfo, so the binding and the
    // load start from an initialised view model.
    viewModel.init();
    binding.setViewModel(viewModel);
    viewModel.loadQRCodeInfo(getLifecycle(), this);
    // A null bitmap is ignored, so the image view keeps its earlier content.
    viewModel.qrBitmap.observe(this, bitmap -> {
      if (null != bitmap){
        binding.ivQrcode.setImageBitmap(bitmap);
      }
    });
  }

  @Nullable
  @Override
  protected String getPageName() {
    return null;
  }

  @Override
  public boolean needUploadPage() {
    return false;
  }
}
