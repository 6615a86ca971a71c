/*
 * Runs the login page: a QR code login that is confirmed by polling, plus an optional third-party
 * login taken from ContextWrapper.getThirdLogin. initView reads the target route and asks
 * LoginEventBus for the background, hint and agreement resources, observing each one. It also
 * draws the QR code, registers the success callback and starts polling for the login state. The
 * polling path routes to nav_action, when one is given, before it finishes. onActivityResult
 * forwards results to the third-party login, and onDestroy stops polling and drops the callback.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityLoginBinding;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.report.MobAnalyze;
import com.lorvirel.edu.lexue.frontend.report.bean.AssociationRegistration;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.ILogin;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;
import com.lorvirel.edu.lexue.frontend.utils.ResourceTypeUtils;
import com.lorvirel.edu.lexue.frontend.utils.ShowToastUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    private String qrcodeUrl = "";
    private ILogin mLogin;
    private ActivityLoginBinding mBinding;
    @Nullable
    private String mNavAction = "";
    private LoginEventBus loginEventBus;

    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getPageName() {
        return "登录页";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Log.d("====wk====","initView: ========登录界面===");
        getNavAction();

        mBinding = (ActivityLoginBinding) getDataBinding();
        this.setupToolbar(
                getString(R.string.title_login),
                true);
        loginEventBus = ContextWrapper.getLoginEventBus();
        loginEventBus.getLoginBg(getLifecycle());
        loginEventBus.getLoginHint(getLifecycle());
        loginEventBus.getLoginAgreement(getLifecycle());
        mLogin = ContextWrapper.getThirdLogin();

        // The URL is kept so that a failed third-party login can redraw the code with thirdUserId
        // appended.
        qrcodeUrl = loginEventBus.generateLoginUrl("0");
        generateLoginCode(qrcodeUrl);

        // A null background falls back to the bundled login image.
        loginEventBus.getBgResourceObservable().observe(this, (ResourceModel bg) -> {
            if (bg == null) {
                mBinding.loginBgIv.setImageResource(R.drawable.ic_login_bg);
            } else {
                Log.d("===wk===","initView: =======bg===" + bg.getPoster());
                BitmapHelp.loader().load(ContextWrapper.getContext(), bg.getPoster(), R.drawable.shape_all_bg, R.drawable.shape_all_bg, mBinding.loginBgIv);
            }
        });

        loginEventBus.getHintResource().observe(this, (ResourceModel hint) -> {
            if (hint != null) {
                // Hint titles are parsed as HTML before display.
                mBinding.textTag.setText(Html.fromHtml(hint.title));
            }
        });

        loginEventBus.getAgreementResource().observe(this, (ResourceModel resource) -> {
            if (resource != null) {
                // The agreement is shown only when its type resolves to image or url, and every
                // other type does nothing.
                ResourceTypeUtils.checkResourceType(resource, new ResourceTypeUtils.IResourceTypeCallBack() {
                    @Override
                    public void image() {
                        showAgreement(resource);
                    }

                    @Override
                    public void media() {

                    }

                    @Override
                    public void vip() {
                    }

                    @Override
                    public void product() {
                    }

                    @Override
                    public void topic() {
                    }

                    @Override
                    public void url() {
                        showAgreement(resource);
                    }

                    @Override
                    public void error() {

                    }
                });
            }
        });

        // Polling stops on the first callback. While isSyncing is true, only a progress dialog
        // shows and the page stays open. A call with isSyncing false closes the dialog, routes to
        // mNavAction when it is set, and finishes.
        loginEventBus.setOnLoginSuccess((isSyncing, user) -> {
            loginEventBus.stopLoop();


            if (isSyncing) {
                DialogUtil.showProgressDialog(LoginActivity.this, "正在同步用户信息，请稍后...");
            } else {
                cancelLoadingDialog();
                if (null != mNavAction && !mNavAction.isEmpty()) {
                    NavHelper.router(LoginActivity.this, Uri.parse(mNavAction));
                }
                finish();
            }
        });

        loginEventBus.resetLoop();
        loginEventBus.loopLoginState();


        if (mLogin != null) {
            mBinding.thirdLoginBtn.setVisibility(View.VISIBLE);
            // On failure with a User, the QR code is redrawn with that user's token as thirdUserId
            // and the third-party button is hidden. On success with a User, the user is stored,
            // reported and passed to loginEventBus.loginSuccess before finishing. Results whose
            // data is not a User only close the dialog and, on failure, show the toast.
            mLogin.setLoginCallback((isSuccess, data) -> {
                cancelLoadingDialog();
                if (!isSuccess) {
                    ShowToastUtil.showToast(ContextWrapper.getContext(), "请使用微信扫描二维码进行账号登录及绑定！", Toast.LENGTH_LONG);
                    if (data instanceof User) {
                        mBinding.authSuccessLayout.setVisibility(View.VISIBLE);
                        generateLoginCode(qrcodeUrl + "&thirdUserId=" + ((User) data).getUserToken());
                        mBinding.thirdLoginBtn.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (data instanceof User) {
                        User user = (User) data;

                        UserService.getInstance().modifyUser(user);
                        MobAnalyze.INSTANCE.onLogin(new AssociationRegistration(user.getUserId(), user.getNickname(), user.getHeadImage(), "shafa"));
                        loginEventBus.loginSuccess();
                        finish();
                    }
                }
            });

            mBinding.thirdLoginBtn.setText(mLogin.loginName());
            mBinding.thirdLoginBtn.setOnClickListener((View view) -> {
                showLoading();
                mLogin.login(LoginActivity.this);
            });
            // Once this button gains focus, leftView stops taking focus.
            mBinding.thirdLoginBtn.setOnFocusChangeListener((View view, boolean hasFocus) -> {
                if (hasFocus) {
                    mBinding.leftView.setFocusable(false);
                }
            });
        } else {
            mBinding.thirdLoginBtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 生成二维码
     */
    private void generateLoginCode(String url) {
        // The bitmap stays null if generation throws, and the image already shown is then left
        // unchanged.
        Bitmap loginCode = null;
        try {
            loginCode = QRCodeUtil.createQRCode(url, 640);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loginCode != null) {
            mBinding.imgQrcode.setImageBitmap(loginCode);
        }
    }

    /**
     * 获取传入的跳转地址
     */
    private void getNavAction() {
        mNavAction = getIntent().getStringExtra("nav_action");
    }

    final void showAgreement(ResourceModel agreement) {
        // On the channel checked here, the agreement appears as a dialog where choice 0 closes the
        // login page. Otherwise an underlined button shows the agreement's title, takes focus from
        // leftView and routes to its newAction when clicked.
        if (ChannelUtil.isHisenseChannel(this)) {
            DialogUtil.showLoginAgreementDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == 0) {
                        LoginActivity.this.finish();
                    }
                }
            });
        } else {
            TextView agreementButton = mBinding.loginAgreementTv;
            agreementButton.setVisibility(View.VISIBLE);
            agreementButton.requestFocus();
            mBinding.leftView.setFocusable(false);
            agreementButton.setText(agreement.title);
            // setFlags replaces every paint flag, so anti-aliasing has to be switched back on in
            // the next line.
            agreementButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            agreementButton.getPaint().setAntiAlias(true);
            agreementButton.setOnClickListener(v -> {
                NavHelper.router(ContextWrapper.getContext(), Uri.parse(agreement.newAction));
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the third-party login only when one exists.
        if (mLogin != null) {
            mLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Any open dialog is closed first. Clearing the callback and stopping the loop are wrapped
        // so that an error there does not escape onDestroy.
        DialogUtil.cancelDialog();
        super.onDestroy();
        try {
            loginEventBus.setOnLoginSuccess(null);
            loginEventBus.stopLoop();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
