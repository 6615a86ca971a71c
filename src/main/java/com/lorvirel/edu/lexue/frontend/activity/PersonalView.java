/*
 * Callbacks the presenter uses to drive this screen's loading, login and sign-in display.
 */
package com.lorvirel.edu.lexue.frontend.activity;

public interface PersonalView {
    void showLoading();

    void hideLoading();

    void userNoLogin();

    /**
     * 签到完成
     */
    void signinFinish(boolean signinResult, String reward);

    /**
     * 签到状态检查完成
     */
    void checkSigninFinish(String reward, boolean isSignin);
}
