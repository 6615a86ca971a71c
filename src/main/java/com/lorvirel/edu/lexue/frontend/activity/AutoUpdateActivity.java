/*
 * Shows the text of a pending app update and lets the user install it now or later. The
 * UpdateModel arrives as a Parcelable extra and is required; without it the screen closes at once.
 * Installing first sets permissions on the downloaded package. It then either broadcasts an
 * install request, when a dedicated installer service package is present, or opens the system
 * package installer. A successful hand-off closes the screen; a failed one leaves it open with a
 * data_error toast.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.UpdateModel;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.io.File;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_auto_update)
public class AutoUpdateActivity extends BaseActivity implements View.OnClickListener{
    private static final String UMENG_TAG = "AutoUpdateActivity";

    @ViewInject(R.id.content_tv)
    private TextView mContentView;
    @ViewInject(R.id.btn1)
    private Button mInstallButton;
    @ViewInject(R.id.btn2)
    private Button mLaterButton;

    private UpdateModel mUpdateModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageFlag(UMENG_TAG);

        mInstallButton.setOnClickListener(this);
        mLaterButton.setOnClickListener(this);

        mUpdateModel = getIntent().getParcelableExtra("updateModel");
        if(mUpdateModel!=null){
            // The update_content format string is filled with updteContent and parsed as HTML, so
            // markup in the update text is rendered.
            mContentView.setText(Html.fromHtml(getString(R.string.update_content,mUpdateModel.updteContent)));
        }else{
            LogUtil.e("update model is null !!!!");
            finish();
        }
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn1:
                // On failure the screen stays open, so the user can retry or choose later.
                boolean result = installUpdateApp();
                if(result) {
                    finish();
                } else {
                    GlobalMethod.showToast(getApplicationContext(), R.string.data_error);
                }
                break;
            case R.id.btn2:
                finish();
                break;
            default:
                break;
        }
    }

    private boolean installUpdateApp() {
        boolean result = false;
        // Returns false for a null model or an empty path, for a file that does not exist, or when
        // starting the install throws.
        if (mUpdateModel != null && !TextUtils.isEmpty(mUpdateModel.saveFilePath)) {
            File file = new File(mUpdateModel.saveFilePath);
            // Permissions are set before the existence check. 644 makes the package readable by
            // every user, and 755 lets others traverse its directory, which an installer running
            // under another uid needs.
            GlobalMethod.chmodPath("644", file.getPath());
            GlobalMethod.chmodPath("755", file.getParent());
            if (file.exists()) {
                LogUtil.i(" installUpdateApp...开始启动安装....App path=" + file.getPath());
                try {
                    // 系统装有该安装服务时通过广播安装，否则调用系统安装界面
                    if (GlobalMethod.isInstalledApp(getApplicationContext(), "com.ralsadex.packageinstaller.service")) {
                        Intent intent = new Intent("android.intent.action.APPSTORE_INSTALL_APK");

                        intent.putExtra("appid", mUpdateModel.appid);
                        intent.putExtra("PackageName", mUpdateModel.packagename);
                        intent.putExtra("appver", mUpdateModel.versionName);
                        intent.putExtra("currentClassName", "桌面");
                        intent.putExtra("Fileurl", file.getPath());
                        intent.putExtra("isDownload", false);
                        // The broadcast counts as success as soon as it is sent; the outcome of
                        // the install is not reported back here.
                        sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task; the data is
                        // a plain file Uri with the APK MIME type.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                    result = true;
                } catch (Exception e) {
                    // Any failure to start, such as no Activity handling the Intent, is logged and
                    // result stays false.
                    LogUtil.e(" installUpdateApp...安装失败！启动安装时出错...有可能是系统不支持第三方安装 " + e.getMessage());
                }
            } else {
                LogUtil.e(" installUpdateApp...安装失败！apk文件不存在！！！！");
            }
        }
        return result;
    }
}
