/*
 * Routes course and product purchases either to a pay screen or to a third-party TV payment, and
 * holds the one Pay in use. The older entry points either open PayMethodActivity or save an order
 * over HttpApi. The newer pay(SaveOrderEntry, ...) decides by buy type,
 * ChannelUtil.isThirdPartyPay() and the keep flags, and creates the order through
 * CreateOrderRepository when the channel pays through a third party. Every third-party path ends
 * in thirdPartyPay, which loads the Pay implementation by reflection and destroys any previous one
 * first. A successful payment is posted as a PayResultEvent on the default EventBus, while a
 * failed one goes back to the caller's PayCallBack.
 */
package com.lorvirel.edu.lexue.frontend.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.BuildConfig;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.PayMethodActivity;
import com.lorvirel.edu.lexue.frontend.bean.PayInfo;
import com.lorvirel.edu.lexue.frontend.callback.PayCallBack;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.modelRepository.CreateOrderRepository;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry;
import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.PortUtil;
import com.lorvirel.edu.lexue.frontend.view.activity.PayStandardActivity;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import tv.huan.port_library.entity.params.Comp;

public class PayManager {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static PayManager instance;
    /**
     * The Pay currently in use: thirdPartyPay destroys and replaces it on every call, and
     * destroy() destroys it and clears it.
     */
    private Pay mPay;
    public static final String PAYMENT_METHOD_ALIPAY = "ALIPAY";
    public static final String PAYMENT_METHOD_SHELLPAY = "SHELLPAY";
    public static final String PAYMENT_METHOD_THIRD_PARTY = "THIRD_PARTY";
    public static final String PAYMENT_METHOD_UNIONPAY = "UNIONPAY";
    public static final String PAYMENT_METHOD_WXPAY = "WXPAY";

    /**
     * Case-sensitive check against the five payment-method constants that also accepts "UNION_PAY"
     * as UNIONPAY. So "UNION_PAY" gives true and "unionpay" gives false, and null gives false
     * because each comparison calls equals on a constant.
     */
    public static boolean hasPaymentMethod(String paymentMethod) {
        if("UNION_PAY".equals(paymentMethod)){
            paymentMethod = PAYMENT_METHOD_UNIONPAY;
        }
        if (PAYMENT_METHOD_ALIPAY.equals(paymentMethod)) {
            return true;
        } else if (PAYMENT_METHOD_WXPAY.equals(paymentMethod)) {
            return true;
        } else if (PAYMENT_METHOD_UNIONPAY.equals(paymentMethod)) {
            return true;
        } else if (PAYMENT_METHOD_SHELLPAY.equals(paymentMethod)) {
            return true;
        } else if (PAYMENT_METHOD_THIRD_PARTY.equals(paymentMethod)) {
            return true;
        }

        return false;
    }

    private PayManager() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * destroy PayManager
     */
    public void destroy() {
        // Calling this again, or before any payment, does nothing because mPay is then null.
        if (mPay != null) {
            mPay.destroy();
            mPay = null;
        }
    }

    /**
     * using third-Party pay
     */
    public void thirdPartyPay(Activity activity, OrderModel orderModel, PayCallBack payCallback) {
        // The previous Pay is destroyed before getThirdPartyPay builds a new one, so each payment
        // starts with a fresh instance.
        if (mPay != null) {
            mPay.destroy();
        }
        mPay = getThirdPartyPay();
        if (mPay != null) {
            // The caller's callback is wrapped: onStart and onJumpOther pass straight through,
            // while onFinish is routed through payResult.
            mPay.pay(activity, orderModel, new PayCallBack() {
                @Override
                public void onStart(String payMethod) {
                    if (payCallback != null) {
                        payCallback.onStart(payMethod);
                    }
                }

                @Override
                public void onFinish(boolean isSuccess, String payMethod) {
                    payResult(activity, isSuccess, payMethod, orderModel, payCallback);
                }

                @Override
                public void onJumpOther(String payMethod) {
                    if (payCallback != null) {
                        payCallback.onJumpOther(payMethod);
                    }
                }
            });
        } else {
            // Reached when reflection could not load or create the implementation; the user sees a
            // not-supported toast and the callback is never called.
            GlobalMethod.showToast(activity.getApplicationContext(), R.string.nonsupport_pay_method);
        }
    }

    /**
     * Success and failure reach different listeners. Success is posted as a PayResultEvent that
     * carries the order, and payCallback.onFinish is not called. Failure calls
     * payCallback.onFinish(false, payMethod) and posts nothing.
     */
    private void payResult(Activity activity, boolean isSuccess, String payMethod, OrderModel orderModel, PayCallBack payCallback) {
        if (isSuccess) {
            EventBus.getDefault().post(new PayResultEvent(isSuccess, payMethod, orderModel));
        } else {
            if (payCallback != null) {
                payCallback.onFinish(isSuccess, payMethod);
            }
        }
    }

