/*
 * Callbacks the monthly card-payment presenter uses to show loading, show the created order, or
 * close the screen.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.MonthlyOrderModel;

/**
 * Description: 月度卡 订单绑定 View
 */

public interface MonthlyPayByCardView {

    void showLoading();

    void hideLoading();

    void finishView();

    void showOrderInfo(MonthlyOrderModel mMonthlyOrderModel);
}
