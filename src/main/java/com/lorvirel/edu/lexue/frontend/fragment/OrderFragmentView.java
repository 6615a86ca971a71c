/*
 * Defines the callbacks a presenter uses to drive the orders screen, and OrderFragment implements
 * them: filling and refreshing the order grid, toggling the empty view and the popular and hot
 * sections, progress and error feedback, and opening other activities.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.HotOrPopularListModel;
import com.lorvirel.edu.lexue.frontend.models.PaidModel;

import java.util.List;

public interface OrderFragmentView {
    void initListener();
    void restoreSelectionTab();
    void showPopularView(HotOrPopularListModel popularData);
    void showHotView(HotOrPopularListModel hotData);
    void setAdapterIsRenew(List<PaidModel> data, boolean b);
    void showEmptyView();
    void hideEmptyView();
    void hidePopularView();
    void hideHotView();
    void showProgressDialog();
    void cancelProgressDialog();
    void toastError();
    void notifyDataChanged(List<PaidModel> data, boolean b);
    void breakToPrefecture(String pid, String subClassId);
    void breakToPrefecture(String pid);
    void breakToTopic(String pid);
    void breakToHome(String buyId);
    /**
     * In OrderFragment, the second argument reaches PriceListActivity in the mediaProperty
     * position.
     */
    void breakToBuy(String classKeyId, String pid);
    void breakToBuy(String classKeyId, String subClassId, String pid);
}
