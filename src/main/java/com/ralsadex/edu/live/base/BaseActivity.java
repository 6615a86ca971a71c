/*
 * Common base for activities: it creates the loading dialog, stores the application context
 * through Aapplication.setContext, and reports resume and pause to UserDataCollection. The isStop
 * flag is set after onStop or onSaveInstanceState and cleared in onStart, and showLoadingDialog
 * checks it before showing. Helpers start activities with CLEAR_TOP, open MyCourseActivity with
 * type and content extras, and show a re-login dialog.
 */
package com.ralsadex.edu.live.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.ui.MyCourseActivity;
import com.ralsadex.edu.live.widget.LoadingDialog;
import com.ralsadex.edu.live.widget.LoginFailedDialog;
import com.ralsadex.edu.live.widget.NaviBar;
import com.ralsadex.userdatacollection.UserDataCollection;

public class BaseActivity extends Activity {
    /**
     * Created in onCreate, so the show and cancel methods work only after onCreate has run.
     */
    protected LoadingDialog mLoadingDialog;
    protected NaviBar mNaviBar;
    public static final String TAG = "BaseActivity";

    /**
     * True from onStop or onSaveInstanceState until the next onStart.
     */
    protected boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        Aapplication.setContext(this.getApplicationContext());

    }

    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserDataCollection.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UserDataCollection.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set here as well, so showLoadingDialog stops showing once state has been saved, even if
        // onStop has not run yet.
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * set Navi Bar title and user name
     */
    public void setNaviBar(int type, String account, String title, String btn, View.OnClickListener listener) {
        // Does nothing while mNaviBar is null; only the title and the account are applied to the
        // bar.
        if (mNaviBar == null) {
            return;
        }
        mNaviBar.setTitle(title);
        mNaviBar.setUserName(account);

    }

    /**
     * open activity
     *
     * @param pClass Activity class
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        openActivity(pBundle, intent);
    }

    /**
     * open activity with the given intent, clearing the activities above it
     */
    private void openActivity(Bundle pBundle, Intent intent) {

        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished and the intent goes to that instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * jump to my course activity
     */
    public void toMyCourseActivity(int type, String content) {
        Bundle extras = new Bundle();
        extras.putInt("key_type", type);
        // key_content is left out when it is null, so the receiving activity finds it absent.
        if (content != null)
            extras.putString("key_content", content);
        openActivity(MyCourseActivity.class, extras);
    }

    public void refresh() {

    }

    /**
     * show the loading dialog unless the activity is stopped
     */
    public void showLoadingDialog() {
        if (!isStop)
            mLoadingDialog.show();
    }

    /**
     * cancel loading dialog
     */
    public void cancelLoadingDialog() {
        // Cancels only while the dialog is showing, so repeated calls do nothing.
        if (mLoadingDialog.isShowing())
            mLoadingDialog.cancel();
    }

    /**
     * show Relogin dialog
     */
    public void showReloginDialog(int errorCode, LoginFailedDialog.OnOkListener l) {
        String reLoginTip = getString(R.string.login_failed);
        // Error code 1 gets the login_failed text; any other code gets login_failed_data_error.
        if (errorCode != 1) {
            reLoginTip = getString(R.string.login_failed_data_error);
        }
        // A new dialog is built on each call.
        LoginFailedDialog mLoginDialog = new LoginFailedDialog(this, reLoginTip);
        mLoginDialog.setOnOkListener(l);
        mLoginDialog.show();
    }

}
