/*
 * Shows the user's courses as one of three fragments in R.id.my_course_detail_layout, chosen by
 * pageSate. The no-course page carries recommendations and a contact string. The list page is used
 * for more than one course, and the detail page for exactly one course or a course passed in. The
 * chosen data travels to the fragment as a JSON string under KEY_CONTENT. KEY_TYPE picks between
 * fetching the courses and showing KEY_CONTENT directly. toLesson lets callers load one course and
 * push its detail onto the back stack. dispatchKeyEvent also watches digit keys for a fixed
 * sequence and posts EnterLiveEvent when it completes.
 */
package com.ralsadex.edu.live.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseFragment;
import com.ralsadex.edu.live.bean.CourseBean;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.JsonList;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.event.EnterLiveEvent;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.ui.fragment.MyCourseLessonsFragment;
import com.ralsadex.edu.live.ui.fragment.MyCourseListFragment;
import com.ralsadex.edu.live.ui.fragment.MyCourseNoCourseFragment;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.TLog;
import com.ralsadex.edu.live.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCourseActivity extends BaseActivity {
    
    private static final String TAG = "MyCourseActivity";
    
    private FragmentManager mFragmentManager;
    
    private MyCourseNoCourseFragment mNoCourseFragment;
    private MyCourseLessonsFragment mLessonsFragment;
    private MyCourseListFragment mCourseListFragment;
    private TextView mAccount;
    
    /**
     * Page states mapped to fragments by getFragmentByPage. Any other value gives no fragment, so
     * showView does nothing.
     */
    public static final int PAGE_STATE_NO_COURSE = 1; // 我的课程-暂无课程页面
    public static final int PAGE_STATE_COURSE_LIST = 2; // 我的课程-展示列表页面
    public static final int PAGE_STATE_COURSE_DETAIL = 3; // 我的课程-展示课程详情页面
    
    /**
     * Values for the KEY_TYPE extra. Missing extras or a missing key default to TYPE_GET_COURSE.
     */
    public static final int TYPE_COURSE_LIVE_COURSE = 1; // 带课程内容进来，直接展示课程详情
    public static final int TYPE_GET_COURSE = 2; // 请求我的课程
    
    private int pageSate; // 页面状态
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_CONTENT = "key_content";
    
    /**
     * JSON handed to the current fragment: a list of LiveCourseBean for the list page, one
     * LiveCourseBean for the detail page, or a list of recommended CourseBean for the no-course
     * page.
     */
    private String mContentString;
    /**
     * Passed only to the no-course fragment, under "key_phone_num". It comes from getPh_content
     * and may be null.
     */
    private String mContentExtraString; // 内容带的额外联系方式字段
    /**
     * Set when a course response arrives while stopped. onResume clears it and fetches again.
     */
    private boolean mRefetchCourse = false;
    
    /**
     * Number of correct keys so far in the entry sequence, from 0 to 3.
     */
    private int passIndex; // 记录进入直播间的按键次序，全部正确之后进入
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_activity_my_course);
        
        mFragmentManager = getFragmentManager();
        findViews();
        
        Bundle bundle = getIntent().getExtras();
        int type = TYPE_GET_COURSE; // 正常打开我的课程的界面
        
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE, TYPE_GET_COURSE);
        }

        // Any other KEY_TYPE value leaves the container empty, because neither a fetch nor a
        // fragment is started.
        if (type == TYPE_GET_COURSE) {
            getMyCourse(); // 去取我的课程
        } else if (type == TYPE_COURSE_LIVE_COURSE) {
            // In content mode with no KEY_CONTENT, nothing is shown and nothing is fetched.
            mContentString = bundle == null ? null : bundle.getString(KEY_CONTENT);
            
            if (mContentString != null) {
                pageSate = PAGE_STATE_COURSE_DETAIL;
                showView(false);
            }
        }
    }
    
    private void findViews() {
        mAccount = (TextView) findViewById(R.id.navi_bar_account);
        mAccount.setText(getString(R.string.my_account) + "  " + Global.getUserId());
        
        // Each fragment is created once and reused. getFragmentByPage sets fresh arguments on it
        // each time it is shown.
        mNoCourseFragment = new MyCourseNoCourseFragment();
        mLessonsFragment = new MyCourseLessonsFragment();
        mCourseListFragment = new MyCourseListFragment();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats a fetch whose result was dropped while the activity was stopped.
        if (mRefetchCourse) {
            mRefetchCourse = false;
            getMyCourse();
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
    }
    
    @Override
    public void onBackPressed() {
        // Back-stack entries added by showView(true) are popped first, so Back returns to the
        // earlier fragment before it finishes the activity.
        super.onBackPressed();
    }
    
    /**
     * Replaces the container with the fragment for the current pageSate. With addToBackStack true,
     * the transaction can be undone by Back.
     */
    public void showView(boolean addToBackStack) {
        BaseFragment fragment = getFragmentByPage(pageSate);
        if (fragment != null) {
            FragmentTransaction trasaction = mFragmentManager.beginTransaction();
            trasaction.replace(R.id.my_course_detail_layout, fragment);

            if (addToBackStack) {
                // The fragment's class name is used as the back-stack entry name.
                trasaction.addToBackStack(fragment.getClass().getName());
            }
            
            trasaction.commit();
        }
    }
    
    private BaseFragment getFragmentByPage(int pageSate) {
        // Each page state returns its cached fragment. When mContentString is null, the fragment
        // keeps whatever arguments it already had.
        BaseFragment fragment = null;
        switch (pageSate) {
        case PAGE_STATE_NO_COURSE:
            fragment = mNoCourseFragment;
            if (mContentString != null) { // 设置内容
                Bundle bundle = new Bundle();
                bundle.putString(KEY_CONTENT, mContentString);
                // Only the no-course page receives the extra contact string.
                bundle.putString("key_phone_num", mContentExtraString);
                fragment.setArguments(bundle);
            }
            break;
        case PAGE_STATE_COURSE_LIST:
            fragment = mCourseListFragment;
            if (mContentString != null) { // 设置内容
                Bundle bundle = new Bundle();
                bundle.putString(KEY_CONTENT, mContentString);
                fragment.setArguments(bundle);
            }
            break;
        case PAGE_STATE_COURSE_DETAIL:
            fragment = mLessonsFragment;
            if (mContentString != null) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_CONTENT, mContentString);
                fragment.setArguments(bundle);
            }
            break;
        default:
            break;
        }
        
        return fragment;
    }
    
    /**
     * Fetches the user's courses. Both callbacks defer to onResume through mRefetchCourse when
     * isStop is set, and leave the loading dialog open in that case.
     */
    private void getMyCourse() {
        ServiceimManager.getUserCourse(new StringInterface() {

            @Override
            public void onPrepare() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                if (isStop) {
                    mRefetchCourse = true;
                    return;
                }

                cancelLoadingDialog();

                // An empty body closes the dialog and leaves the container as it was.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                
                Type type = new TypeToken<GeneralResponse<JsonList<LiveCourseBean>>>() {}.getType();
                GeneralResponse<JsonList<LiveCourseBean>> response = JsonParser.getInstance()
                        .parseGeneralResponse(json, type);

                if (response.isSuccess()) {
                    JsonList<LiveCourseBean> courseList = response.getData();
                    List<LiveCourseBean> dataList = courseList.getArrayList();
                    // The list size picks the page: for example, 3 courses serialize the whole
                    // list and go to the list page, 1 course serializes that bean alone for the
                    // detail page, and 0 or null goes to the no-course page.
                    if (dataList != null && dataList.size() > 1) {
                        mContentString = JsonParser.getInstance().toJson(dataList);
                        pageSate = PAGE_STATE_COURSE_LIST;
                        showView(false);
                    } else if (dataList != null && dataList.size() == 1) {
                        LiveCourseBean bean = dataList.get(0);
                        mContentString = JsonParser.getInstance().toJson(bean);
                        pageSate = PAGE_STATE_COURSE_DETAIL;
                        showView(false);
                    } else {
                        // 没有课程时，展示推荐课程
                        List<CourseBean> coursList = response.getData().getRecommend();
                        // mContentString is replaced only when recommendations exist. Otherwise it
                        // keeps its earlier value, which is null after onCreate.
                        if (coursList != null && coursList.size() > 0) {
                            mContentString = JsonParser.getInstance().toJson(coursList);
                            TLog.i(TAG, "to json : " + mContentString);
                        }
                        // 后台额外返回的电话
                        mContentExtraString = response.getData().getPh_content();
                        pageSate = PAGE_STATE_NO_COURSE;
                        showView(false);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Exception error) {
                if (isStop) {
                    mRefetchCourse = true;
                    return;
                }
                cancelLoadingDialog();

                // Both failure branches close the activity; they differ only in the toast text.
                if (statusCode == 1) {
                    ToastUtils.showToast(MyCourseActivity.this, R.string.no_net_work);
                    finish(); // 网络问题，提示无网络，并且finish
                } else {
                    ToastUtils.showToast(MyCourseActivity.this, R.string.get_course_failed);
                    finish();
                }
            }
        });
    }
    
    /**
     * Loads full details for one course and shows the detail page on top of the current one. The
     * fragments presumably call this, since it is public.
     */
    public void toLesson(LiveCourseBean bean) {
        Integer courseId = Integer.valueOf(bean.getCourse_id());

        ServiceimManager.getLiveCourse(courseId, new StringInterface() {

            @Override
            public void onPrepare() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                // A result arriving while stopped is dropped and not retried, unlike in
                // getMyCourse.
                if (isStop) {
                    return;
                }

                cancelLoadingDialog();

                JsonParser parser = JsonParser.getInstance();
                Type type = new TypeToken<GeneralResponse<LiveCourseBean>>() {}.getType();
                GeneralResponse<LiveCourseBean> response = (GeneralResponse) parser.parseJson(json, type);

                if (response.isSuccess()) {
                    LiveCourseBean liveBean = response.getData();
                    
                    mContentString = JsonParser.getInstance().toJson(liveBean);
                    // Pushed onto the back stack so Back returns to the fragment shown before,
                    // such as the course list.
                    pageSate = PAGE_STATE_COURSE_DETAIL;
                    showView(true); // 需要把信息入栈
                }
            }

            @Override
            public void onFailure(int statusCode, Exception error) {
                if (isStop) {
                    return;
                }

                cancelLoadingDialog();

                // 请求本课程失败，提示
                ToastUtils.showToast(getApplicationContext(), R.string.query_course_failed);
            }
        });
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are logged and fed to the sequence check, so each press counts
        // once.
        int action = event.getAction();

        if (action == KeyEvent.ACTION_DOWN) {
            View focusView = getWindow().getDecorView().findFocus();

            if (focusView != null) {
                int id = focusView.getId();
                TLog.i(TAG, "current focus : " + focusView.getClass().toString() + ", id :" + Integer.toHexString(id));
            }

            // 进入直播间的按键序列
            if (isEnterLiveCode(event.getKeyCode())) {
                EventBus.getDefault().post(new EnterLiveEvent());
            }
        }
        
        // The event is always passed on, so keys in the sequence still reach the focused view.
        return super.dispatchKeyEvent(event);
    }
    
    /**
     * Advances passIndex on each expected digit and resets it on any other key. For the presses 2,
     * 0, 1, 7, passIndex goes 0, 1, 2, 3, and the 7 returns true. A wrong key is not rechecked as
     * a new start, so 2, 2, 0, 1, 7 does not match.
     */
    private boolean isEnterLiveCode(int keyCode) {
        // 这个方法判断输入的按键序列是否正确
        boolean shouldReset = true;
        boolean shouldEnter = true;
        
        if (passIndex == 0) {
            if (keyCode == KeyEvent.KEYCODE_2) { // 第一个字符为2
                passIndex++;
                shouldReset = false;
            }
        } else if (passIndex == 1) { // 第2个字符为0
            if (keyCode == KeyEvent.KEYCODE_0) {
                passIndex++;
                shouldReset = false;
            }
        } else if (passIndex == 2) { // 第3个字符为1
            if (keyCode == KeyEvent.KEYCODE_1) {
                passIndex++;
                shouldReset = false;
            }
        } else if (passIndex == 3) { // 最后一个为7
            // A correct 7 returns true without resetting, so passIndex stays at 3. Each further 7
            // matches again, and any other key resets it to 0.
            if (keyCode == KeyEvent.KEYCODE_7) {
                // 最后一个正确输入7，进入直播间
                return shouldEnter;
            }
        }
        
        // 按键错误，重设所有值
        if (shouldReset) {
            passIndex = 0; // 重置保存的值
        }
        
        return false;
    }
}
