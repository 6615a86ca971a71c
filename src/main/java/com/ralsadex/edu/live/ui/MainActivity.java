/*
 * Home screen that waits for a login result, fetches the topic list, and then takes one of two
 * paths: for a single topic it jumps straight into CourseActivity, and for more it shows a
 * horizontal topic list with the my-courses entry and a live clock. The sticky LoginEvent reaches
 * onLoginSuccess through EventBus, which calls getTopicContent. That callback hands a non-empty
 * list to setTopicList. A response that arrives while the activity is stopped sets mRefetchTopics,
 * so onResume repeats the request. onStart and onStop start and stop the once-per-second clock.
 */
package com.ralsadex.edu.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.MainTopicAdapter;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.JsonList;
import com.ralsadex.edu.live.bean.TopicBean;
import com.ralsadex.edu.live.event.LoginEvent;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.NetworkUtil;
import com.ralsadex.edu.live.util.TLog;
import com.ralsadex.edu.live.util.TimeUtils;
import com.ralsadex.edu.live.widget.LoginFailedDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MainActivity主页，展示专题列表（多个专题是列表，只有一个专题时直接进入课程页面）。
 */
public class MainActivity extends BaseActivity {
    /**
     * Bundle keys read by CourseActivity: the topic id, and whether it was opened from this list
     * (true) or opened automatically for a single topic (false).
     */
    public static final String TAG = "MainActivity";
    public static final String KEY_FROM_MAIN = "key_from_main";
    public static final String KEY_TOP_ID = "key_topic_id";
    
    private RelativeLayout mLayout;
    private RecyclerView mRecyclerView;
    private TextView mAccount;
    private TextView mDateView;
    private TextView mTimeView;
    private LinearLayout mMyCourseLayout;
    private LinearLayout mTeleLayout;
    private ImageView mIcon;
    private FrameLayout mChildLayout;
    
    private boolean isOneTopic = false;
    /**
     * Set when a topic response or failure arrives while the activity is stopped but not
     * finishing. onResume clears it and fetches again.
     */
    private boolean mRefetchTopics = false;

    Aapplication app;

