/*
 * Base for every screen. onCreate applies screen density, registers the activity with
 * ActivityManager, sets the layout (by data binding or plainly), runs the subclass's initView,
 * optionally reports a page visit, builds a status layout showing loading, and observes login
 * messages. onResume and onPause form a pair: resume records a start time and registers a home-key
 * receiver, and pause unregisters it and reports time on the page. onDestroy undoes the
 * registrations and unbinds. When it removes the last tracked activity, it reports an app exit.
 */
package com.lorvirel.edu.lexue.frontend.view.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduAppExt;
import com.lorvirel.edu.lexue.frontend.receiver.NetworkChangeReceiver;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.report.bean.PageVisitDetail;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.PortUtil;
import com.lorvirel.edu.lexue.frontend.utils.ScreenAdapterUtil;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.OnStatusChildClickListener;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.StatusLayoutManager;
import com.lorvirel.edu.tvplayer.ActivityManager;
import com.lorvirel.edu.tvplayer.HomeWatcherReceiver;
import com.lorvirel.edu.tvplayer.manager.DataReportManager;
import com.lorvirel.edu.tvplayer.report.IDataReport;
import com.owen.tvrecyclerview.focus.FocusBorder;

public abstract class  BaseActivity extends FragmentActivity implements View.OnClickListener {
    private ViewDataBinding mDataBinding;
    /**
     * 当前功能使用时长，从onResume到onPause的毫秒时间
     */
    private long resumeTime;
    /**
     * Subclasses may set this in initView. onCreate only builds one when it is still null.
     */
    protected StatusLayoutManager mStatusLayoutManager;
    public LifecycleOwner owner;
    private boolean mIsUmengByActivity = true;
    private FocusBorder mFocusBorder;
    protected NetworkChangeReceiver mNetworkChangeReceiver;

    private LoginEventBus loginEventBus;
    private Observer<SignUpMessage> loginObservable;

