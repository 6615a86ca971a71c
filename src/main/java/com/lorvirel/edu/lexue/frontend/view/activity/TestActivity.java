/*
 * A screen of test buttons. initView focuses the home button and runs a fixed query string through
 * parse, which logs each key and value. onClick maps each button id to one action: splitting a log
 * file, starting a log upload, sending a search intent, or opening a payment, category or home
 * screen. The layout is bound through the inherited data-binding path, and page-visit reporting is
 * switched off for this screen.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityTestLayout2Binding;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.huan.liblogupload.UploadLogUtil;
import tv.huan.liblogupload.util.SplitFile;

public class TestActivity extends BaseActivity {

    private ActivityTestLayout2Binding dataBinding;

    /**
     * 获取内容Id
     */
    @Override
    protected int getContentId() {
        return R.layout.activity_test_layout2;
    }

    /**
     * 初始化View
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The binding already exists at this point, because BaseActivity.onCreate sets the content
        // before it calls initView. The cast only holds while getContentId returns
        // activity_test_layout2.
        dataBinding = (ActivityTestLayout2Binding) getDataBinding();
        // This gives the home button the first focus, so key navigation starts there.
        dataBinding.testHome.requestFocus();

        String s = "http://www.baidu.com?cashAmt=0.01&chargingDegree=1&chargingDuration=-1&chargingId=-1&chargingName= &chargingPrice=0.01&devicecode=bBCBRLCOH" +
                "&mac=14:3D:F2:91:16:65&mlAmt=0.01&orderAppend={\"callback\":\"http://203.0.113.10/api/lexue/neworder/damaiReturinPay\",\"out_trade_no\":\"20191118103152288\"}" +
                "&orderId=100620191118103155005949739&orderStatus=2&orderTime=2019-11-18 10:31:55&payFreeml=0&payRealml=0.01&payTime=2019-11-18 10:32:15&payType=6" +
                "&productId=1&productName=小学&productType=1003&sn=DMD3A10H190508391&userId=5949739&userName=-";
        parse(s);
    }

    /**
     * Null or blank input returns at once. Otherwise the string is split on '&' and each piece is
     * split on '='. Pieces with a value are stored as key and value; pieces without one are stored
     * with a null value. For example, "chargingName= " gives key "chargingName" and value " ". A
     * piece "key=" gives only ["key"], because String.split drops trailing empty strings, so it
     * takes the null branch.
     */
    private void parse(String content) {
        if (content == null) return;
        content = content.trim();
        if (content.equals("")) return;
        String[] split = content.split("&");
        Map<String, String> params = new HashMap<>();
        for (String parts : split
        ) {
            // Only the text between the first and second '=' becomes the value; anything after a
            // second '=' in the same piece is not kept.
            String[] keyValue = parts.split("=");
            if (keyValue.length > 1) {
                LogUtil.d("zhtest === key :: " + keyValue[0]);
                LogUtil.d("zhtest === value :: " + keyValue[1]);

                params.put(keyValue[0], keyValue[1]);
            } else {
                LogUtil.d("zhtest === key :: " + keyValue[0]);
                String a = null;
                LogUtil.d("zhtest === value :: " + a);

                params.put(keyValue[0], null);
            }
        }
    }


    /**
     * The null name is never sent, because needUploadPage below returns false and BaseActivity
     * only reports page visits when that returns true.
     */
    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each case ends in a break, so one click runs exactly one action. Unknown ids do nothing.
        switch (v.getId()) {
            case R.id.split_log: {
                String fileName;
                // From API 21 up, the file is read from a folder named after the package on
                // external storage. Below that, it comes from the app's private files directory.
                if (Build.VERSION.SDK_INT >= 21) {
                    fileName = Environment.getExternalStorageDirectory().getPath() + "/" + getPackageName() + "/" + "com.lorvirel.edu.lexue.frontend_501500_CH-ZLS73GiH-DTV-00-MG_1572510904482";
                } else {
                    fileName = this.getFilesDir() + "/" + "com.lorvirel.edu.lexue.frontend_501500_CH-ZLS73GiH-DTV-00-MG_1572514918318.txt";
                }
                // An IOException from the split is printed and swallowed, so the screen stays
                // open.
                try {
                    new SplitFile(fileName, 60000L).spiltFile(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.test_log: {
                UploadLogUtil.INSTANCE.startUpload();

            }
            break;
            case R.id.test_search: {
                // This is an implicit intent resolved by action alone, with "B" as the search key.
                // If nothing handles the action, startActivity throws.
                Intent intent = new Intent();
                intent.setAction("com.lorvirel.edu.lexue.frontend.action.SEARCH");
                intent.putExtra("searchKey", "B");
                startActivity(intent);
            }
            break;
            case R.id.test_pay_single:
                goActivity(SingleBuyActivity.class);
                break;
            // This button and the preschool button open the same activity with no extras, so the
            // two behave the same.
            case R.id.test_pay_student:
                goActivity(PayTypeActivity.class);
                break;
            case R.id.test_pay_preschool:
                goActivity(PayTypeActivity.class);
                break;
            case R.id.test_classify_horizontal:
                goActivity(ClassifyActivity.class);
                break;
            case R.id.test_classify_vertical:
                goActivity(ClassifyActivity.class);
                break;
            case R.id.test_home:
                goActivity(HomePageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Returning false makes BaseActivity.onCreate skip uploadPage for this screen.
     */
    @Override
    public boolean needUploadPage() {
        return false;
    }
}
