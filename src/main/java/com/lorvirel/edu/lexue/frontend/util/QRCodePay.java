/*
 * Runs a QR-code payment. It requests a QR code and order for the selected package, shows the code
 * in a dialog, and checks the order's pay status until it is paid, timed out, failed or cancelled.
 * QRPay posts the order; for a fresh code it starts a background poll thread, then shows the
 * dialog. Each status query's reply reaches mHandler as a QueRen message. The fields isQuery,
 * time, isVisiblePay, qrCode and queryQrInfo are shared by the request callbacks, the poll thread
 * and the handler. isQuery false stops polling and drops replies. isVisiblePay true switches to
 * manual checking through the dialog's confirm button.
 */
package com.lorvirel.edu.lexue.frontend.util;

import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UpdateTagSingleton;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfoList;
import com.lorvirel.edu.lexue.frontend.bean.QrcodeInfo;
import com.lorvirel.edu.lexue.frontend.bean.QueryQrInfo;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;

/**
 * Description:二维码支付
 */
public class QRCodePay {
    /**
     * Created lazily by getInstance; the public constructor still allows separate instances.
     */
    private static QRCodePay instance = null;
    private String paymode;
    private PackageInfo mPackageInfo;
    /**
     * Null means no QR dialog; showQRCodeDialog builds and shows one only while this is null, and
     * the cancel paths reset it.
     */
    public Dialog qrDialog;
    private QrcodeInfo qrCode;
    private QueryQrInfo queryQrInfo;
    Activity mContext;
    /**
     * True when the server reports an order already under way, or after stopQuery gets a reply. It
     * shows the confirm button and makes the poll loop exit.
     */
    boolean isVisiblePay = false;
    public Button qrCodePayBut;
    private TextView qrHint;
    Handler handler;
    /**
     * Cleared by stopQuery to end the loop and ignore late replies; set again by startLunXun and
     * by the confirm button.
     */
    boolean isQuery = true;
    /**
     * Counts 5-second waits in the current poll. It is reset to 0 before each start, and the loop
     * stops at 36, about 180 seconds.
     */
    int time = 0;
    /**
     * Volatile, so a running loop sees when a newer thread has replaced it.
     */
    private volatile Thread pollThread;
    int useType = 0;// 2222為充值，3333為還款，其他為班級
    /**
     * These are message codes handled by mHandler; they differ from each other and from 5.
     */
    final int MESSAGE_FALID = -2000;
    final int QueRen = 10000;
    final int TIMEOUT = 20000;
    /**
     * Status values compared with qrCode.getStatus() and queryQrInfo.getQrcodeStatus().
     */
    String WAIT_SCAN_CODE = "WAIT_SCAN_CODE";
    String WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
    String TRADE_CLOSED = "TRADE_CLOSED";
    private final String ORDER_STATUS_CLOSE = "close";
    private final String ORDER_STATUS_OPEN = "open";

    private final String PAY_00 = "00";//支付成功
    private final String PAY_01 = "01";//未支付
    private final String PAY_02 = "02";//支付中
    private final String PAY_03 = "03";//支付超时


    /**
     * The first call creates the shared object; later calls return it with whatever state the last
     * payment flow left in its fields.
     */
    public static QRCodePay getInstance() {
        if (instance == null) {
            instance = new QRCodePay();
        }
        return instance;
    }

    public QRCodePay() {
    }

