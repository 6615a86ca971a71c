/*
 * Callbacks the monthly-pay presenter drives on its screen: loading dialog, closing, fragment
 * setup and bound-card refresh.
 */
package com.lorvirel.edu.lexue.frontend.activity;

public interface MonthlyPayView {

    void showLoading();

    void hideLoading();

    void finishView();

    void fillFragmentData(boolean isBind);

    void refreshPayForCard();
}