    /**
     * reflect new Pay instance
     */
    private Pay getThirdPartyPay() {
        // Loads ThirdPartyPay by name and creates it through its no-argument constructor; a
        // missing class or a failed creation is printed and gives null, which thirdPartyPay turns
        // into a toast.
        Class<?> clazz;
        try {
            clazz = Class.forName("com.lorvirel.edu.lexue.frontend.payment.impl.ThirdPartyPay");
            return (Pay) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same pattern as getThirdPartyPay for the keep-pay cancel implementation: it returns a new
     * CancelKeepPay, or null when the class cannot be found or created, so callers must check for
     * null.
     */
    public CancelKeepPay getThirdKeepPayCancel() {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.lorvirel.edu.lexue.frontend.payment.impl.ThirdKeepPayCancelImpl");
            return (CancelKeepPay) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }



    /**
     * The oldest screens' pay: the pay-method screen for the PayInfo, paying with payMethod (or
     * with the method chosen there when it is null); the result arrives as a PayResultEvent.
     */
    public void loadOrderInfo(Context context, PayInfo payInfo, String payMethod, PayCallBack callBack) {
        context.startActivity(PayMethodActivity.newIntent(context, PayInfoModel.get(payInfo.getPId(), payInfo.getClassId(),
                payInfo.getBuyType(), payInfo.getPayMode(), payInfo.getPrice(), null), payMethod));
    }

    public void choosePaymentMethod(Activity activity, PayInfo payInfo, PayCallBack callBack) {
        loadOrderInfo(activity, payInfo, null, callBack);
    }

    /**
     * The older pay screens' third-party pay: saves the order of the PayInfoModel (edu_saveOrder),
     * then pays it as thirdPartyPay does.
     */
    public void pay(Activity activity, PayInfoModel payInfo, PayCallBack callBack) {
        // The order is saved first. Only a non-null OrderModel from the server goes on to
        // thirdPartyPay; a null one shows an order-creation-failed toast and never calls callBack.
        HttpApi.saveOrder(hashCode(), EduApp.getInstance().getHuanId(), payInfo.buyId, payInfo.buyType,
                String.valueOf(payInfo.price), payInfo.payType, payInfo.zoneId, new HttpHandler.HttpCallBack<OrderModel>() {
                    @Override
                    public void onSuccessed(OrderModel result) {
                        if (result == null) {
                            GlobalMethod.showToast(activity.getApplicationContext(), "订单创建失败");
                        } else {
                            thirdPartyPay(activity, result, callBack);
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        return false;
                    }
                });
    }

    /**
     * 支付
     */
    public void pay(Activity activity, SaveOrderEntry saveOrderEntry, PayBaseInfoEntry payBaseInfo, PayCallBack callBack) {
        // There are three routes. Product purchases outside third-party channels go to the
        // single-product pay deep link. Other purchases outside third-party channels open
        // PayStandardActivity directly. Third-party channels create the order on the server first
        // and pick a route from the result.
        if ("product".equals(saveOrderEntry.getBuyType())&&!ChannelUtil.isThirdPartyPay()){
            OrderModel model = new OrderModel();
            model.saveOrderEntry = saveOrderEntry;
            model.setVerticalPoster(payBaseInfo.getVerticalPoster());
            // The deep link carries pid, classId, keyId, verticalPoster and activityType from
            // payBaseInfo as query parameters.
            NavHelper.router(activity, "lexue://huan.tv/com.lorvirel.edu.lexue.frontend.action.SINGLE_PRODUCT_PAY?pid="+
                    payBaseInfo.getPid()+"&classId="+payBaseInfo.getClassId()+
                    "&keyId="+payBaseInfo.getKeyId()+"&verticalPoster="+payBaseInfo.getVerticalPoster()+
                    "&activityType="+payBaseInfo.getActivityType());
        }else {
            if (!ChannelUtil.isThirdPartyPay()) {
                // Either keep flag equal to "0" marks the purchase as keep pay: isKeepMonth "0"
                // with isKeepSeason "1" gives true, while both "1" gives false.
                payBaseInfo.setKeepPay(saveOrderEntry.getIsKeepMonth().equals("0") || saveOrderEntry.getIsKeepSeason().equals("0"));
                payBaseInfo.setPayType(saveOrderEntry.getPayType());
                payBaseInfo.setBuyId(saveOrderEntry.getEntityId());
                activity.startActivity(PayStandardActivity.newIntent(activity, payBaseInfo));
            } else {
                // The pid is copied into the request before the order is created; the Lifecycle
                // cast requires the activity to be a BaseActivity.
                saveOrderEntry.setpId(payBaseInfo.getPid());
                loadOrder(saveOrderEntry, ((BaseActivity) activity).getLifecycle(), new BaseApiListener<BaseEntity<OrderModel>>() {
                    @Override
                    public void onApiSuccess(BaseEntity<OrderModel> response) {
                        OrderModel orderModel = response.getData();
                        // The progress dialog is closed on both success and failure before
                        // anything else is shown.
                        DialogUtil.cancelProgressDialog();
                        // A null order stops here with a toast, and callBack is not called.
                        if (orderModel == null) {
                            GlobalMethod.showToast(ContextWrapper.getContext(), "订单创建失败");
                            return;
                        }
                        orderModel.setBuyName(orderModel.getEntityName());
                        orderModel.saveOrderEntry = saveOrderEntry;
                        payBaseInfo.setBuyId(saveOrderEntry.getEntityId());
                        // buyName was just set from the entity name. So an empty entity name keeps
                        // payBaseInfo's own buy name, and any other entity name replaces it.
                        payBaseInfo.setBuyName(TextUtils.isEmpty(orderModel.getBuyName()) ? payBaseInfo.getBuyName() : orderModel.getEntityName());
                        payBaseInfo.setOrderNum(orderModel.orderNum);
                        payBaseInfo.setPaymodeZH("");
                        payBaseInfo.setPayType(saveOrderEntry.getPayType());
                        payBaseInfo.setPricingMethod(orderModel.getBuyType());
                        payBaseInfo.setPricingType(orderModel.getChannelType());
                        payBaseInfo.setPricingName(orderModel.getPayType());
                        payBaseInfo.setPaymentType(orderModel.getActivityType());
                        // The VIP status is recorded as the Chinese words for yes and no.
                        payBaseInfo.setUserIdentity(orderModel.getIsVip() ? "是" : "否");
                        // Keep-pay orders branch off here and return, so they skip the PortUtil
                        // report below. When the KEEP_OTT_PAY build flag is set they go to
                        // thirdPartyPay with the user's token; otherwise they go to
                        // PayStandardActivity.
                        if (saveOrderEntry.getIsKeepMonth().equals("0") || saveOrderEntry.getIsKeepSeason().equals("0")) {
                            payBaseInfo.setKeepPay(true);
                            if (BuildConfig.KEEP_OTT_PAY) {
                                orderModel.payBaseInfoEntry = payBaseInfo;
                                orderModel.setUserToken(UserService.getInstance().getUserToken());
                                thirdPartyPay(activity, orderModel, callBack);
                            } else {
                                activity.startActivity(PayStandardActivity.newIntent(activity, payBaseInfo));
                            }
                            return;
                        }
                        payBaseInfo.setKeepPay(false);
                        // Non-keep orders report the order module to PortUtil with part code
                        // "qr_code" and the product's id, name and class before the payment
                        // starts.
                        Comp comp = new Comp();
                        comp.setPart_code_one("qr_code");
                        comp.setCid(payBaseInfo.getPid());
                        comp.setCname(payBaseInfo.getBuyName());
                        comp.setClass_id(payBaseInfo.getClassId());
                        PortUtil.portOrderModule(comp);
                        if (ChannelUtil.isThirdPartyPay()) {
                            // The filled payBaseInfo travels on the OrderModel into thirdPartyPay.
                            orderModel.payBaseInfoEntry = payBaseInfo;
                            thirdPartyPay(activity, orderModel, callBack);
                        } else {
                            if ("product".equals(saveOrderEntry.getBuyType())){
                                NavHelper.router(activity, "lexue://huan.tv/com.lorvirel.edu.lexue.frontend.action.SINGLE_PRODUCT_PAY?pid="+payBaseInfo.getPid()
                                        +"&classId="+payBaseInfo.getClassId()+
                                        "&keyId="+payBaseInfo.getKeyId()+"&verticalPoster="+payBaseInfo.getVerticalPoster()
                                        +"&activityType="+payBaseInfo.getActivityType());
                            }else {
                                Intent intent = PayStandardActivity.newIntent(activity, payBaseInfo);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    @Override
                    public void onApiFailed(ApiException e) {
                        // On failure the dialog is closed and the server's message is toasted; the
                        // caller's callback is not told.
                        DialogUtil.cancelProgressDialog();
                        GlobalMethod.showToast(ContextWrapper.getContext(), e.getErrMessage());
                    }
                });
            }
        }
    }

    /**
     * 创建订单
     */
    private void loadOrder(SaveOrderEntry saveOrderEntry, Lifecycle lifecycle, BaseApiListener<BaseEntity<OrderModel>> callBack) {
        // A new repository is built on each call; createOrder receives the lifecycle and reports
        // its result only through callBack.
        CreateOrderRepository createOrderRepository = new CreateOrderRepository();
        createOrderRepository.createOrder(lifecycle, saveOrderEntry, callBack);
    }
}
