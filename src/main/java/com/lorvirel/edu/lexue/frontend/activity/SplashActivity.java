/*
 * Startup screen that shows the version and a background while SplashPresenter does its startup
 * work, then hands over to the home page. The activity serves as the presenter's SplashView.
 * onCreate starts the presenter, which can call back setDefaultBackground or setBackground and
 * startHomePage.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.presenter.SplashPresenter;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Description: 开机启动页
 *
 * @ClassName SplashActivity
 */
@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> implements SplashView {

    /*友盟统计TAG*/
    private static final String UMENG_TAG = "SplashActivity";

    @ViewInject(R.id.splash_update_loading_text)
    private TextView mLoadingText;

    @ViewInject(R.id.splash_progress_bar)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.splash_layout)
    private ViewGroup mRootLayout;

    @ViewInject(R.id.splash_version_number)
    private TextView mVersionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面 TAG
        setPageFlag(UMENG_TAG);

        // The progress bar stays hidden from the start.
        mProgressBar.setVisibility(View.INVISIBLE);
        // The version name fills the version_number format string.
        mVersionText.setText(getString(R.string.version_number, GlobalMethod.getVersionName(getApplicationContext())));

        // Started last, after the views its callbacks may update are prepared.
        mPresenter.start(SplashActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("onResume...");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i("onPause...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public SplashPresenter initPresenter() {
        // Built with the application context rather than the activity.
        return new SplashPresenter(getApplicationContext());
    }

    @Override
    public void setDefaultBackground(Drawable drawable) {
        // Fallback background: unlike setBackground, this also shows the default loading text.
        mRootLayout.setBackgroundDrawable(drawable);
        mLoadingText.setVisibility(View.VISIBLE);
        mLoadingText.setText(R.string.splash_default_text);
    }

    @Override
    public void setBackground(Drawable drawable) {
        mRootLayout.setBackgroundDrawable(drawable);
        mLoadingText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loginResult(UserModel user) {

    }

    @Override
    public void startHomePage() {
        // Finishes after launching so that Back from the home page does not return to the splash.
        Intent intent = HomeActivity.newIntent(this, true);
        startActivity(intent);
        finish();
    }
}
