/*
 * Runs the personal page. On creation it makes sure the user is logged in, then fetches sign-in
 * status and reward and keeps them in mSigninModel. Cancelling login, getting a null user or a
 * login failure all lead to the view's not-logged-in state. signin sends one sign request at a
 * time. When it succeeds it starts a fresh status check and reports the outcome to the view.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Activity;
import android.content.Context;

import com.lorvirel.edu.lexue.frontend.activity.PersonalView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ResultBooleanModel;
import com.lorvirel.edu.lexue.frontend.models.SigninModel;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;

public class PersonalPresenter extends BasePresenter<PersonalView> {
    private Context mContext;
    /**
     * Last sign-in status from checkSignin. Null until a check succeeds, and set to null again in
     * detach.
     */
    private SigninModel mSigninModel;
    /**
     * True while a sign request is outstanding. Both callbacks reset it, so a later tap can try
     * again after either outcome.
     */
    private boolean mIsSignining = false;

    public PersonalPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
        mSigninModel = null;
    }


    /**
     * Only a non-null user leads to checkSignin. Cancelling routes through onFailured, so every
     * other outcome ends in userNoLogin.
     */
    public void onCreated(Activity activity) {
        LoginUtil.login(activity, false, new LoginUtil.LoginCallback() {
            @Override
            public void onCancelledLogin() {
                onFailured(null, null);
            }

            @Override
            public void onSuccessed(UserModel result) {
                if (result != null) {
                    checkSignin();
                } else {
                    onFailured(null, null);
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()) {
                    mView.userNoLogin();
                }
                return true;
            }
        });
    }

    private void checkSignin() {
        HttpApi.checkSign(hashCode(), EduApp.getInstance().getHuanId(), "1", new HttpHandler.HttpCallBack<SigninModel>() {
            @Override
            public void onSuccessed(SigninModel result) {
                // Stored even when null, which makes isSignin return false until a later check
                // succeeds.
                mSigninModel = result;
                if (mSigninModel != null && existsView()) {
                    mView.checkSigninFinish(mSigninModel.reward, mSigninModel.isSignin());
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                return true;
            }
        });
    }

    /**
     * False while no status is held, for example before the first check finishes or after detach.
     */
    public boolean isSignin() {
        return mSigninModel != null && mSigninModel.isSignin();
    }


    public void signin() {
        // Taps made while a request is pending are ignored instead of sending duplicate sign
        // requests.
        if (!mIsSignining) {
            mIsSignining = true;
            HttpApi.sign(hashCode(), EduApp.getInstance().getHuanId(), "1", new HttpHandler.HttpCallBack<ResultBooleanModel>() {
                @Override
                public void onStart() {
                    if (existsView()) {
                        mView.showLoading();
                    }
                }

                @Override
                public void onSuccessed(ResultBooleanModel result) {
                    mIsSignining = false;
                    // Starts a status refresh, whose own callback updates mSigninModel. The reward
                    // shown just below is whatever mSigninModel holds at this moment.
                    checkSignin();
                    if (existsView()) {
                        mView.hideLoading();
                        // If no status has been loaded yet, or the result is null, only the
                        // loading indicator is hidden and nothing is reported.
                        if (mSigninModel != null && result != null) {
                            mView.signinFinish(result.result, mSigninModel.reward);
                        }
                    }
                }

                @Override
                public boolean onFailured(Exception exception, String msg) {
                    mIsSignining = false;
                    if (existsView()) {
                        mView.hideLoading();
                    }
                    return false;
                }
            });
        }
    }

}