    /**
     * The Date, handler and formatter are reused on every clock tick. The pattern puts a semicolon
     * between the date and the time, so startCountTime can split the text across the two views.
     */
    Date mCurrentDate = new Date();
    Handler mHandler = new Handler();
    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日;HH:mm:ss");
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcl_live_activity_main);
        
        // 初始化
        Aapplication.setContext(getApplicationContext());
        app = Aapplication.getAppInstance();

        // The dialog is shown before registering because registering a sticky subscriber delivers
        // any LoginEvent already posted to onLoginSuccess at once, and that handler cancels the
        // dialog.
        showLoadingDialog(); // 显示取数据的dialog
        EventBus.getDefault().register(this);
        
        findViews();
        
        // 打印屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        int width = dm.widthPixels;  
        int height = dm.heightPixels;  
        float density = dm.density;  
        int densityDpi = dm.densityDpi;  
        TLog.i(TAG, "width : " + width + 
                              ", height : " + height +
                              "density," + density + 
                              "densityDpi" + densityDpi);
    }
    
    private void findViews() {
        mChildLayout = (FrameLayout) findViewById(R.id.activity_child_layout);
        mLayout = (RelativeLayout) findViewById(R.id.activity_main_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.main_grid);
        mRecyclerView.setFocusable(false);
        mAccount = (TextView) findViewById(R.id.navi_bar_account);
        
        mDateView = (TextView) findViewById(R.id.main_date);
        mTimeView = (TextView) findViewById(R.id.main_time);
        
        mMyCourseLayout = (LinearLayout) findViewById(R.id.main_my_frame_layout);
        mMyCourseLayout.setFocusable(true);
        mTeleLayout = (LinearLayout) findViewById(R.id.main_tele_layout);
        
        mIcon = (ImageView) findViewById(R.id.main_icon);

        // Opens MyCourseActivity with no extras, so it takes its default path of fetching the
        // user's courses.
        mMyCourseLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                openActivity(MyCourseActivity.class, null);
            }
        });
        
        // Everything except the list starts hidden. setTopicList reveals these only when there is
        // more than one topic, so a single-topic start goes to CourseActivity without showing
        // them.
        mMyCourseLayout.setVisibility(View.GONE);
        mTeleLayout.setVisibility(View.GONE);
        mDateView.setVisibility(View.GONE);
        mTimeView.setVisibility(View.GONE);
        mIcon.setVisibility(View.GONE);
    }
    
    /**
     * 取数据之后，设置列表或者进详情页
     * @param dataList
     */
    private void setTopicList(List<TopicBean> dataList) {
        // Called by getTopicContent only with a non-empty list. With exactly one topic it opens
        // CourseActivity and finishes, so Back from there does not return here. With two or more
        // it reveals the home controls and binds the list.
        if (dataList.size() == 1) { // 如果只有一个，就直接打开详情页面
            isOneTopic = true;
            TopicBean bean = dataList.get(0);
            
            int id = bean.getTopic_id();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_TOP_ID, id);
            bundle.putBoolean(KEY_FROM_MAIN, false);
            openActivity(CourseActivity.class, bundle);
            finish();
        } else {
            mMyCourseLayout.setVisibility(View.VISIBLE);
            mTeleLayout.setVisibility(View.VISIBLE);
            mDateView.setVisibility(View.VISIBLE);
            mTimeView.setVisibility(View.VISIBLE);
            
            mIcon.setVisibility(View.VISIBLE);
            
            // The RecyclerView itself was made non-focusable, so initial focus is placed on the
            // my-courses entry.
            mMyCourseLayout.requestFocus();
            
            mLayout.setBackgroundResource(R.mipmap.tcl_live_activity_bg);
            
            LinearLayoutManager layoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            mRecyclerView.setLayoutManager(layoutManger);
            MainTopicAdapter adapter = new MainTopicAdapter(this, dataList);
            adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<TopicBean>() {

                @Override
                public void onItemClick(View view, TopicBean bean) {
                    int id = bean.getTopic_id();

                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_TOP_ID, id);
                    // Unlike the single-topic path, this activity stays open underneath and the
                    // flag marks the list as the origin.
                    bundle.putBoolean(KEY_FROM_MAIN, true);
                    openActivity(CourseActivity.class, bundle);
                }
            });

            mRecyclerView.setAdapter(adapter);
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one, not the one that
        // created the activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRefetchTopics) {
            // The flag is cleared before the request so that a further deferral can set it again.
            mRefetchTopics = false;
            getTopicContent();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    /**
     * Requests topics through ServiceimManager; onPrepare shows the loading dialog. Both callbacks
     * drop the result if the activity is finishing or isStop is set, and only a non-finishing
     * activity is marked for a retry in onResume.
     */
    private void getTopicContent() {
        ServiceimManager.getTopics(new StringInterface() {

            @Override
            public void onPrepare() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                if (isFinishing() || isStop) {
                    mRefetchTopics = !isFinishing();
                    return;
                }
                
                cancelLoadingDialog();

                // The TypeToken keeps the nested generic type so the parser builds GeneralResponse
                // of JsonList of TopicBean. An unsuccessful response, or a null or empty list,
                // leaves the screen unchanged after the dialog closes.
                Type type = new TypeToken<GeneralResponse<JsonList<TopicBean>>>() { }.getType();
                GeneralResponse<JsonList<TopicBean>> response = (GeneralResponse) JsonParser.getInstance().parseJson(json, type);

                if (response.isSuccess()) {
                    if (response.getData().getArrayList() != null 
                            && response.getData().getArrayList().size() > 0) {
                        setTopicList(response.getData().getArrayList());
                    }
                }
            }
            
            @Override
            public void onFailure(int statusCode, Exception error) {
                if (isFinishing() || isStop) {
                    mRefetchTopics = !isFinishing();
                    return;
                }
                
                cancelLoadingDialog();
                
                // Any status code other than 1 shows the relogin dialog, whose OK button repeats
                // this same request.
                if (statusCode == 1) { // 网络错误
                    NetworkUtil.toBlackActivity(MainActivity.this);
                } else {
                    showReloginDialog(statusCode, new LoginFailedDialog.OnOkListener() {
                        
                        @Override
                        public void onOkclick() {
                            getTopicContent();
                        }
                    });
                }
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Sticky delivery on the main thread: an event posted before registration is still received,
     * and the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginSuccess(LoginEvent event) {
        cancelLoadingDialog();
        
        if (event.isSuccess()) { // 登陆成功，才去取课程列表的内容
            getTopicContent();
        } else {
            // On a failed login, OK shows the loading dialog again and asks the application object
            // to register or log in once more.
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
    
    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels the pending tick and blanks the clock. onStart restarts it.
        stopCountTime();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        startCountTime();
    }
    
    /**
     * Reads the time from TimeUtils, formats it, and splits it on the semicolon. For a formatted
     * value ending in ";14:05:09", splits[0] is the date text and splits[1] is "14:05:09", shown
     * after the weekday string. Date.getDay gives 0 for Sunday through 6 for Saturday.
     */
    private synchronized void startCountTime() {
        mCurrentDate.setTime(TimeUtils.getCurrentTime());
        
        // 设置时间显示
        String dataTime = format.format(mCurrentDate);
        String[] splits = dataTime.split(";");
        int day = mCurrentDate.getDay();
        String dayStr = TimeUtils.getWeekDay(day);
        mDateView.setText(splits[0]);
        mTimeView.setText(dayStr + "  " + splits[1]);
        
        // Each call schedules one further tick, which runs timeTask and calls this method again.
        // The loop continues until stopCountTime removes the callback.
        mHandler.postDelayed(timeTask, 1000);
    }
    
    /**
     * Runnable posted to mHandler; it re-enters startCountTime to keep the clock loop going.
     */
    Runnable timeTask = new Runnable() {
        
        @Override
        public void run() {
            
            startCountTime();
        }
    };
    
    private synchronized void stopCountTime() {
        // Removes the pending tick so no further updates run while stopped.
        mHandler.removeCallbacks(timeTask);
        mDateView.setText("");
        mTimeView.setText("");
    }
}
