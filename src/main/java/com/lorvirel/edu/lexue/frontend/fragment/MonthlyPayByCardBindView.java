/*
 * Callbacks the card-binding presenter uses to drive the binding screen through its loading, code,
 * error and confirm states.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.graphics.Bitmap;

public interface MonthlyPayByCardBindView {
    void showLoading();

    void hideLoading();

    void showCodeView(Bitmap bitmap);

    void showErrorView();

    void go2Pay();
}
