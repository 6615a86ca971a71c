/*
 * Shows the feedback screen: a TV list filled by QuestionFeedbackAdapter beside a QR-code image
 * that the presenter supplies through showQRCode.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.QuestionFeedbackAdapter;
import com.lorvirel.edu.lexue.frontend.presenter.QuestionFeedbackPresenter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 问题反馈界面
 */
@ContentView(R.layout.activity_question_feedback)
@SuppressWarnings("all")
public class QuestionFeedbackActivity extends BaseActivity<QuestionFeedbackView, QuestionFeedbackPresenter>
		implements QuestionFeedbackView {

	private static final String UMENG_TAG = "QuestionFeedbackActivity";

	@ViewInject(R.id.iv_qrcode)
	private ImageView mQRCodeImageView;
	@ViewInject(R.id.tv_recyclerview)
	private TvRecyclerView mRecyclerView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageFlag(UMENG_TAG);
		// The adapter is attached before mPresenter.start runs, and it is built with the
		// application context.
		mRecyclerView.setAdapter(new QuestionFeedbackAdapter(getApplicationContext(), mRecyclerView));
		mPresenter.start();
	}

	@Override
	public QuestionFeedbackPresenter initPresenter() {
		return new QuestionFeedbackPresenter(getApplicationContext());
	}

	@Override
	public void showQRCode(Bitmap bitmap) {
		// Called when the QR bitmap is ready; it only replaces the image shown.
		mQRCodeImageView.setImageBitmap(bitmap);
	}
}
