package com.lorvirel.edu.lexue.frontend.activity;

import android.graphics.Bitmap;

/**
 * MVP 模式中的 View，主要负责更新UI
 * 这里主要用于展示 二维码 的 Bitmap 图像
 */
public interface QuestionFeedbackView {
	/**
	 * 生成 二维码的 Bitmap图像 成功后，通知View，更新ImageView，显示二维码
	 *
	 * @param bitmap Bitmap图像
	 */
	void showQRCode(Bitmap bitmap);
}
