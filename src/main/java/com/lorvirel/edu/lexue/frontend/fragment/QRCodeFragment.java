/*
 * Shows a scan-to-pay QR code for an order and checks its payment status. newInstance puts the pay
 * method and the order into the arguments, and onViewCreated hands that whole bundle to the
 * presenter. The presenter calls back fillQRCodeView with the code data and queryStatusResult with
 * each status result; the confirm button also triggers a status query. On success the fragment
 * posts a PayResultEvent, records analytics, may report a task chosen by price, and finishes the
 * host activity.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovio.chusercenter.taskmonitor.tool.TasksDataDeliver;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeStatusModel;
import com.lorvirel.edu.lexue.frontend.presenter.QRCodePresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.QRCodeUtil;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_qrcode_pay)
public class QRCodeFragment extends BaseFragment<QRCodeView, QRCodePresenter> implements
        QRCodeView, View.OnClickListener {

    @ViewInject(R.id.qrcode_images)
    private ImageView mQRCodeImage;
    @ViewInject(R.id.iv_pay_hint_pic)
    private ImageView mHintImage;
    @ViewInject(R.id.btn_confirm)
    private Button mConfirmBtn;
    @ViewInject(R.id.loading_layout)
    private ViewGroup mLoadingLayout;
    @ViewInject(R.id.tv_price)
    private TextView mPriceText;
    @ViewInject(R.id.tv_shell_order_num)
    private TextView mOrderNumText;

    private TasksDataDeliver mCHTasksDeliver;

    /**
     * The whole bundle goes to the presenter in onViewCreated, so "payMethod" and "orderInfo" are
     * the keys it has to read.
     */
    public static QRCodeFragment newInstance(String payMethod, OrderModel orderModel) {

        Bundle bundle = new Bundle();
        bundle.putString("payMethod", payMethod);
        bundle.putSerializable("orderInfo", orderModel);
        QRCodeFragment instance = new QRCodeFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onCreated(getArguments());
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    public QRCodePresenter initPresenter() {
        return new QRCodePresenter(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // A manual check passes false as isRotation, so an unpaid status shows its toast
                // here; calls that pass true stay silent.
                mPresenter.queryOrderStatus(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // The null check makes loading calls that arrive without an injected view do nothing
        // instead of throwing.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConfirmBtn() {
        if (mConfirmBtn != null) {
            mConfirmBtn.setVisibility(View.VISIBLE);
            // requestFocus moves focus onto the button as soon as it appears, so key navigation
            // starts on it.
            mConfirmBtn.requestFocus();
        }
    }

    @Override
    public void fillQRCodeView(final QRCodeModel qrCodeInfo, final OrderModel orderModel) {
        mOrderNumText.setText(Html.fromHtml(getString(R.string.qr_code_order_num, orderModel.orderNum)));
        String price = GlobalMethod.subZeroAndDot(String.valueOf(orderModel.price));
        mPriceText.setText(Html.fromHtml(getString(R.string.pay_price, price)));
        // The code type picks the branch. "ALIPAY", and any type other than "WXPAY", load the code
        // string as an image through BitmapHelp with a placeholder, while "WXPAY" draws the code
        // locally. The hint picture is switched to match.
        if (TextUtils.equals("ALIPAY", qrCodeInfo.type)) {
            mHintImage.setBackgroundResource(R.drawable.ali_qr_code_hint);
            BitmapHelp.loader().load(getActivity(), qrCodeInfo.qrcode, R.drawable.c_jiazai1, R.drawable.c_jiazai1, mQRCodeImage);
        } else if (TextUtils.equals("WXPAY", qrCodeInfo.type)) {
            mHintImage.setBackgroundResource(R.drawable.wx_qr_code_hint);
            // Posting to the image view runs the work on a later UI pass, when the view has
            // normally been laid out. That way getWidth returns the measured size used for the
            // generated code rather than 0.
            mQRCodeImage.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_kuang_wechat);
                        Bitmap qrCodeBitmap = QRCodeUtil.createLogoCode(qrCodeInfo.qrcode, logoBitmap, mQRCodeImage.getWidth());
                        mQRCodeImage.setImageBitmap(qrCodeBitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            mHintImage.setBackgroundResource(R.drawable.union_qr_code_hint);
            // This fallback path URL-decodes the code string before loading it; the ALIPAY path
            // loads it as received.
            BitmapHelp.loader().load(getActivity(), URLDecoder.decode(qrCodeInfo.qrcode), R.drawable.c_jiazai1, R.drawable.c_jiazai1, mQRCodeImage);
        }
    }

    @Override
    public boolean queryStatusResult(QRCodeStatusModel result, boolean isRotation) {
        if (result != null) {
            if (TextUtils.equals("0005", result.payStatus)) {//0005 支付系统异常
                GlobalMethod.showToast(getActivity().getApplicationContext(), R.string.error_pay);
                return true;
            } else if (TextUtils.equals("0000", result.payStatus)) { //0000 支付成功
                // Uses the order held by the presenter, not anything carried in the status result.
                paySuccess(mPresenter.mOrderModel);
                return true;
            } else if (TextUtils.equals("0004", result.payStatus)) { //0004 订单已失效
                GlobalMethod.showToast(getActivity().getApplicationContext(), R.string.pay_order_invalid);
                return true;
            } else if (TextUtils.equals("0001", result.payStatus)) {//0001 订单不存在
                GlobalMethod.showToast(getActivity().getApplicationContext(), R.string.pay_order_not_exist);
                return true;
            } else if (TextUtils.equals("0003", result.payStatus)) { //0003 支付中
                return false;
            } else if (TextUtils.equals("0002", result.payStatus)) { //0002 未支付
                if (!isRotation) {
                    GlobalMethod.showToast(getActivity().getApplicationContext(), R.string.pay_order_no_scan);
                }
                return false;
            }
        }
        return false;
    }

    private void paySuccess(OrderModel orderModel) {
        EventBus.getDefault().post(new PayResultEvent(true, orderModel.payType, orderModel));
        GlobalMethod.showToast(getActivity().getApplicationContext(), R.string.success_pay);

	    /* 友盟自定义统计 */
        UmengUtil.customEvent(getActivity(), "buyNumber", new String[]{"name",orderModel.buyName,"price",String.valueOf(orderModel.price)});
        // This call also passes the price cast to int as the event's value, which drops the
        // fraction, so 49.9 becomes 49.
        UmengUtil.customEvent(getActivity(), "BuyPrice", (int) orderModel.price, new String[]{"name",orderModel.buyName,"price",String.valueOf(orderModel.price)});

        uploadCHTask(orderModel.price);
        // The host activity finishes right after success, with no delay like the animation used in
        // ShellPayFragment.
        getActivity().finish();
    }

    /**
     * Maps the paid price to a task code, but only when ChannelUtil.isCHChannel accepts the app.
     * Thresholds are checked from the highest down: 120 gives "lxrw0004", 30 gives "lxrw0002", and
     * anything under 30 leaves the code empty and sends nothing. The deliverer is created on first
     * use and kept in mCHTasksDeliver for later calls.
     */
    private void uploadCHTask(float price) {
        if(ChannelUtil.isCHChannel(EduApp.getInstance())){
            String actionCode = "";
            if(price >= 200){
                actionCode = "lxrw0005";
            }else if(price >= 100){
                actionCode = "lxrw0004";
            }else if(price >= 50){
                actionCode = "lxrw0003";
            }else if(price >= 30){
                actionCode = "lxrw0002";
            }
            if(!TextUtils.isEmpty(actionCode)){
                if(mCHTasksDeliver == null){
                    mCHTasksDeliver = new TasksDataDeliver(EduApp.getInstance());
                }
                mCHTasksDeliver.deliverTasksSchedule(actionCode, 1, EduApp.getInstance().getPackageName(), "Version:"+ GlobalMethod.getVersionName(EduApp.getInstance()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
