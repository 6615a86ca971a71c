/*
 * Shows a rest reminder and loads a background poster from the question data for the current user.
 * It moves on to ParentControlQuestionActivity either 30 seconds after creation or when Enter or
 * the centre key is pressed. Leaving by back takes two presses: the first changes the hint text,
 * the second finishes and posts PlayerFinishEvent(true). The Handler's pending message and the
 * back-press flag are the only state these steps share.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.AnswerDetailModel;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.tvplayer.PlayerFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 防沉迷提示Activity
 *
 */
@ContentView(R.layout.activity_parentscontrol_hint)
public class ParentControlHintActivity extends BaseActivity {
    private static final String UMENG_TAG = ParentControlHintActivity.class.getSimpleName();
    private static final int MSG_WHAT = 12345;
    private Activity mContext;
    private boolean mBackPressed = false;

    @ViewInject(R.id.bg)
    private ImageView mBackGround;
    @ViewInject(R.id.hint_tv)
    private TextView mHintTxt;
    /**
     * 30 * 1000 ms, that is 30 seconds before the automatic jump to the questions.
     */
    private long MSG_DELAYED = 30 * 1000;
    /**
     * Created during construction on the main thread, so the timed message is handled on the main
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT:
                    intent2Question();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);
        mContext = this;
        loadBg();

        getIntent().getStringExtra("parentsControlHintId");

        mHintTxt.setText("眼睛累了，休息一下吧！");

        // Scheduled once per creation; MSG_WHAT is the only message this handler acts on.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_WHAT), MSG_DELAYED);
    }

    private void loadBg() {
        HttpApi.loadAllQuestion(hashCode(), EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<AnswerDetailModel>() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed on both success and failure.
                DialogUtil.showProgressDialog(mContext);
            }
            @Override
            public void onSuccessed(AnswerDetailModel answerDetailModel) {
                DialogUtil.cancelProgressDialog();
                String url = answerDetailModel.getPackageInfo().poster;
                BitmapHelp.loader().load(mContext, url, R.drawable.c_jiazai2, R.drawable.c_jiazai2, mBackGround);
            }

            @Override
            public boolean onFailured(Exception e, String desc) {
                DialogUtil.cancelProgressDialog();
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.i("tvdev", "onKeyDown:" + keyCode + "::" + KeyEvent.KEYCODE_DPAD_CENTER);
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                intent2Question();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到答题
     */
    private void intent2Question() {
        Intent intent = ParentControlQuestionActivity.newIntent(getApplicationContext(), true);
        startActivity(intent);
        // Finishing here keeps back from returning to this hint after the question screen opens.
        finish();
    }

    @Override
    public void onBackPressed() {
        // mBackPressed is never reset, so after the first press any later back press exits.
        if (!mBackPressed) { //第一次按返回键 提示
            mHintTxt.setText("再次按返回键退出");
            mBackPressed = true;
        } else { //第2次按返回才能退出播放

            Log.i("tvdev", "退出播放器");
            finish();
            // Posted with true on the default EventBus after finish has been requested.
            EventBus.getDefault().post(new PlayerFinishEvent(true));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭后不再自动跳转到答题
        mHandler.removeMessages(MSG_WHAT);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
