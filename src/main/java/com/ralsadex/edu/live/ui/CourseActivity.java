/*
 * Shows the child topics of one course topic as a vertical tab strip with one fragment per tab,
 * and swaps the chosen tab's fragment into the page. The topic id comes from the launch extras.
 * The list is fetched through ServiceimManager when a successful LoginEvent arrives, when
 * refresh() is called, or on resume if a fetch was deferred. A successful response is sorted by
 * chltp_index, turned into fragments and handed to FragmentPageIndicator, whose choose callback
 * then replaces the fragment and moves the focus background.
 */
package com.ralsadex.edu.live.ui;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.bean.ChildTopicBean;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.JsonList;
import com.ralsadex.edu.live.event.LoginEvent;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.ui.fragment.CourseABaseFragment;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.TLog;
import com.ralsadex.edu.live.util.TextUtils;
import com.ralsadex.edu.live.util.ToastUtils;
import com.ralsadex.edu.live.widget.FragmentPageIndicator;
import com.ralsadex.edu.live.widget.LoginFailedDialog;
import com.ralsadex.userdatacollection.UserDataCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseActivity extends BaseActivity {

    private static final String TAG = "CourseActivity";

    private TextView mAccount;
    private LinearLayout mMyCourseLayout;

    private FragmentPageIndicator mFragmentPageIndicator;
    private FragmentManager mFragmentManager;

    private int mTopicId;
    /**
     * Set by the fetch callbacks when a response lands while isStop is set and the activity is not
     * finishing. onResume clears it and fetches again.
     */
    private boolean mRefetchCourses = false;

    private boolean mIsFromMain;

    private List<ChildTopicBean> mChildTopicBeanList;

    private List<CourseABaseFragment> mFragmentList;
    private ImageView mIndicatorBGView;

    private boolean mInit = false;

    Aapplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_activity_course);
        Aapplication.setContext(getApplicationContext());
        app = Aapplication.getAppInstance();
        TLog.i(TAG, "CourseActivity onCreate");
        mFragmentManager = getFragmentManager();
        findViews();
        // Without extras, mTopicId stays 0 and mIsFromMain stays false. A zero topic id makes
        // onLoginSuccess skip the fetch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsFromMain = bundle.getBoolean("key_from_main", false);
            mTopicId = bundle.getInt("key_topic_id");
            TLog.i(TAG, "mTopicId :" + mTopicId);
        }
        // Registering here delivers any sticky LoginEvent already posted, so onLoginSuccess may
        // run right away and start the first fetch.
        EventBus.getDefault().register(this);
    }

    private void findViews() {
        mFragmentPageIndicator = (FragmentPageIndicator) findViewById(R.id.activity_course_tab);
        mAccount = (TextView) findViewById(R.id.navi_bar_account);
        mIndicatorBGView = (ImageView) findViewById(R.id.tab_focus_img);
        mMyCourseLayout = (LinearLayout) findViewById(R.id.navi_bar_my_course_layout);
        mMyCourseLayout.setClickable(true);
        mMyCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserDataCollection.onEvent(CourseActivity.this, "enter my course");
                toMyCourseActivity(2, null);
            }
        });
    }


    /**
     * Fetches the child topics of topicId. The loading dialog opens in onPrepare and is closed on
     * both outcomes, and a result is passed to parseCourseResult.
     */
    private void getCourseByTopic(final int topicId) {
        ServiceimManager.getCourseByTopic(topicId, new StringInterface() {
            @Override
            public void onPrepare() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    // A response that arrives while isStop is set is ignored by parseCourseResult,
                    // so this queues a new fetch for the next onResume; otherwise the flag is
                    // cleared.
                    mRefetchCourses = isStop;
                    parseCourseResult(result);
                    cancelLoadingDialog();
                }
            }

            @Override
            public void onFailure(int errorNo, Exception e) {
                cancelLoadingDialog();
                // While stopped but not finishing, the failure shows nothing and a retry is queued
                // for onResume; once finishing, nothing is retried.
                if (isFinishing() || isStop) {
                    mRefetchCourses = !isFinishing();
                    return;
                }
                // error type 1: no network
                if (errorNo == 1) {
                    ToastUtils.showToast(CourseActivity.this, R.string.no_net_work);
                } else {
                    // Any other error number shows the relogin dialog, whose OK button repeats the
                    // fetch for the same topic.
                    showReloginDialog(errorNo, new LoginFailedDialog.OnOkListener() {
                        @Override
                        public void onOkclick() {
                            getCourseByTopic(topicId);
                        }

                    });
                }
            }

        });
    }

    /**
     * An unsuccessful response, or an empty or null topic list, leaves the current tabs and
     * fragments as they were.
     */
    private synchronized void parseCourseResult(String result) {
        if (!isStop) {


            JsonParser jsonParser = JsonParser.getInstance();
            GeneralResponse<JsonList<ChildTopicBean>> response = jsonParser.parseGeneralResponse(
                    result, new TypeToken<GeneralResponse<JsonList<ChildTopicBean>>>() {
                    }.getType());
            if (response.isSuccess()) {
                TextUtils.setAccount(mAccount, getString(R.string.my_account) + "  " + Global.getUserId());
                mChildTopicBeanList = response.getData().getArrayList();
                if (mChildTopicBeanList != null && mChildTopicBeanList.size() > 0) {
                    // Orders topics by ascending chltp_index. For indexes 3 and 1 the comparator
                    // returns 2, so the topic with index 1 comes first.
                    Collections.sort(mChildTopicBeanList, new Comparator<ChildTopicBean>() {
                        @Override
                        public int compare(ChildTopicBean childTopicBean, ChildTopicBean other) {
                            return childTopicBean.getChltp_index() - other.getChltp_index();
                        }
                    });
                    // A new list replaces any previous one, with one fragment per sorted topic, so
                    // position i here lines up with the i-th item built from the same sorted list
                    // below.
                    mFragmentList = new ArrayList<CourseABaseFragment>();
                    for (ChildTopicBean topicBean : mChildTopicBeanList) {
                        CourseABaseFragment courseFragment = CourseABaseFragment.createFragment(topicBean);
                        mFragmentList.add(courseFragment);
                    }

                    // The listener is set before setSelectedDefault, so any choose callback fired
                    // by the default selection finds it and the new fragment list in place.
                    mFragmentPageIndicator.setContent(FragmentPageIndicator.getPageItemList(mChildTopicBeanList));
                    mFragmentPageIndicator.setmChooseListener(mOnChooseListener);
                    mFragmentPageIndicator.setSelectedDefault();

                    if (!mInit) {
                        mInit = true;
                    }
                }
            }
        }
    }

    /**
     * On a tab choice, tells the chosen fragment which indicator view is selected for left focus,
     * moves the focus background image, and shows that fragment.
     */
    FragmentPageIndicator.OnChooseListener mOnChooseListener = new FragmentPageIndicator.OnChooseListener() {
        @Override
        public void onChoose(FragmentPageIndicator.PageItem item) {
            int index = item.getIndex();
            int initDimentTop = getResources().getDimensionPixelSize(R.dimen.indicator_1_img_margin_top);
            int initDimenDivider = getResources().getDimensionPixelSize(R.dimen.indicator_img_margin_top_divide);

            // item.getIndex() is used as a position in mFragmentList, so it must stay within the
            // list built by the last successful parse.
            CourseABaseFragment fragment = mFragmentList.get(index);
            fragment.setLeftFocusId(mFragmentPageIndicator.getSelectedViewId());
            TLog.i(TAG, "onchoose : " + index + "," + initDimentTop);
            // move the tab focus background to the chosen tab
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIndicatorBGView.getLayoutParams();
            // Each tab step adds one divider to the first tab's top margin. For example, with a
            // top of 20 px and a divider of 60 px, index 2 gives 60 * 2 + 20 = 140.
            params.topMargin = initDimenDivider * index + initDimentTop;

            // replace removes the previous tab's fragment from the container, so only the chosen
            // one is shown.
            mFragmentManager.beginTransaction()
                    .replace(R.id.activity_course_container, fragment).commit();
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent() calls return it instead of the one that
        // created the activity.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TLog.i(TAG, "CourseActivity onStart");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the fetch that the network callbacks deferred. The flag is cleared first so the
        // fetch runs once per deferral.
        if (mRefetchCourses) {
            mRefetchCourses = false;
            getCourseByTopic(mTopicId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        // Only key-down events log the focused view and its id in hex. Every event still goes
        // through normal dispatch.
        if (action == KeyEvent.ACTION_DOWN) {
            View view = getWindow().getDecorView().findFocus();
            if (view != null) {
                int id = view.getId();
                TLog.i(TAG, "current focus : " + view.getClass().toString() + ", id :" + Integer.toHexString(id));
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Sticky, so a login result posted before this activity registered still arrives here, on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginSuccess(LoginEvent event) {
        cancelLoadingDialog();
        if (event.isSuccess()) {
            TLog.i(TAG, "onLoginSuccess");
            if (mTopicId > 0) {
                getCourseByTopic(mTopicId);
            }
        } else {
            // A failed login shows the relogin dialog. Its OK button reopens the loading dialog
            // and asks the application to register or log in again.
            showReloginDialog(event.getErrorType(), new LoginFailedDialog.OnOkListener() {
                @Override
                public void onOkclick() {
                    if (app != null) {
                        showLoadingDialog();
                        app.registerOrLogin();
                    }
                }
            });
        }
    }

    /**
     * Forces a fresh fetch of the current topic, whatever the value of mRefetchCourses.
     */
    @Override
    public void refresh() {
        getCourseByTopic(mTopicId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setRightFocus(int leftId) {
        mFragmentPageIndicator.setRightFocusView(leftId);
    }
}
