/*
 * Acts as a routing entry point: it reads the launching Intent, runs LoginUtil.login with a
 * progress dialog shown from onStart, and picks a target screen from the Intent action once the
 * login callback reports success, failure or cancellation. Most targets receive the original
 * Intent retargeted with setClass, so the action and all extras are handed on unchanged. The
 * collected, history and paid targets need a logged-in user and show a toast otherwise. Every path
 * ends with finish(), so the bridge itself never stays in the back stack.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;

/**
 * 功能说明:统一处理外部传入的Intent Action，登录后中转到对应页面
 */

public class ActionBridgeActivity extends BaseActivity {
    // 主页
    public static final String ACTION_MAIN = "com.lorvirel.edu.lexue.frontend.action.MAIN";
    // activity
    public static final String ACTION_ACTIVITY = "com.lorvirel.edu.lexue.frontend.action.ACTIVITY";
    // topic
    public static final String ACTION_TOPIC = "com.lorvirel.edu.lexue.frontend.action.TOPIC";
    // zone
    public static final String ACTION_ZONE = "com.lorvirel.edu.lexue.frontend.action.PREFECTURE_LIST";
    // collected
    public static final String ACTION_COLLECTED = "com.lorvirel.edu.lexue.frontend.action.COLLECTED";
    // history
    public static final String ACTION_HISTORY = "com.lorvirel.edu.lexue.frontend.action.HISTORY";
    // paid
    public static final String ACTION_PAID = "com.lorvirel.edu.lexue.frontend.action.PAID";
    // 详情页
    public static final String ACTION_DETAILS = "com.lorvirel.edu.lexue.frontend.action.DETAILS";
    // 设置页
    public static final String ACTION_SETTINGS = "com.lorvirel.edu.lexue.frontend.action.SETTINGS";

    private static final String ACTION_ROOT = "com.lorvirel.edu.lexue.frontend.action.";

    /**
     * Launching Intent, kept so bridgeAction can read its action later from the login callback and
     * so the handlers can forward it with its extras intact.
     */
    private Intent mIntent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIntent = getIntent();

