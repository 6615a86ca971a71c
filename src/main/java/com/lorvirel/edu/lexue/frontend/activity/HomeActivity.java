/*
 * Runs the home screen, a tabbed pager of classes that the presenter fills through the HomeView
 * callbacks. onCreate sets up the widgets and hands the launch intent to the presenter, which then
 * calls back into initTabs or showEmptyDataView and may call showWelcomAd or startOrDownloadApp. A
 * page position that onNewIntent receives before the adapter exists is parked in
 * actionSelectionPosition and applied by the next initTabs. On every resume the login flow runs,
 * and each of its callbacks then notifies the presenter. Key handling ends the process on back and
 * moves D-pad focus between the tab row and the current page's fragment.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.HomePagerAdapter;
import com.lorvirel.edu.lexue.frontend.fragment.BaseFragment;
import com.lorvirel.edu.lexue.frontend.models.AppsModel;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.presenter.HomePresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;
import com.lorvirel.edu.lexue.frontend.widget.IconButton;
import com.lorvirel.edu.lexue.frontend.widget.TvViewPager;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_home)
public class HomeActivity extends BaseActivity<HomeView, HomePresenter>
        implements HomeView, View.OnClickListener {
    private static final String INTENT_KEY_IS_FROM_SPLASH = "is_from_splash";
    private static final String CLASSKEYID = "classKeyId";
    private static final String EXTRA_KEY_HOME_PAGE_POSITION_3_9 = "currentPagePosition3_9";

    @ViewInject(R.id.home_tab_layout)
    private TvTabLayout mTabLayout;

    @ViewInject(R.id.home_view_pager)
    private TvViewPager mViewPager;
    @ViewInject(R.id.vs_empty_data)
    private ViewStub mEmptyDataViewStub;
    private View mEmptyDataView;

    @ViewInject(R.id.btn_personal)
    private IconButton mBtnPersonal;
    @ViewInject(R.id.btn_settings)
    private IconButton mBtnSettings;
    private HomePagerAdapter mPagerAdapter;
    private Dialog mWelcomeDialog;
    private Intent mIntent;
    /**
     * Page index waiting for the adapter to exist; -1 means none is pending. initTabs consumes it
     * and resets it.
     */
    private int actionSelectionPosition = -1;

    public static Intent newIntent(Context context, boolean isFromSplash) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(INTENT_KEY_IS_FROM_SPLASH, isFromSplash);
        return intent;
    }

    /**
     * Carries a class key under CLASSKEYID; onNewIntent turns such a key into a page index through
     * mPresenter.getClassIndex.
     */
    public static Intent newIntent(Context context, String classKeyId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(CLASSKEYID, classKeyId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsUmengByActivity(false);
        // Widget setup runs before the presenter receives the intent, so listeners and pager
        // settings are in place before any HomeView callback arrives.
        init();
        mPresenter.onCreated(getIntent());
    }

    private void init() {
        mViewPager.setScrollerDuration(240);
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setScaleValue(1.1f);
        // Initial focus goes to the tab row, which the D-pad down handling in onKeyDown relies on
        // to move focus into a page.
        mTabLayout.requestFocus();
        mBtnPersonal.setOnClickListener(this);
        mBtnSettings.setOnClickListener(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // The page comes from a numeric string under the position extra if one is present,
        // otherwise from the index the presenter reports for the class key. Example: an extra of
        // "2" selects page 2 whatever the class key is.
        int selectedPosition;
        if (intent != null) {
            String positionStr = intent.getStringExtra(EXTRA_KEY_HOME_PAGE_POSITION_3_9);
            String classKeyId = intent.getStringExtra(CLASSKEYID);
            LogUtil.d("EXTRA_KEY_HOME_PAGE_POSITION_3_9:" + positionStr);
            LogUtil.d(CLASSKEYID + ":" + classKeyId);
            if (!TextUtils.isEmpty(positionStr)) {
                selectedPosition = Integer.parseInt(positionStr);
            } else {
                selectedPosition = mPresenter.getClassIndex(classKeyId);
            }
            // Negative indexes are ignored. With an adapter the pager jumps at once without
            // animation; before initTabs has built one, the index is stored for it instead.
            if (mViewPager != null && selectedPosition > -1) {
                if (mPagerAdapter != null) {
                    mViewPager.setCurrentItem(selectedPosition, false);
                } else {
                    actionSelectionPosition = selectedPosition;
                }
                LogUtil.d("selectedPosition" + selectedPosition + "actionSelectionPosition" + actionSelectionPosition);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("onResume: ");
        // The presenter's onResumed runs after the login flow ends, whether it succeeded, failed
        // or was cancelled.
        LoginUtil.login(this, new LoginUtil.LoginCallback() {
            @Override
            public void onCancelledLogin() {
                if (mPresenter != null) {
                    mPresenter.onResumed();
                }
            }

            @Override
            public void onSuccessed(UserModel result) {
                if (mPresenter != null) {
                    mPresenter.onResumed();
                }
            }

            @Override
            public boolean onFailured(Exception e, String msg) {
                if (mPresenter != null) {
                    mPresenter.onResumed();
                }
                return false;

            }
        });
    }

    @Override
    protected void onStop() {
        // Dismisses the progress dialog, the download dialog from the util package's DialogUtil
        // (the one startOrDownloadApp opens) and any welcome image dialog kept by showWelcomAd.
        DialogUtil.cancelProgressDialog();
        com.lorvirel.edu.lexue.frontend.util.DialogUtil.cancelDownloadDialog();
        if (mWelcomeDialog != null && mWelcomeDialog.isShowing()) {
            mWelcomeDialog.cancel();
        }
        super.onStop();
        LogUtil.i("onStop...");
    }

    @Override
    protected void onDestroy() {
        LogUtil.i("onDestroy...");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back or Escape: after a launch from the splash screen a confirmation dialog is shown
            // and the key consumed, and confirming finishes the activity and ends the process with
            // System.exit(0). Otherwise it finishes and exits at once.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                if (mPresenter.isFromSplash()) {
                    DialogUtil.showCommonDialog(HomeActivity.this, getString(R.string.is_exit), "确 定", true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                            System.exit(0);
                        }
                    });
                    return true;
                } else {
                    finish();
                    System.exit(0);
                }
                break;
            // Moves focus from the tab row down into the current page's fragment; if the fragment
            // takes focus the key is consumed, otherwise default handling runs.
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (mTabLayout.hasFocus() && mPagerAdapter != null) {
                    BaseFragment fragment = mPagerAdapter.getCurrentItem();
                    if (fragment != null && fragment.requestFocus()) {
                        return true;
                    }
                }
                break;
            // While the tab row has focus, left and right are consumed here and not passed on to
            // default handling.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mTabLayout.hasFocus()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(getApplicationContext());
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(HomeActivity.this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    /**
     * Each call builds a fresh HomePagerAdapter that replaces any earlier one, hides the
     * empty-data view if it was inflated and shows the tab row again. A pending
     * actionSelectionPosition overrides selectedPagePostion and is reset to -1, so it applies
     * once. Example: onNewIntent stored 3 before the tabs existed and the presenter asks for 0, so
     * page 3 is shown. The current item is set before setupWithViewPager binds the tab row.
     */
    @Override
    public void initTabs(List<ClassModel> clazzs, int selectedPagePostion, String selectedSubclassId, String selectedTemplateItemPosition, String selectedPid) {
        mTabLayout.setVisibility(View.VISIBLE);
        if (mEmptyDataView != null) {
            mEmptyDataView.setVisibility(View.GONE);
        }

        mPagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mViewPager, selectedPagePostion, selectedSubclassId, selectedTemplateItemPosition, selectedPid);
        mPagerAdapter.setClazzs(clazzs);
        mViewPager.setAdapter(mPagerAdapter);
        if (actionSelectionPosition > -1) {
            selectedPagePostion = actionSelectionPosition;
            actionSelectionPosition = -1;
        }
        LogUtil.d("actionSelectionPosition:" + actionSelectionPosition + "selectedPagePostion：" + selectedPagePostion);
        mViewPager.setCurrentItem(selectedPagePostion, false);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showWelcomAd(final ImageModel imageModel) {
        // A web address takes priority and opens CommonWebActivity. The image dialog is shown only
        // when the address is empty, and it is kept in mWelcomeDialog so onStop can cancel it. A
        // null model does nothing.
        if (imageModel != null) {
            if (!TextUtils.isEmpty(imageModel.address)) {
                startActivity(CommonWebActivity.newIntent(getApplicationContext(), imageModel.address));
            } else if (!TextUtils.isEmpty(imageModel.image)) {
                mWelcomeDialog = DialogUtil.showImgDialog(HomeActivity.this, imageModel.image, imageModel.residence);
            }
        }
    }

    @Override
    public void startOrDownloadApp(AppsModel app) {
        // Opens the app by package name if it is installed, otherwise shows the download dialog. A
        // null app is ignored.
        if (app != null) {
            boolean isInstalled = GlobalMethod.isInstalledApp(getApplicationContext(), app.apkpkgname);
            if (isInstalled) {
                GlobalMethod.openApplicationByPName(getApplicationContext(), app.apkpkgname, -1);
            } else {
                com.lorvirel.edu.lexue.frontend.util.DialogUtil.showDownloadDialog(HomeActivity.this, app);
            }
        }
    }

    @Override
    public void showEmptyDataView() {
        mTabLayout.setVisibility(View.GONE);
        // The stub is inflated only on first use and the view is kept, because a ViewStub can be
        // inflated only once. Later calls just show it again.
        if (mEmptyDataView == null) {
            mEmptyDataView = mEmptyDataViewStub.inflate();
        }
        mEmptyDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_personal:
                // The personal page needs a network connection and shows a toast without one.
                // Settings opens without this check.
                if (!GlobalMethod.isNetworkAvailable(getApplicationContext())) {
                    GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
                    return;
                }
                startActivity(new Intent(getApplicationContext(), PersonalActivity.class));
                break;
            case R.id.btn_settings:
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                break;
            default:
                break;
        }
    }
}
