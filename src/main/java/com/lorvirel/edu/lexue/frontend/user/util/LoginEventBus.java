/*
 * View model that runs QR-code login by polling the server, and that also loads the login screen's
 * background, hint and agreement resources into LiveData. generateUid, usually called through
 * generateLoginUrl, makes a uid and stores it in uidTime. loopLoginState then queries EduApi with
 * that uid and, while needLoop is true and isLogin is false, re-arms itself through mHandler every
 * 2000 ms until a User comes back. On success the user is written to UserService, the
 * IOnLoginSuccess listener is called, and a LOGIN_SUCCESS message goes to both the LiveData
 * observers and the EventBus. resetLoop must run before the first loopLoginState call, because
 * needLoop starts false and stopLoop ends the polling.
 */
package com.lorvirel.edu.lexue.frontend.user.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.modelRepository.ResourceRepository;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.report.bean.AssociationRegistration;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;
import com.lorvirel.edu.lexue.frontend.utils.SharedPreferencesUtils;
import com.lorvirel.edu.lexue.frontend.utils.ShowToastUtil;
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.security.SecureRandom;

public class LoginEventBus extends AndroidViewModel {

    private MutableLiveData<SignUpMessage> mLoginObservable;
    private MutableLiveData<Bitmap> bitmapObservable = new MutableLiveData<>();
    private MutableLiveData<ResourceModel> bgResourceObservable = new MutableLiveData<>();
    private MutableLiveData<ResourceModel> hintResource = new MutableLiveData<>();
    private MutableLiveData<ResourceModel> agreementResource = new MutableLiveData<>();
    private MutableLiveData<Integer> intervalObservable = new MutableLiveData<>();
    private LoginRepository loginRepository;
    private Application application;
    private static final SecureRandom UID_RANDOM = new SecureRandom();
    private String uidTime = "";
    /**
     * Message code for the polling handler, not a delay; the delay is the 2000 ms passed to
     * sendEmptyMessageDelayed.
     */
    private final int LOOP = 1000;
    private Handler mHandler;
    /**
     * needLoop is set by resetLoop and cleared by stopLoop. isLogin becomes true after the first
     * successful poll. Together they stop new polls and make late responses be ignored.
     */
    private boolean needLoop = false;
    private boolean isLogin = false;

    private IOnLoginSuccess mOnLoginSuccess;

    public void setOnLoginSuccess(IOnLoginSuccess onLoginSuccess) {
        mOnLoginSuccess = onLoginSuccess;
    }