        // A missing extra reads as false; the flag is passed straight to LoginUtil.login and is
        // not read anywhere else here.
        boolean isReadMemoryCacheLogin = mIntent.getBooleanExtra("isReadMemoryCacheLogin", false);
        // Each terminal callback closes the dialog before routing. Cancellation and failure both
        // route as not logged in, so the public pages still open and only the login-gated ones
        // fall back to a toast.
        LoginUtil.login(this, isReadMemoryCacheLogin, new LoginUtil.LoginCallback() {
            @Override
            public void onStart() {
                DialogUtil.showProgressDialog(ActionBridgeActivity.this);
            }

            @Override
            public void onCancelledLogin() {
                DialogUtil.cancelProgressDialog();
                bridgeAction(false);
            }

            @Override
            public void onSuccessed(UserModel result) {
                DialogUtil.cancelProgressDialog();
                bridgeAction(true);
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                DialogUtil.cancelProgressDialog();
                bridgeAction(false);
                return true;
            }
        });
    }

    /**
     * TextUtils.equals is null-safe, so an Intent with no action matches no constant and falls
     * through to the update toast below.
     */
    private void bridgeAction(boolean isLogged) {
        if(mIntent!=null){
            String action = mIntent.getAction();
            LogUtil.i("action=="+action);
            if(TextUtils.equals(ACTION_MAIN,action)) {
                handleMainAction(isLogged);
            } else if(TextUtils.equals(ACTION_ACTIVITY, action)) {
                // An ACTIVITY action carrying a topicId extra is treated exactly like ACTION_TOPIC
                // and opens TopicActivity instead of the web page.
                if(mIntent.hasExtra("topicId")){
                    handleTopicAction(isLogged);
                } else {
                    handleActivityAction(isLogged);
                }
            } else if(TextUtils.equals(ACTION_ZONE, action)) {
                handleZoneAction(isLogged);
            } else if(TextUtils.equals(ACTION_COLLECTED, action)) {
                handleCollectedAction(isLogged);
            } else if(TextUtils.equals(ACTION_HISTORY, action)) {
                handleHistoryAction(isLogged);
            } else if(TextUtils.equals(ACTION_PAID, action)) {
                handlePaidAction(isLogged);
            } else if(TextUtils.equals(ACTION_DETAILS, action)) {
                handleDetailsAction(isLogged);
            } else if(TextUtils.equals(ACTION_SETTINGS, action)) {
                handleSettingsAction(isLogged);
            } else if(TextUtils.equals(ACTION_TOPIC, action)) {
                handleTopicAction(isLogged);
            } else {
                // Any unknown action, including no action at all, tells the user to update and
                // closes the bridge.
                GlobalMethod.showToast(getApplicationContext(),R.string.need_update);
                finish();
            }
        }
    }

    private void handleMainAction(boolean isLogged) {
        // Only the exact string "0" selects the personal page, and it starts with a fresh Intent,
        // so the incoming extras are dropped. A null or any other value, e.g. "1", forwards the
        // full Intent to HomeActivity.
        String positionStr = mIntent.getStringExtra("currentPagePosition");
        if(TextUtils.equals("0",positionStr)) {
            startActivity(PersonalActivity.newIntent(getApplicationContext()));
            finish();
        } else {
            // setClass only swaps the target component; the action and extras stay, so
            // HomeActivity sees the same currentPagePosition.
            mIntent.setClass(getApplicationContext(),HomeActivity.class);
            startActivity(mIntent);
            finish();
        }
    }

    private void handleActivityAction(boolean isLogged) {
        mIntent.setClass(getApplicationContext(),CommonWebActivity.class);
        startActivity(mIntent);
        finish();
    }

    private void handleZoneAction(boolean isLogged) {
        mIntent.setClass(getApplicationContext(), ZoneDetailActivity.class);
        startActivity(mIntent);
        finish();
    }

    private void handleCollectedAction(boolean isLogged) {
        // Without login the user gets a toast instead: network_not_available if there is no
        // connection, otherwise login_first. The bridge finishes in both branches.
        if(!isLogged) {
            if(!GlobalMethod.isNetworkAvailable(getApplicationContext())){
                GlobalMethod.showToast(getApplicationContext(),R.string.network_not_available);
            } else {
                GlobalMethod.showToast(getApplicationContext(),R.string.login_first);
            }
        } else {
            mIntent.setClass(getApplicationContext(), CollectionActivity.class);
            startActivity(mIntent);
        }
        finish();
    }

    /**
     * Same login gate as handleCollectedAction, leading to HistoryActivity.
     */
    private void handleHistoryAction(boolean isLogged) {
        if(!isLogged) {
            if(!GlobalMethod.isNetworkAvailable(getApplicationContext())){
                GlobalMethod.showToast(getApplicationContext(),R.string.network_not_available);
            } else {
                GlobalMethod.showToast(getApplicationContext(),R.string.login_first);
            }
        } else {
            mIntent.setClass(getApplicationContext(), HistoryActivity.class);
            startActivity(mIntent);
        }
        finish();
    }

    /**
     * Same login gate, leading to OrderActivity.
     */
    private void handlePaidAction(boolean isLogged) {
        if(!isLogged) {
            if(!GlobalMethod.isNetworkAvailable(getApplicationContext())){
                GlobalMethod.showToast(getApplicationContext(),R.string.network_not_available);
            } else {
                GlobalMethod.showToast(getApplicationContext(),R.string.login_first);
            }
        } else {
            mIntent.setClass(getApplicationContext(), OrderActivity.class);
            startActivity(mIntent);
        }
        finish();
    }

    private void handleDetailsAction(boolean isLogged) {
        mIntent.setClass(getApplicationContext(), DetailActivity.class);
        startActivity(mIntent);
        finish();
    }

    private void handleSettingsAction(boolean isLogged) {
        mIntent.setClass(getApplicationContext(), SettingsActivity.class);
        startActivity(mIntent);
        finish();
    }

    private void handleTopicAction(boolean isLogged) {
        mIntent.setClass(getApplicationContext(), TopicActivity.class);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the Activity is destroyed while login is still pending, so it is
        // not left showing after this screen is gone.
        DialogUtil.cancelProgressDialog();
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the bridge holds no state beyond mIntent.
        return null;
    }
}
