// Stand-in for the third-party sign-in module that the app loads by name (EduApp.getThirdLogin) and that the tree
// doesn't hold: a sign-in service is not rebuilt, so it signs nobody in. Each sign-in is refused on the main looper,
// as an answer from a sign-in page would come, with no user.
package com.lorvirel.edu.lexue.frontend.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorvirel.edu.lexue.frontend.utils.ILogin;

public class Login implements ILogin {
    private IThirdLoginCallback<Object> callback;

    @Override
    public void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onThirdLoginSuccess(false, null);
        });
    }

    @Override
    public String loginName() {
        return "第三方账号登录";
    }

    @Override
    public void cancelAuth(Activity activity) {
        // nobody was authorised
    }

    @Override
    public void setLoginCallback(IThirdLoginCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no sign-in page was opened
    }
}
