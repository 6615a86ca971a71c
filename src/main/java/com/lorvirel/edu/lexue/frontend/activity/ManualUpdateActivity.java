/*
 * Runs a manual app update screen: the presenter fetches update info into showUpdateInfo, reports
 * download progress through refreshProgress, and then installs. One button serves for download,
 * redownload and install, and its current label picks the mode. mIsDownloading blocks repeat
 * downloads and makes back ask for confirmation. The install outcome arrives as an
 * InstalledResultEvent on the main thread. It is delivered only between EventBus registration in
 * onCreate and unregistration in onDestroy.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.event.InstalledResultEvent;
import com.lorvirel.edu.lexue.frontend.models.UpdateModel;
import com.lorvirel.edu.lexue.frontend.presenter.ManualUpdatePresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_manual_update)
public class ManualUpdateActivity extends BaseActivity<ManualUpdateView, ManualUpdatePresenter> implements View.OnClickListener, ManualUpdateView {
    private static final String UMENG_TAG = "ManualUpdateActivity";
    @ViewInject(R.id.new_vertion_tv)
    private TextView mNewVersionView;
    @ViewInject(R.id.content_tv)
    private TextView mContentView;
    @ViewInject(R.id.old_vertion_tv)
    private TextView mOldVersionView;
    @ViewInject(R.id.progressbar_layout)
    private ViewGroup mProgressbarLayout;
    @ViewInject(R.id.progressbar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.update_btn)
    private Button mUpdateBtton;

    @ViewInject(R.id.tv_download_hint)
    private TextView mDownloadHint;

    /**
     * True from the start of a download until downloadSuccess or downloadFailure.
     */
    private boolean mIsDownloading = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);
        // Starts with no progress bar, button or new-version line; showUpdateInfo reveals them
        // once the presenter answers.
        mProgressbarLayout.setVisibility(View.GONE);
        mUpdateBtton.setVisibility(View.INVISIBLE);
        mNewVersionView.setVisibility(View.INVISIBLE);
        mOldVersionView.setText(getString(R.string.vertion_cur_num_text, GlobalMethod.getVersionName(ManualUpdateActivity.this)));
        mUpdateBtton.setOnClickListener(this);
        mPresenter.start();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public ManualUpdatePresenter initPresenter() {
        return new ManualUpdatePresenter(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_btn:
                // The label decides the mode. After downloadSuccess it reads btn_install and a
                // click installs; any other label, initial or btn_redownload, starts a download
                // unless one is running. Example: after a failed download the label is
                // btn_redownload, so the click downloads again.
                if (mUpdateBtton.getText().equals(getString(R.string.btn_install))) {
                    mUpdateBtton.setVisibility(View.INVISIBLE);
                    mProgressBar.setIndeterminate(true);
                    mDownloadHint.setText(R.string.vertion_installing_text);
                    mPresenter.installUpdateApp();
                } else {
                    if (!mIsDownloading) {
                        mIsDownloading = true;
                        mDownloadHint.setText(R.string.vertion_downloading_text);
                        mUpdateBtton.setVisibility(View.INVISIBLE);
                        mProgressBar.setIndeterminate(false);
                        mProgressbarLayout.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                        mPresenter.download();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While a download runs, back only opens a confirmation dialog, and confirming deletes the
        // downloaded file and finishes. Once the download has ended, back leaves normally.
        if (mIsDownloading) {
            DialogUtil.showCommonDialog(ManualUpdateActivity.this, getString(R.string.is_exit_download), "确 定",
                    true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.deleteDownloadFile();
                            dialog.cancel();
                            finish();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(ManualUpdateActivity.this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void showUpdateInfo(UpdateModel updateModel) {
        // An update is shown only if the model has a non-empty cdnaddress; otherwise the screen
        // shows the no-update text. Both branches rewrite the current version line.
        if (updateModel != null && !TextUtils.isEmpty(updateModel.cdnaddress)) {
            mProgressbarLayout.setVisibility(View.GONE);
            mUpdateBtton.setVisibility(View.VISIBLE);
            mNewVersionView.setVisibility(View.VISIBLE);
            mNewVersionView.setText(getString(R.string.vertion_new_num_text, updateModel.versionName));
            mOldVersionView.setText(getString(R.string.vertion_cur_num_text, GlobalMethod.getVersionName(ManualUpdateActivity.this)));
            mContentView.setText(R.string.vertion_update_content_text);
        } else {
            mProgressbarLayout.setVisibility(View.GONE);
            mUpdateBtton.setVisibility(View.INVISIBLE);
            mNewVersionView.setVisibility(View.INVISIBLE);
            mOldVersionView.setText(getString(R.string.vertion_cur_num_text, GlobalMethod.getVersionName(ManualUpdateActivity.this)));
            mContentView.setText(R.string.vertion_content_text);
        }
    }

    @Override
    public void refreshProgress(long progress, long total) {
        // Both longs are narrowed to int, and values up to Integer.MAX_VALUE pass unchanged.
        // Example: progress 512 of total 2048 fills a quarter of the bar.
        mProgressBar.setMax((int) total);
        mProgressBar.setProgress((int) progress);
    }

    @Override
    public void downloadSuccess() {
        mIsDownloading = false;
        mProgressBar.setIndeterminate(true);
        mDownloadHint.setText(R.string.vertion_installing_text);
        mUpdateBtton.setText(R.string.btn_install);
    }

    @Override
    public void downloadFailure() {
        mIsDownloading = false;
        mUpdateBtton.setText(R.string.btn_redownload);
        mUpdateBtton.setVisibility(View.VISIBLE);
        mUpdateBtton.requestFocus();
        mDownloadHint.setText(R.string.download_failure);
        GlobalMethod.showToast(getApplicationContext(), R.string.download_failure);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstalledResult(InstalledResultEvent event) {
        // Events for other packages are ignored. Success closes the screen; failure brings the
        // button back, still labeled for install, so the user can try again.
        if (TextUtils.equals(event.packageName, mPresenter.getAppPackageName())) {
            if (event.isSuuceed) {
                finish();
            } else {
                GlobalMethod.showToast(getApplicationContext(), R.string.install_failure);
                mDownloadHint.setText(R.string.install_failure);
                mProgressBar.setIndeterminate(false);
                mUpdateBtton.setVisibility(View.VISIBLE);
                mUpdateBtton.requestFocus();
            }
        }
    }
}
