/*
 * Callbacks PayMethodActivity implements for the pay-method screen: showing or hiding a loading
 * dialog, filling the method list, and receiving the order to pay for.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PayMethodModel;

import java.util.List;

/**
 * desc   : 支付方式 View Interface
 */
public interface PayMethodView {

	void showLoading();

	void hideLoading();

	void showPayMethodList(List<PayMethodModel> list);

	void showPayView(OrderModel orderModel);

}