    public LoginEventBus(@NonNull Application application) {
        super(application);
        mLoginObservable = new MutableLiveData<>();
        // The no-argument Handler uses the Looper of the thread that builds the view model, so
        // each delayed poll starts on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == LOOP) {
                    loopLoginState();
                }
            }
        };
        needLoop = false;
        isLogin = false;
        if (loginRepository == null) {
            loginRepository = new LoginRepository();
        }
        this.application = application;
    }

    public MutableLiveData<Boolean> getLoginQRCode() {
        return loginRepository.getLoginQRCode(bitmapObservable, intervalObservable);
    }

    public void getLoginBg(Lifecycle lifecycle) {
        // On a Huawei channel the resource key gets the channel name appended; otherwise the plain
        // key is queried, and the result lands in bgResourceObservable. The hint and agreement
        // methods below follow the same rule.
        new ResourceRepository().queryResource(lifecycle, ChannelUtil.isHuaweiChannel(ContextWrapper.getContext()) ? "LOGIN_BACKGROUND" + ChannelUtil.getChannelName(ContextWrapper.getContext()) : "LOGIN_BACKGROUND", bgResourceObservable);
    }

    public void getLoginHint(Lifecycle lifecycle) {
        new ResourceRepository().queryResource(lifecycle, ChannelUtil.isHuaweiChannel(ContextWrapper.getContext()) ? "LOGIN_HINT" + ChannelUtil.getChannelName(ContextWrapper.getContext()) : "LOGIN_HINT", hintResource);
    }

    public void getLoginAgreement(Lifecycle lifecycle) {
        new ResourceRepository().queryResource(lifecycle, ChannelUtil.isHuaweiChannel(ContextWrapper.getContext()) ? "LOGIN_AGREEMENT" + ChannelUtil.getChannelName(ContextWrapper.getContext()) : "LOGIN_AGREEMENT", agreementResource);
    }

    /**
     * Each call makes a new uid and overwrites uidTime, so later polling follows the uid of the
     * most recent URL. The Mac and device_num preferences default to empty strings.
     */
    public String generateLoginUrl(String action) {
        String mac = SharedPreferencesUtils.getString("Mac", "");
        String dnum = SharedPreferencesUtils.getString("device_num", "");
        return UrlConfig.INSTANCE.getH5_LOGIN_PAY_URL() + "?" + "login=" + action +
                "&pkgName=" + ContextWrapper.getContext().getPackageName() + "&channelcode=" + ChannelUtil.getChannelName(ContextWrapper.getContext()) +
                "&mac=" + mac + "&dnum=" + dnum + "&uid=" + generateUid();
    }

    public String generateUid() {
        // Masking with Long.MAX_VALUE clears the sign bit so the text is never negative; for
        // example, a draw of -5 becomes 9223372036854775803.
        uidTime = Long.toString(UID_RANDOM.nextLong() & Long.MAX_VALUE);
        return uidTime;
    }

    public void post(SignUpMessage signUpMessage) {
        // LiveData setValue must run on the main thread; the polling callbacks reach it there
        // through observeOn.
        mLoginObservable.setValue(signUpMessage);
    }

    /**
     * The LiveData message always has needBack true, while the EventBus copy carries the caller's
     * value.
     */
    public void logout(boolean needBack) {
        UserService.getInstance().logout();
        post(new SignUpMessage(SignUpMessage.LOGOUT));
        EventBus.getDefault().post(new SignUpMessage(SignUpMessage.LOGOUT, needBack));
    }

    public void loginSuccess() {
        post(new SignUpMessage(SignUpMessage.LOGIN_SUCCESS));
        EventBus.getDefault().post(new SignUpMessage(SignUpMessage.LOGIN_SUCCESS));
    }

    public MutableLiveData<Bitmap> getBitmapObservable() {
        return bitmapObservable;
    }

    public MutableLiveData<SignUpMessage> getLoginObservable() {
        return mLoginObservable;
    }

    public MutableLiveData<ResourceModel> getBgResourceObservable() {
        return bgResourceObservable;
    }

    public MutableLiveData<ResourceModel> getHintResource() {
        return hintResource;
    }

    public MutableLiveData<ResourceModel> getAgreementResource() {
        return agreementResource;
    }

    /**
     * Returns 0 until the repository has put a value into intervalObservable.
     */
    public int getInterval() {
        return intervalObservable.getValue() == null ? 0 : intervalObservable.getValue();
    }

    public void loopLoginState() {
        if (needLoop && !isLogin) {
            EduApi.loopLoginInfo(uidTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<>(new BaseApiListener<BaseEntity<User>>() {
                        @Override
                        public void onApiSuccess(BaseEntity<User> baseEntity) {
                            // Checked again because the answer can arrive after stopLoop, or after
                            // another poll has already logged in. Such a response is dropped
                            // without scheduling another poll.
                            if (!needLoop || isLogin) {
                                return;
                            }
                            User user = baseEntity.getData();
                            if (user == null) {
                                // A response without a user schedules another poll 2000 ms later.
                                mHandler.sendEmptyMessageDelayed(LOOP, 2000);
                            } else {
                                // Set first so that any poll already in flight is ignored when it
                                // returns.
                                isLogin = true;
                                UserService.getInstance().modifyUser(user);
                                if (mOnLoginSuccess != null) {
                                    // The listener is called twice: here with true, and again with
                                    // false once LoginUtil.login5 calls back.
                                    mOnLoginSuccess.onSuccess(true, user);
                                }
                                LoginUtil.login5(loginBean -> {
                                    if (mOnLoginSuccess != null) {
                                        mOnLoginSuccess.onSuccess(false, user);
                                    }
                                });
                                MobAnalyze.INSTANCE.onLogin(new AssociationRegistration(user.getUserId(),
                                        user.getNickname(), user.getHeadImage(), "shafa"));
                                loginSuccess();
                                SharedPreferencesUtils.putInt("boot_window_show_count_key", 100);
                            }
                        }

                        @Override
                        public void onApiFailed(ApiException e) {
                            if (!needLoop || isLogin) {
                                return;
                            }
                            mHandler.sendEmptyMessageDelayed(LOOP, 2000);
                            // A failure both retries and posts null, so observers of
                            // getLoginObservable must accept a null message.
                            post(null);
                        }
                    }));
        }
    }

    public void huaweiLogin(String authCode, HuaweiLoginCallback huaweiLoginCallback) {
        EduApi.loginByAuthCode(authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new BaseApiListener<BaseEntity<User>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<User> baseEntity) {
                        User user = baseEntity.getData();
                        boolean isUpdate = false;
                        // isUpdate is true only for a non-null user whose isSysUser is "1". The
                        // callback is still called in the other cases, possibly with a null user.
                        if (user != null && "1".equals(user.getIsSysUser())) {
                            // 升级为系统用户
                            isUpdate = true;
                            SharedPreferencesUtils.putInt("boot_window_show_count_key", 100);
                        }
                        huaweiLoginCallback.feedback(isUpdate, user);
                    }

                    @Override
                    public void onApiFailed(ApiException e) {
                        // On failure the callback is not called; instead the progress dialog is
                        // closed and a toast is shown.
                        DialogUtil.cancelProgressDialog();
                        ShowToastUtil.showToast(ContextWrapper.getContext(), "登录信息获取失败,请重试!", Toast.LENGTH_LONG);
                    }
                }));
    }


    public interface HuaweiLoginCallback {
        void feedback(boolean isUpdate, User user);
    }

    public interface IOnLoginSuccess {
        void onSuccess(boolean fromJnfo, User user);
    }

    public void stopLoop() {
        // Messages already queued on mHandler still run loopLoginState, which then does nothing.
        needLoop = false;
    }

    public void resetLoop() {
        // Also clears isLogin, so polling can start again after an earlier success.
        needLoop = true;
        isLogin = false;
    }
}
