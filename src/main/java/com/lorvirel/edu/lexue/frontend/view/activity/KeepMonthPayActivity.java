/*
 * Hosts a HuanPayView payment page for a continuous-pay order. initView takes the view from the
 * layout. pay() then fills a PayInfo from the extras that KeepMonthResultActivity puts in the
 * intent, adds the user token and fixed values, and loads it. Back or escape closes the page with
 * state 0 in the result.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityOttPayBinding;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;

import tv.huan.huanpay4.HuanPayView;
import tv.huan.huanpay4.been.PayInfo;

public class KeepMonthPayActivity extends BaseActivity {
    private ActivityOttPayBinding binding;
    HuanPayView webView;

    @Override
    protected int getContentId() {
        return R.layout.activity_ott_pay;
    }

    @Override
    protected String getPageName() {

        return null;
    }

    @Override
    public boolean needUploadPage() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        binding = (ActivityOttPayBinding) getDataBinding();
        webView = binding.payHuanView;
        pay();
    }

    private void pay() {
        // The same token fills both huanUserId and huanUserToken below.
        String token = UserService.getInstance().getUserToken();
        PayInfo payInfo = new PayInfo();
        Intent intent = getIntent();
        payInfo.appSerialNo = intent.getStringExtra("appSerialNo");// 对接的应用编码
        payInfo.appPayKey = intent.getStringExtra("appPayKey");// 对接的应用密钥
        payInfo.productName = intent.getStringExtra("productName");// 产品名字,比如超前点播
        payInfo.productCount = intent.getStringExtra("productCount"); // 产品数量
        payInfo.productPrice = intent.getStringExtra("productPrice");// 产品价格 ，单位：分
        payInfo.noticeUrl = intent.getStringExtra("noticeUrl");// 支付成功后异步通知接口，应用对接的服务器接口地址
        payInfo.huanUserId = token;// 唯一标识用户id
        payInfo.huanUserToken = token;
        payInfo.signType = "md5";
        payInfo.isContinuous = 1;
        String orderNum = intent.getStringExtra("orderNum");
        // The order number from the intent travels in extension, followed by a fixed suffix.
        payInfo.extension = orderNum + "@UNIONPAY";
        payInfo.validateType = "HUANTEST";
        payInfo.termUnitParam = "Hisense+Vision-TV";
        payInfo.accountID = "HUANTEST000000";
        payInfo.validateParam = "HUANTEST000000";
        webView.load(this, payInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This handler reports only state 0, which KeepMonthResultActivity shows as a failure, and
        // it consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            Intent data = new Intent();
            data.putExtra("state", 0);
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
