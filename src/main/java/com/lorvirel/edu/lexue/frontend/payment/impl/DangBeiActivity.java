/*
 * Launches the DangBei payment screen for the order passed under "OrderModel" and reports the
 * outcome as a DangBeiPayResultEvent on the default EventBus. onCreate reads the order, fills the
 * extras the payment activity expects and starts it with request code 0. onActivityResult then
 * turns that request's result into a success or failure event and finishes, so the activity lives
 * only for one payment.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import org.greenrobot.eventbus.EventBus;

public class DangBeiActivity extends Activity {

    /**
     * Set in onCreate from the launching intent and dereferenced without a check, so the caller
     * must supply an OrderModel extra.
     */
    public OrderModel mOrderModer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderModer = (OrderModel) getIntent().getSerializableExtra("OrderModel");
        Intent intent = new Intent();
        //调用方式
        intent.setClass(DangBeiActivity.this, DangBeiPayActivity.class);
        // The empty-string prefix forces string concatenation, so the order number and the random
        // suffix are joined as text rather than added.
        String pid = "" + mOrderModer.getOrderNum() + GlobalMethod.get5RandomNo();
        intent.putExtra("PID", pid);
        intent.putExtra("Pname", mOrderModer.getBuyName());
        // The price is passed as its string form.
        intent.putExtra("Pprice", String.valueOf(mOrderModer.getPrice()));
        intent.putExtra("Pdesc", mOrderModer.getBuyName());
        intent.putExtra("Pchannel", "乐学教育");
        //乐学订单号
        intent.putExtra("order", mOrderModer.getOrderNum() + GlobalMethod.get5RandomNo());
        //扩展字段，回传给乐学用于回调区分订单
        intent.putExtra("extra", mOrderModer.getOrderNum());
        //是否连续包月（默认填0），‘1’连续包月，‘0’单次购买
        intent.putExtra("isContract", "0");
        Log.i("ygxxxx", "PID:" + pid + "   Pname:" + mOrderModer.getBuyName() + "   Pprice:" + String.valueOf(mOrderModer.getPrice())
                + "   Pdesc:" + mOrderModer.getBuyName() + "   Pchannel:乐学教育   order:" + mOrderModer.getOrderNum());
        // The same order is also attached as a serializable extra under "OrderModel" for the
        // payment activity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("OrderModel", mOrderModer);
        intent.putExtras(bundle);
        // Request code 0 is the value onActivityResult matches on.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any other channel the result is dropped, no event is posted and the activity just
        // closes.
        if (!ChannelUtil.isDangBeiChannel(this)) {
            finish();
            return;
        }
        // With RESULT_OK the "back" extra decides the outcome: 1 posts success, any other value
        // posts failure.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            int request = data.getExtras().getInt("back");
            Log.i("ygxxx", request + ":::back");
            if (request == 1) {
                //返回成功
                EventBus.getDefault().post(new DangBeiPayResultEvent(true, "THIRD_PARTY"));
                finish();
            } else {
                EventBus.getDefault().post(new DangBeiPayResultEvent(false, "THIRD_PARTY"));
                finish();

            }
        } else if (requestCode == 0) {
            // Cancelled or other result codes for request 0 are reported as failure.
            EventBus.getDefault().post(new DangBeiPayResultEvent(false, "THIRD_PARTY"));
            finish();
        }
    }
}
