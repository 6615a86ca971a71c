/*
 * Passes an order to KeepMonthPayActivity and turns the result into a toast and a PayResultEvent.
 * onCreate reads the OrderModel extra, builds the pay extras and starts the pay page for a result
 * with request code 0. If there is no OrderModel, nothing is started. onActivityResult maps the
 * returned state to success or failure, posts the event with the same order and finishes. The
 * activity sets no layout of its own.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.UrlConfig;
import com.lorvirel.edu.tvplayer.ActivityManager;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class KeepMonthResultActivity extends Activity {
    private OrderModel orderModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with close in onDestroy, so this instance stays registered with ActivityManager
        // only while it is alive.
        ActivityManager.getInstance().open(this);
        orderModel = (OrderModel) getIntent().getSerializableExtra("OrderModel");
        if (orderModel != null) {
            Intent intent = new Intent(this, KeepMonthPayActivity.class);
            intent.putExtra("productName", orderModel.getEntityName()); // 产品名字,比如超前点播
            intent.putExtra("productCount", "1"); // 产品数量
            try {
                // The price becomes whole cents. The value is turned into text, parsed as a float,
                // multiplied by 100 and truncated, so 12.5 gives "1250". Any exception while
                // parsing sends "0" instead.
                intent.putExtra("productPrice", (int) (Float.valueOf(orderModel.getPrice() + "") * 100) + ""); // 产品价格 ，单位：分
            } catch (Exception e) {
                intent.putExtra("productPrice", 0 + ""); // 产品价格 ，单位：分
            }
            // The millisecond time and a random value from 0 to 9998 are added as numbers before
            // the text conversion. For example, 1000 and 42 give "1042", not a joined string.
            intent.putExtra("appSerialNo", System.currentTimeMillis() + new Random().nextInt(9999) + ""); // 对接的应用编码
            intent.putExtra("appPayKey", "999"); // 对接的应用密钥
            intent.putExtra("noticeUrl", UrlConfig.INSTANCE.getMOSS_URL() + "/api/lexue/neworder/huanReturnPay"); // 支付成功后异步通知接口，应用对接的服务器接口地址
            intent.putExtra("huan", 1);
            intent.putExtra("orderNum", orderModel.getOrderNum());
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with RESULT_OK is handled. The pay page returns state 0 on back, which is
        // reported as a failure.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            int state = data.getIntExtra("state", 0);
            if (state == 0) {
                LogUtil.d("开通失败");
                GlobalMethod.showToast(ContextWrapper.getContext(), "开通失败");
            } else {
                LogUtil.d("开通成功");
                GlobalMethod.showToast(ContextWrapper.getContext(), "开通成功");
            }
            // The event's flag is true for any non-zero state, and the event carries the order
            // read in onCreate.
            EventBus.getDefault().post(new PayResultEvent(state != 0, "", orderModel));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().close(this);
    }
}
