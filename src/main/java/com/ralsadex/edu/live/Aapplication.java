/*
 * Starts the app's shared services and gets the device an account session at launch. onCreate
 * keeps a process-wide context, builds the Volley queue handed out by getHttpQueue, sets up
 * ServiceimUtil, and then calls registerOrLogin. registerOrLogin registers when no user id is
 * stored and logs in otherwise. Both paths pass a callback to ServiceimManager: success saves the
 * returned token data in Global and posts a sticky LoginEvent, while failure repeats the same call
 * until mLoginTimes reaches LOGIN_TRY_TIMES and then posts a sticky failed LoginEvent. The
 * context, the queue and the instance are static, so every caller shares them.
 */
package com.ralsadex.edu.live;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.TokenBean;
import com.ralsadex.edu.live.event.LoginEvent;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;
import com.ralsadex.edu.live.util.Global;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.ServiceimUtil;
import com.ralsadex.userdatacollection.UserDataCollection;

import org.greenrobot.eventbus.EventBus;

public class Aapplication extends Application {

    private static final String TAG = "Aapplication";

    /**
     * Process-wide context, set either by onCreate or beforehand through setContext; getInstance
     * and getContext both return this same field.
     */
    private static Context mContext;

    /**
     * A new queue is built on every onCreate call, so getHttpQueue returns the one from the latest
     * start-up.
     */
    private static RequestQueue queue;

    private BaseActivity mLasActivity;

    /**
     * Retry limit that isTryTimesThree checks on each failure; it is public and not final, so
     * other code can change it before a run starts.
     */
    public static int LOGIN_TRY_TIMES = 3;

    /**
     * Failure count for the current register or login run, set back to zero by registerOrLogin.
     */
    private int mLoginTimes;

    /**
     * Instance returned by getAppInstance, set either by onCreate or by getAppInstance itself.
     */
    private static Aapplication mApplcation;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built from the static context set through setContext. Started as the process's own
        // Application, it is that context and the shared instance itself.
        if (mContext == null) {
            mContext = this;
            mApplcation = this;
        }
        queue = Volley.newRequestQueue(mContext);
        ServiceimUtil.initParameters(mContext);
        // Called last, so the queue and the ServiceimUtil parameters are set up before
        // ServiceimManager is used.
        registerOrLogin();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getInstance() {
        return mContext;
    }

    public static RequestQueue getHttpQueue() {
        return queue;
    }

    /**
     * 注册与登陆
     */
    public void registerOrLogin() {
        // Resetting here gives each run its own full set of retries. A stored user id leads to
        // login, and an empty or null one leads to register.
        mLoginTimes = 0;
        String userId = Global.getUserId();
        if (TextUtils.isEmpty(userId)) {
            register();
        } else {
            login();
        }
    }

    /**
     * Returns false and counts one more failure while the counter is below LOGIN_TRY_TIMES, and
     * returns true once the counter has reached it. With the limit at 3, failures one to three
     * return false and trigger a retry, and the fourth returns true, so there are at most four
     * attempts in all.
     */
    private boolean isTryTimesThree() {
        if (mLoginTimes < LOGIN_TRY_TIMES) {
            mLoginTimes++;
            return false;
        }
        return true;
    }

    private void register() {
        ServiceimManager.register(new StringInterface() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onSuccess(String response) {
                // Gson parses the response into a generic wrapper; the TypeToken keeps the
                // TokenBean type argument that a plain class literal would lose.
                GeneralResponse<TokenBean> generalResponse = (GeneralResponse<TokenBean>) JsonParser.getInstance().parseJson(response,
                        new TypeToken<GeneralResponse<TokenBean>>() {
                        }.getType());
                if (generalResponse.isSuccess()) {
                    TokenBean info = generalResponse.getData();
                    Log.d(TAG, "onSuccess: 注册成功：" + info.getUser_id());
                    String userId = info.getUser_id();
                    String token = info.getToken();
                    String expiredTime = info.getExpired_time();
                    // Register is the only path that stores the user id, and once it is stored
                    // registerOrLogin chooses login.
                    Global.setUserId(userId);
                    Global.setToken(token);
                    Global.setExpiredTime(expiredTime);
                    // When the server sends no player name, the previous value is kept.
                    if (!TextUtils.isEmpty(info.getPlayer_name())) {
                        Global.player_name = info.getPlayer_name();
                    }
                    LoginEvent event = new LoginEvent();
                    event.setSuccess(true);
                    // Posted sticky so that a subscriber registering after the result arrives
                    // still receives it.
                    EventBus.getDefault().postSticky(event);
                } else {
                    // A well-formed response that reports failure takes the same retry path as a
                    // network error, carrying the server code and no exception.
                    onFailure(generalResponse.getCode(), null);
                }
            }

            @Override
            public void onFailure(int error, Exception e) {
                Log.d(TAG, "onFailure: 注册失败：" + error);
                if (e != null) {
                    Log.d(TAG, "onFailure: 注册失败：" + e.toString());
                }
                // When retries are used up, the error code is passed on in the event; otherwise
                // the same request is sent again.
                if (isTryTimesThree()) {
                    LoginEvent event = new LoginEvent();
                    event.setSuccess(false);
                    event.setErrorType(error);
                    EventBus.getDefault().postSticky(event);
                } else {
                    register();
                }
            }
        });
    }

    private void login() {
        ServiceimManager.login(new StringInterface() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onSuccess(String response) {
                GeneralResponse<TokenBean> generalResponse = (GeneralResponse<TokenBean>) JsonParser.getInstance().parseJson(response,
                        new TypeToken<GeneralResponse<TokenBean>>() {
                        }.getType());
                if (generalResponse.isSuccess()) {
                    TokenBean info = generalResponse.getData();
                    Log.d(TAG, "onSuccess: 登录成功：" + info.toString());
                    String token = info.getToken();
                    String expiredTime = info.getExpired_time();
                    // Login reports the account to UserDataCollection but, unlike register, does
                    // not overwrite the stored user id.
                    UserDataCollection.onAccountSignIn(info.getUser_id());
                    Global.setToken(token);
                    Global.setExpiredTime(expiredTime);
                    if (!TextUtils.isEmpty(info.getPlayer_name())) {
                        Global.player_name = info.getPlayer_name();
                    }
                    LoginEvent event = new LoginEvent();
                    event.setSuccess(true);
                    EventBus.getDefault().postSticky(event);
                } else {
                    onFailure(generalResponse.getCode(), null);
                }
            }

            @Override
            public void onFailure(int error, Exception e) {
                Log.d(TAG, "onFailure: 登录失败： " + error);
                if (e != null) {
                    Log.d(TAG, "onFailure: 登录失败：" + e.toString());
                }
                if (isTryTimesThree()) {
                    LoginEvent event = new LoginEvent();
                    event.setSuccess(false);
                    event.setErrorType(error);
                    EventBus.getDefault().postSticky(event);
                } else {
                    login();
                }
            }
        });
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * If this is set before onCreate runs, onCreate builds the queue and the ServiceimUtil
     * parameters from this context.
     */
    public static void setContext(Context mContext) {
        Aapplication.mContext = mContext;
    }

    public static Aapplication getAppInstance() {
        // When no instance exists yet, one is built by hand and onCreate runs on it, which
        // performs the whole start-up, registerOrLogin included. The instance is stored before
        // onCreate runs, so later calls reuse it rather than starting again.
        if( mApplcation == null){
            mApplcation = new Aapplication();
            mApplcation.onCreate();
        }
        return mApplcation;
    }

}
