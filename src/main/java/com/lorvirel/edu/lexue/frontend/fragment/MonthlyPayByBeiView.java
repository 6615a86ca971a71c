/*
 * Callbacks from the 乐贝 monthly-payment presenter to its fragment: loading state, loaded order,
 * error text, successful payment and closing the screen.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.ResultIntModel;

public interface MonthlyPayByBeiView {

    void showLoading();
    void hideLoading();

    void loadOrder(OrderModel orderModel, ResultIntModel resultIntModel);

    void setErrorView(boolean isGetBeiError);

    void finishView();

    void paySuccess(OrderModel orderModel);
}
