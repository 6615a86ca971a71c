/*
 * Callbacks the splash presenter uses to drive its screen: two background setters, a login result
 * and the move to the home page.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.graphics.drawable.Drawable;

import com.lorvirel.edu.lexue.frontend.models.UserModel;

/**
 * Description: 接口类
 *
 * @ClassName SplashView
 */
public interface SplashView {

    void setDefaultBackground(Drawable drawable);

    void setBackground(Drawable drawable);

    void loginResult(UserModel user);

    void startHomePage();
}
