package com.lorvirel.edu.lexue.frontend.activity;

import android.graphics.Bitmap;

import com.lorvirel.edu.lexue.frontend.models.CardBindInfoModel;

public interface BankCardSettingBindView {
    /**
     * 显示绑定信息的解除绑定页面
     *
     * @param cardBindInfoModel 返回的绑定信息model
     * @param isBind            是否显示解除绑定按钮
     */
    void showBindView(CardBindInfoModel cardBindInfoModel, boolean isBind);

    /**
     * 显示扫码页面的页面
     *
     * @param bitmap 需要显示的二维码
     */
    void showCodeView(Bitmap bitmap);

    /**
     * 隐藏 loading 动画
     */
    void hideLoading();

    /**
     * 显示 loading 动画
     */
    void showLoading();

    /**
     * 跳转到 支付页面
     */
    void setIntentPay();

    /**
     * 关闭页面
     */
    void finishView();

}
