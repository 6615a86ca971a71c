/*
 * Callbacks for the online recharge screen: they toggle a loading indicator and deliver the
 * recharge options to list.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.ShellRechargeModel;

import java.util.List;

public interface ShellRechargeOnlineView {
    void showLoading();
    void hideLoading();
    /**
     * ShellRechargeOnlineFragment ignores a null list.
     */
    void setAdapter(List<ShellRechargeModel> shellRechargeList);
}