    /**
     * @Title QRPay
     * @Description 二维码支付
     * PackageInfoList mPackageInfoList:二维码支付的产品数据包
     */
    public void QRPay(final Activity context, final PackageInfoList mPackageInfoList, final int useType, Handler handler) {
        // Context, handler and useType are stored in fields, so a new call overwrites the previous
        // flow's values. The selected package is read from the list at getSelectPosition(), which
        // must be a valid index.
        this.mContext = context;
        this.handler = handler;
        this.useType = useType;
        String mHuanId = ConstantUtil.HUAN_ID;
        mPackageInfo = mPackageInfoList.getInfo().get(
                mPackageInfoList.getSelectPosition());
        RequestParams params = new RequestParams();
        params.addBodyParameter("huanId", mHuanId);
        // 2222 and 3333 both name the entity as the recharge title plus the package name and send
        // its pid; they differ only in buyType. Any other value orders a class by class key id and
        // class id.
        if (useType == 2222) {
            params.addBodyParameter("entityName", mContext.getString(R.string.title_recharge) + mPackageInfo.getPname());
            params.addBodyParameter("entityId", mPackageInfo.getPid());
            params.addBodyParameter("buyType", "recharge");
        } else if (useType == 3333) {
            params.addBodyParameter("entityName", mContext.getString(R.string.title_recharge) + mPackageInfo.getPname());
            params.addBodyParameter("entityId", mPackageInfo.getPid());
            params.addBodyParameter("buyType", "repayment");
        } else {
            params.addBodyParameter("entityName", mPackageInfo.getClass_name());
            params.addBodyParameter("entityId", mPackageInfo.getClass_key_id());
            params.addBodyParameter("classId", mPackageInfoList.getClassId());
            params.addBodyParameter("buyType", "class");
        }

        params.addBodyParameter("paymode",mPackageInfo.getPaymode());
        params.addBodyParameter("price", mPackageInfo.getPrice() + "");
        // This is a log line only, assembled separately from the posted params.
        LogUtils.i("二维码支付获取二维码requst==" + Param.Url.GET_ERWEIMACODE
                + "?huanId=" + mHuanId + "&entityName="
                + mPackageInfo.getPname() + "&entityId="
                + mPackageInfo.getPid() + "&classId="
                + mPackageInfoList.getClassId() + "&buyType=product"
                + "&price=" + mPackageInfo.getPrice() + "&channel="
                + UpdateTagSingleton.getUPDATE_TAG(context) + "&version="
                + GlobalMethod.getVersionName(context)+"&paymode="+mPackageInfo.getPaymode()+"&clientCode=standard");
        String url = Param.Url.GET_ERWEIMACODE;
        HttpHelp.sendPost(url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed in both onSuccess and onFailure.
                DialogUtil.showProgressDialog(mContext);// 显示加载框
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                DialogUtil.cancelProgressDialog();// 关闭
                LogUtils.i("二维码支付获取二维码result==" + response.result);
                if (response.result.isEmpty()) {
                    showToastCenter(R.string.qr_url_null);
                } else {
                    qrCode = JSON.parseObject(response.result, QrcodeInfo.class);
                    LogUtils.i("二维码支付获取二维码判断==" + "code:" + qrCode.getCode() + "status:" + qrCode.getStatus());
                    // Only a non-empty QR URL leads to a dialog; otherwise an error toast is
                    // shown.
                    if (!TextUtils.isEmpty(qrCode.getQrcode())) {
                        // A code equal to the literal string "null", or the status WAIT_SCAN_CODE,
                        // means a fresh code awaiting a scan. Polling then starts from time 0 and
                        // the confirm button stays hidden. Any other reply is treated as an order
                        // already under way: the button is shown and no poll thread starts.
                        if (qrCode.getCode().equals("null")
                                || qrCode.getStatus().equals(WAIT_SCAN_CODE)) {
                            isVisiblePay = false;
                            time = 0;
                            startLunXun();// 启动查询支付状态
                        } else {
                            isVisiblePay = true;
                        }
                        // The dialog opens in both cases. The first poll query goes out only after
                        // a 5-second sleep, by which time qrCode is set.
                        showQRCodeDialog(useType);
                    } else {
                        LogUtils.i("QR URL IS NULL");
                        showToastCenter(R.string.qr_url_null);
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                DialogUtil.cancelProgressDialog();// 关闭
                LogUtils.i("二维码支付获取二维码result==" + msg);
                showToastCenter(R.string.data_is_notaviable);
            }
        });
    }

