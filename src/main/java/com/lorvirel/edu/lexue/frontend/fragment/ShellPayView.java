/*
 * Callbacks the shell-payment presenter uses to show loading, fill in the order and balance, and
 * report success or failure.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.OrderModel;

public interface ShellPayView {

    void showLoading();

    void hideLoading();

    void fillViewData(OrderModel orderModel, int shellCount);

    void paySuccess(OrderModel orderModel);

    void payFail();

}
