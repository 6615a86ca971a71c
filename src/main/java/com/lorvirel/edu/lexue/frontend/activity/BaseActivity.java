package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import org.xutils.x;

/**
 * Base of the older screens: injects the @ContentView layout and @ViewInject fields through xUtils,
 * creates the presenter and attaches this screen to it as view V, reports the page set by
 * setPageFlag and detaches the presenter on destroy.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends FragmentActivity {

    protected P mPresenter;
    private String mPageFlag;
    private boolean mIsUmengByActivity = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
    }

    /** The screen's presenter, or null for a screen without one. */
    public P initPresenter() {
        return null;
    }

    protected void setPageFlag(String pageFlag) {
        mPageFlag = pageFlag;
    }

    public boolean isUmengByActivity() {
        return mIsUmengByActivity;
    }

    public void setIsUmengByActivity(boolean isUmengByActivity) {
        mIsUmengByActivity = isUmengByActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsUmengByActivity && !TextUtils.isEmpty(mPageFlag)) {
            MobclickAgent.onPageStart(mPageFlag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIsUmengByActivity && !TextUtils.isEmpty(mPageFlag)) {
            MobclickAgent.onPageEnd(mPageFlag);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
