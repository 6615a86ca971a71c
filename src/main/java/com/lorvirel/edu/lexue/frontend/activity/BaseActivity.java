package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.umeng.analytics.MobclickAgent;

import org.xutils.x;

/**
 * Base of the older screens (on BaseFragmentActivity): injects the @ContentView layout and
 * @ViewInject fields through xUtils, creates the presenter and attaches this screen to it as view
 * V, reports the page set by setPageFlag and detaches the presenter on destroy; the oldest screens
 * also take their title bar's skin, back button and list focus from here.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends BaseFragmentActivity {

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

    /** The title image and back button in the current skin. */
    protected void setTopKin(ImageView title, ImageButton back) {
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), title, true);
        SkinManager.setViewBackgroundWithCurrentSkin(getApplicationContext(), back, true);
    }

    protected void setBackClickListener(ImageButton back) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** A list shows no selected item once it has lost the focus. */
    protected void clearFoucus(final AbsListView list) {
        list.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    GlobalMethod.clearAbsListViewSelectionInt(list);
                }
            }
        });
    }
}