    /**
     * @Title: showQRCodeDialog
     * @Description: (显示二维码对话框)
     */
    private void showQRCodeDialog(int useType) {
        // Closes any dialog tracked by DialogUtil first. If qrDialog is still non-null, nothing is
        // rebuilt, so the image and texts keep the earlier order.
        DialogUtil.cancelDialog();
        if (qrDialog == null) {
            qrDialog = new Dialog(mContext,
                    R.style.common_dialog);
            qrDialog.setContentView(R.layout.dialog_pay_qrcode);
            BitmapUtils bitmap = new BitmapUtils(
                    mContext);
            ImageView qrCodeImage = (ImageView) qrDialog
                    .findViewById(R.id.qrcode_images);
            // Loads the image from the QR URL into the view.
            bitmap.display(qrCodeImage, qrCode.getQrcode());
            // Fires for the back key and for every cancel() call. It clears the dialog field,
            // stops the query with no reply, and tells the caller's handler with 1000.
            qrDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    qrDialog = null;
                    isQuery = false;
                    if (handler != null)
                        handler.sendEmptyMessage(1000);//ps:1000:关闭对话框值
                    stopQuery(null);
                }
            });
            LinearLayout mPayLayout = (LinearLayout) qrDialog.findViewById(R.id.ll_pay);
            LinearLayout mRechargeLayout = (LinearLayout) qrDialog.findViewById(R.id.ll_recharge);
            TextView shellPayView = (TextView) qrDialog.findViewById(R.id.tv_qrcode_shell);
            TextView rmbPayView = (TextView) qrDialog.findViewById(R.id.tv_qrcode_rmb);
            TextView rechargeHintView = (TextView) qrDialog.findViewById(R.id.tv_qrcode_hint_recharge);

            qrHint = (TextView) qrDialog.findViewById(R.id.tv_qrcode_hint_pay);
            qrCodePayBut = (Button) qrDialog.findViewById(R.id.qrcode_pay);
            TextView qrOrderId = (TextView) qrDialog.findViewById(R.id.orderId);
            qrOrderId.setText(qrCode.getOrderNum());
            // The cast drops any fraction of the price; for example, 12.5 is shown as 12.
            rmbPayView.setText(mContext.getString(R.string.pay_dialog_shell_price, (int) mPackageInfo.getPrice()));

            shellPayView.setText("所需充值：" + mPackageInfo.getPname());
            // Recharge and repayment show the recharge layout, and classes show the pay layout.
            // Repayment also replaces both texts with the yuan price and the absolute shell count;
            // for example, SHELL_COUNT -300 is shown as 300.
            if (useType == 2222) {
                mRechargeLayout.setVisibility(View.VISIBLE);
                mPayLayout.setVisibility(View.GONE);

            } else if (useType == 3333) {
                rmbPayView.setText("等值人民币：" + mPackageInfo.getPrice()+"元");
                shellPayView.setText("所需还款：" + Math.abs(ConstantUtil.SHELL_COUNT)+"乐贝");
                mRechargeLayout.setVisibility(View.VISIBLE);
                mPayLayout.setVisibility(View.GONE);
            } else {
                mRechargeLayout.setVisibility(View.GONE);
                mPayLayout.setVisibility(View.VISIBLE);
            }
            if (isVisiblePay) {
                qrCodePayBut.setVisibility(View.VISIBLE);
                qrHint.setText(R.string.have_pay_order);
                qrCodePayBut.requestFocus();
                qrCodePayBut.requestFocusFromTouch();
                rechargeHintView.setText(R.string.have_pay_order);
            } else {
                qrCodePayBut.setVisibility(View.GONE);
                qrHint.setText(R.string.qrcode_hint);
                rechargeHintView.setText(R.string.qrcode_hint);
            }
            // Manual check: sets isQuery again so the reply is not dropped, then sends one status
            // query. Its reply reaches mHandler just like a poll result.
            qrCodePayBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("正在确认中，请稍后……");
                    if (qrCode != null) {
                        isQuery = true;
                        isClickPayButton = true;
                        queryHuanQRstatus(qrCode.getOrderNum());
                        DialogUtil.showProgressDialog(mContext);
                    }
                }
            });

            qrDialog.findViewById(R.id.qrcode_cancel_button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // cancel() already runs the cancel listener, which nulls qrDialog and
                            // stops the query.
                            qrDialog.cancel();
                            qrDialog = null;
                        }
                    });
            qrDialog.show();
        }
    }

    /**
     * @Title: startLunXun
     * @Description: (启动轮询)
     */
    private void startLunXun() {
        // isQuery must be true before the thread runs, or the loop would exit at once.
        // Interrupting an older thread wakes it from its sleep. Because pollThread now names the
        // new thread, the old loop's identity checks make it quit.
        isQuery = true;
        if (pollThread != null) {
            pollThread.interrupt();
        }
        pollThread = new Thread(new Runnable() {
            public void run() {
                while (isQuery && time <= 36 && pollThread == Thread.currentThread()) {
                    if (isVisiblePay) {
                        break;
                    }
                    // After 36 sleeps, about 180 seconds, a TIMEOUT message ends polling instead
                    // of another query.
                    if (time == 36) {
                        mHandler.sendEmptyMessage(TIMEOUT);
                        break;
                    }
                    whatOption();
                    // Checked again after the sleep because a newer thread may have started
                    // meanwhile; without this check the old thread would send one more query.
                    if (pollThread != Thread.currentThread()) {
                        break;
                    }
                    // The query is asynchronous, so the loop does not wait for the reply; one
                    // query goes out about every 5 seconds.
                    queryHuanQRstatus(qrCode.getOrderNum());
                }
            }

        });
        pollThread.start();
    }

    private void queryHuanQRstatus(String orderNum) {
        // Empty order numbers are skipped, and nothing is sent once isQuery is false. Each call
        // builds a fresh HttpUtils and posts only the order number.
        if (!TextUtils.isEmpty(orderNum)) {
            if (isQuery) {
                HttpUtils queryHttpUtils = new HttpUtils();
                RequestParams queryParams = new RequestParams();
                queryParams.addBodyParameter("orderNum", orderNum);
                String queryUrl = Param.Url.QUERY_PAYSTATUS;
                queryHttpUtils.send(
                        HttpRequest.HttpMethod.POST,
                        queryUrl,
                        queryParams,
                        new RequestCallBack<String>() {
                            @Override
                            public void onFailure(HttpException error, String msg) {
                                LogUtils.d("QR Status Error==" + msg);
                                // A network failure makes the handler stop the query and show an
                                // error toast.
                                mHandler.sendEmptyMessage(MESSAGE_FALID);
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> status) {
                                LogUtils.i("QR Status onSuccess==" + status.result);
                                String payStatus = status.result;
                                if (!TextUtils.isEmpty(payStatus)) {
                                    // Stored in the field, so TIMEOUT and failure handling later
                                    // pass this last reply to stopQuery; it stays null if no reply
                                    // has arrived.
                                    queryQrInfo = JSON.parseObject(
                                            status.result, QueryQrInfo.class);
                                    if (queryQrInfo != null) {
                                        // A reply that arrives after querying has stopped is
                                        // dropped here.
                                        if (isQuery) {
                                            Message mes = new Message();
                                            mes.what = QueRen;
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable(
                                                    "queryQrInfo", queryQrInfo);
                                            mes.setData(bundle);
                                            mHandler.sendMessage(mes);
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }


    /***
     * @Title whatOption
     * @Description 轮询规则：每次等待5秒
     */
    private void whatOption() {
        // The attempt is counted before the 5-second sleep. An interrupt ends the sleep early and
        // is swallowed, leaving the loop's own checks to decide whether to go on.
        try {
            time++;
            Thread.sleep(5000);
        } catch (InterruptedException e) {
        }
    }

    /**
     * @Title showToastCenter
     * @Description 居中显示Toast
     */
    private void showToastCenter(int stringId) {
        // Uses mContext, so QRPay must have run first.
        Toast toast = Toast.makeText(mContext, stringId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    //是否点击了支付按钮
    boolean isClickPayButton = false;

    /**
     * @param queryQrInfo 停止轮询时的查询结果
     * @Title{ stopQuery }
     * @Description{ 停止轮询 }
     */
    private void stopQuery(QueryQrInfo queryQrInfo) {
        // The progress dialog is closed on every call. With a reply and a showing dialog, it
        // switches to manual mode: isVisiblePay becomes true, the hint follows the QR status, and
        // focus moves to the confirm button. With null it only stops polling.
        DialogUtil.cancelProgressDialog();//取消加载
        if (queryQrInfo != null) {
            if (qrDialog != null && qrDialog.isShowing()) {
                isVisiblePay = true;
                if (WAIT_BUYER_PAY.equals(queryQrInfo.getQrcodeStatus())) {
                    qrHint.setText(R.string.have_pay_order);
                } else if (WAIT_SCAN_CODE.equals(queryQrInfo.getQrcodeStatus())) {
                    qrHint.setText(R.string.qrcode_wait_pay);
                }
                qrCodePayBut.setVisibility(View.VISIBLE);
                qrCodePayBut.requestFocus();
                qrCodePayBut.requestFocusFromTouch();
            }
        }
        // mHandler is set when the instance is built, so isQuery is cleared on every call.
        if (mHandler != null) {
            LogUtils.i("Stop query or exit");
            isQuery = false;
        }

    }

    /**
     * @Title: mHandler
     * @Description: (消息处理器)
     */
    private Handler mHandler = new Handler() {

        // Created without a Looper, so it binds to the thread that builds the instance, which must
        // have one. Messages from the poll thread and the network callbacks are handled there.
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("pay handler what=" + msg.what);
            switch (msg.what) {
                case QueRen: {
                    Bundle data = msg.getData();
                    QueryQrInfo queryQrInfo = (QueryQrInfo) data.get("queryQrInfo");
                    // 00 means paid. Closing the dialog also stops polling through its cancel
                    // listener. Recharge then shows price*100 plus the bonus shells, repayment
                    // shows price*100, and a purchase analytics event is sent.
                    if (queryQrInfo.getPayStatus().equals(PAY_00)) {
                        showToastCenter(R.string.success_pay);
                        closeQRCodeDialog();

                        if(useType==2222) {
                            int giveShell=0;
                            try {
                                // For example, price 10 with giveShell "20" gives 1020; a
                                // non-numeric giveShell counts as 0.
                                giveShell=Integer.parseInt(mPackageInfo.getGiveShell());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            DialogUtil.showShellFlyIntoDialog(mContext,(mPackageInfo.getPrice()*100+giveShell)+"");
                        }else if (useType==3333){
                            DialogUtil.showShellFlyIntoDialog(mContext,mPackageInfo.getPrice()*100+"");
                        }

                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", mPackageInfo.getClass_name());
                        map.put("price", mPackageInfo.getPrice() + "");
                        MobclickAgent.onEvent(mContext, "buyNumber", map);
                        LogUtils.i("支付成功友盟上报：：：：name：" + mPackageInfo.getClass_name() + "&&&price=" + mPackageInfo.getPrice());
                    } else if (queryQrInfo.getPayStatus().equals(PAY_01)) {
                        if (isVisiblePay) {
                            showToastCenter(R.string.no_pay);
                            stopQuery(queryQrInfo);
                        }
                    } else if (queryQrInfo.getPayStatus().equals(PAY_02)) {
                        if (isVisiblePay) {
                            showToastCenter(R.string.no_pay);
                            stopQuery(queryQrInfo);
                        } else {
                            LogUtils.i("正在支付中，请稍后……");
                            DialogUtil.showProgressDialog(mContext, mHandler, mContext.getString(R.string.please_wait_pay));
                        }
                    } else if (queryQrInfo.getPayStatus().equals(PAY_03)) {

                        showToastCenter(R.string.order_time_out);

                        closeQRCodeDialog();
                    }
                    break;
                }
                // These cases pass the last stored reply, so the dialog switches to manual mode
                // only if some reply arrived earlier.
                case TIMEOUT:
                    stopQuery(queryQrInfo);
                    break;
                case MESSAGE_FALID:
                    stopQuery(queryQrInfo);
                    showToastCenter(R.string.data_is_notaviable);
                    break;
                case 5:
                    stopQuery(queryQrInfo);
                    break;
                default:
                    break;
            }
        }
    };

    public void closeQRCodeDialog() {
        // Only a showing dialog is cancelled. Its cancel listener stops polling and sends 1000 to
        // the caller's handler.
        if (qrDialog != null) {
            if (qrDialog.isShowing()) {
                qrDialog.cancel();
                qrDialog = null;
            }
        }
    }

    public boolean isShow() {
        // True only while a dialog exists and is on screen.
        if (qrDialog != null) {
            if (qrDialog.isShowing()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
