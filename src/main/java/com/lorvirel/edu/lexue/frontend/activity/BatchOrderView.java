/*
 * Callbacks a BatchOrderPresenter uses to push price-list data, loading state and empty-state
 * visibility to its screen.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.PriceListModel;

import java.util.List;

public interface BatchOrderView {
    void fillData(List<PriceListModel> info);
    void showLoading();
    void hideLoading();
    void hideEmptyLayout();
    void showEmptyLayout();
}