    /**
     * @param savedInstanceState 如果Activity意外销毁，保存相关的数据
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapterUtil.applyDefaultCustomDensity(this);
        ActivityManager.getInstance().open(this);
        // In the MVVM path, getContentId must name a data-binding layout. In the plain path,
        // mDataBinding stays null, so getDataBinding and the setupToolbar methods need the MVVM
        // path. A content id of 0 sets no layout at all.
        if (isMVVM()) {
            //设置mvvm 可以全局控制  直接在当前activity xml 控制这种 绑定
            mDataBinding = DataBindingUtil.setContentView(this, getContentId());
            //设置生命周期观察者
            mDataBinding.setLifecycleOwner(this);
        } else {
            int contentId = getContentId();
            if (contentId != 0) {
                setContentView(contentId);
            }
        }

        // This must be fetched before the observe call below and before onDestroy removes
        // observers from it.
        loginEventBus = ContextWrapper.getLoginEventBus();

        owner = this;

        // This runs after the content is set, so subclasses can use getDataBinding here.
        initView(savedInstanceState);

        if (needUploadPage()) {
            uploadPage();
        }

        // 加载界面初始化,必须在视图初始化方法之后
        if (mStatusLayoutManager == null && statusView() != null) {
            mStatusLayoutManager = getStatusLayoutManager(statusView(), new OnStatusChildClickListener() {
                @Override
                public void onEmptyChildClick(View view) {
                    onEmptyClick();
                }

                @Override
                public void onErrorChildClick(View view) {
                    onErrorClick();
                }

                @Override
                public void onCustomerChildClick(View view) {

                }
            });
            mStatusLayoutManager.showLoadingLayout();
        }

        // The activity is the lifecycle owner, so the login callback only fires while the activity
        // is active and stops at destroy. The default login does nothing.
        loginEventBus.getLoginObservable().observe(this, loginObservable = this::login);
    }

    protected View statusView() {
        return null;
    }

    protected void onEmptyClick() {
    }

    protected void onErrorClick() {
    }

    /**
     * 设置标题栏相关
     * @param title 标题
     * @param drawableBottomDecoration 是否显示下方装饰
     */
    protected void setupToolbar(final String title, boolean drawableBottomDecoration) {
        View root = getDataBinding().getRoot();
        TextView titleView = root.findViewById(R.id.title_text);
        if (titleView != null) {
            titleView.setText(title);
        }
        View decoration = root.findViewById(R.id.decoration);
        if (decoration != null) {
            decoration.setVisibility(drawableBottomDecoration ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A non-empty "from_name" extra overwrites the shared static EduAppExt.pageFromName. Without
     * one, the last stored value is returned. For example, if screen A is opened with "home" and
     * screen B with no extra, both report "home". The result may be null if nothing was ever
     * stored.
     */
    public String getFromName() {
        String fromName = getIntent().getStringExtra("from_name");
        if (fromName != null && !fromName.isEmpty()) {
            EduAppExt.pageFromName = fromName;
        }
        return EduAppExt.pageFromName;
    }

    private void uploadPage() {
        MobAnalyze.INSTANCE.onPageVisit(new PageVisitDetail("0", getPageName(),  getFromName()));
    }

    /**
     * 设置标题栏相关
     * @param title 标题
     * @param operateLeft 左边文本
     * @param operateRight 右边文本
     */
    protected void setupToolbar(final String title, final String operateLeft, final String operateRight) {
        // Each view is looked up twice, once for the null check and once to set it. Missing views
        // are skipped.
        if (getDataBinding().getRoot().findViewById(R.id.title_text) != null) {
            ((TextView) getDataBinding().getRoot().findViewById(R.id.title_text)).setText(title);
        }

        if (getDataBinding().getRoot().findViewById(R.id.titlebar_clear_tv) != null) {
            ((TextView) getDataBinding().getRoot().findViewById(R.id.titlebar_clear_tv)).setText(operateLeft);
        }

        if (getDataBinding().getRoot().findViewById(R.id.titlebar_delete_tv) != null) {
            ((TextView) getDataBinding().getRoot().findViewById(R.id.titlebar_delete_tv)).setText(operateRight);
        }
    }

    /**
     * 设置标题栏相关
     * @param title 标题
     */
    protected void setupToolbarTitle(final String title) {
        // Only titlebar_title is null-checked. The layout must contain titlebar_clear_tv and
        // titlebar_delete_tv, or the listener calls below throw.
        if (getDataBinding().getRoot().findViewById(R.id.titlebar_title) != null) {
            ((TextView) getDataBinding().getRoot().findViewById(R.id.titlebar_title)).setText(title);
        }

        ((TextView) getDataBinding().getRoot().findViewById(R.id.titlebar_clear_tv)).setOnGenericMotionListener((v, event) -> {
            // Pointer hover moves focus: entering a view focuses it and leaving clears focus.
            // Returning false lets the event go on to other handling.
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    v.requestFocus();
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    v.clearFocus();
                    break;
                default:
                    break;
            }
            return false;
        });

        ((TextView) getDataBinding().getRoot().findViewById(R.id.titlebar_delete_tv)).setOnGenericMotionListener((v, event) -> {
            int action = event.getActionMasked();
            switch (action) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    v.requestFocus();
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    v.clearFocus();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * 获取内容Id
     */
    @LayoutRes
    protected abstract int getContentId();

    /**
     * This default is the class's simple name. Subclasses can override it to change the name sent
     * with page visits.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }
    /**
     * 是否是MVVM、MVC
     *
     * @return 默认为 true ，如需实现MVC 可 return false
     */
    protected boolean isMVVM() {
        return true;
    }

    /**
     * 初始化View
     * @param savedInstanceState
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 从Activity 跳转到另外一个Activity
     *
     * @param action 目标Activity的action
     */
    protected void goActivity(String action) {
        // This is an implicit intent; startActivity throws if no activity handles the action.
        Intent intent = new Intent(action);
        startActivity(intent);
    }

    protected void goActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    protected void login(SignUpMessage message){}


    @Override
    protected void onResume() {
        super.onResume();
        // 记录当前功能开始毫秒数
        ScreenAdapterUtil.applyDefaultCustomDensity(this);
        // Density is applied again on every resume, not only in onCreate.
        resumeTime = System.currentTimeMillis();
        // This is paired with unregisterHomeKeyReceiver in onPause.
        registerHomeKeyReceiver(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterHomeKeyReceiver(this);
        // 上报当前页面停留时长
        long cost_time = System.currentTimeMillis() - resumeTime;
        // Time on the page is pause time minus resume time. For example, resuming at 1000 ms and
        // pausing at 4500 ms reports 3500 under the class's canonical name.
        PortUtil.portActivity(getClass().getCanonicalName(), cost_time);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // The progress dialog is cancelled here before teardown and again at the end.
        cancelLoadingDialog();
        // Closing before the size check below makes the count exclude this activity, so the exit
        // report fires when the last one goes.
        ActivityManager.getInstance().close(this);
        if (mNetworkChangeReceiver != null) {
            mNetworkChangeReceiver.unregisterReceiver(this);
        }
        super.onDestroy();
        // This runs after super.onDestroy; it removes every observer this activity added to the
        // login observable.
        loginEventBus.getLoginObservable().removeObservers(this);
        if (isMVVM()) {
            //结束绑定
            mDataBinding.unbind();
        }
        mDataBinding = null;

        // The exit is reported with the current time and "back". It is skipped when no report is
        // registered with DataReportManager.
        if (ActivityManager.getInstance().getAllActivities().size() == 0) {//退出应用上报
            long currTime = System.currentTimeMillis();
            IDataReport dataReport = DataReportManager.INSTANCE.getReport();
            if (dataReport != null) {
                dataReport.doAppExit(currTime, "back");
            }
        }
        cancelLoadingDialog();
    }


    /**
     * This opens HomePageActivity with clear-top and clear-task flags, then finishes the current
     * screen.
     */
    public void backToHome() {
        Intent intentHome = new Intent();
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentHome.setClass(BaseActivity.this, HomePageActivity.class);
        startActivity(intentHome);
        finish();
    }

    /**
     * MVVM获取命名规则 <>
     * 泛型规则<T extends ViewDataBinding>
     */
    protected <T extends ViewDataBinding> T getDataBinding() {
        // This is an unchecked cast. Asking for the wrong binding type fails with
        // ClassCastException where the result is assigned, and the result is null when isMVVM is
        // false.
        return (T) mDataBinding;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * This is static, so it is shared by all activities. Each resume replaces it with a new
     * receiver, and each pause unregisters whatever it holds at that moment. This relies on one
     * activity's onPause running before the next one's onResume.
     */
    private static HomeWatcherReceiver mHomeKeyReceiver = null;

    private static void registerHomeKeyReceiver(Context context) {
        Log.i("chen", "registerHomeKeyReceiver");
        mHomeKeyReceiver = new HomeWatcherReceiver();
        // The filter listens for the system broadcast sent when system dialogs are closed.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    private static void unregisterHomeKeyReceiver(Context context) {
        Log.i("chen", "unregisterHomeKeyReceiver");

        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    public void setIsUmengByActivity(boolean mIsUmengByActivity) {
        this.mIsUmengByActivity = mIsUmengByActivity;
    }


    public boolean isUmengByActivity() {
        return mIsUmengByActivity;
    }


    /**
     * The layout's retry button id is bt_status_error_click. Clicks on it reach onErrorChildClick,
     * which onCreate routes to onErrorClick.
     */
    protected StatusLayoutManager getStatusLayoutManager(View view, OnStatusChildClickListener onStatusChildClickListener) {
        return new StatusLayoutManager.Builder(view)
                .setErrorClickViewID(R.id.bt_status_error_click)
                .setLoadingBgColor(Color.TRANSPARENT)
                .setLoadingLayout(R.layout.layout_status_layout_manager_loading)
                .setErrorLayout(R.layout.layout_status_layout_manager_error)
                .setEmptyLayout(R.layout.layout_status_layout_manager_empty)
                .setDefaultLayoutsBackgroundColor(getResources().getColor(R.color.transparent))
                .setOnStatusChildClickListener(onStatusChildClickListener)
                .build();
    }

    public FocusBorder getFocusBorder() {
        return mFocusBorder;
    }

    /**
     * The dialog is shown and cancelled through DialogUtil's static methods, not through this
     * activity.
     */
    public void showLoading() {
        DialogUtil.showProgressDialog(this);
    }

    public void cancelLoadingDialog() {
        DialogUtil.cancelProgressDialog();
    }

    /**
     * Subclasses return false to stop onCreate from calling uploadPage.
     */
    public boolean needUploadPage() {
        return true;
    }
}
