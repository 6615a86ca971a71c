/*
 * Operations the order presenter calls on its screen: listener setup, grid data updates, error
 * toast, tab reset, progress and empty-state toggles, and navigation to zone, topic, home or
 * purchase pages, with or without a class id.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.PaidModel;

import java.util.List;

public interface OrderView {
    void initListener();

    void notifyDataChanged(List<PaidModel> paidModels, boolean flag);

    void toastError();

    void restoreSelectionTab();

    void showProgressDialog();

    void cancelProgressDialog();

    void showEmptyView();

    void hideEmptyView();

    void setAdapterIsRenew(List<PaidModel> paidModels, boolean isRenew);

    void breakToPrefecture(String keyId);

    void breakToPrefecture(String keyId, String classId);

    void breakToTopic(String keyId);

    void breakToHome(String id);

    void breakToBuy(String keyId, String property);

    void breakToBuy(String keyId, String classId, String property);

}
