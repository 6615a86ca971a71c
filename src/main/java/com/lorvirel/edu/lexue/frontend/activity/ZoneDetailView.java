/*
 * Screen operations for a zone detail page: loading and empty states, building and refreshing the
 * product list, zone data, class navigation, collect-button state and toast, and the
 * product-offline case.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.PackageListModel;
import com.lorvirel.edu.lexue.frontend.models.ZoneDetailModel;

public interface ZoneDetailView {
    void showLoading();

    void hideLoading();

    void refreshProductListView(PackageListModel packageListModel);

    void initProductListView(PackageListModel packageListModel);

    void fillZoneData(ZoneDetailModel zoneDetailModel);

    void initCollectButton(boolean collected);

    void fillClassNavData();

    void productOffline();

    void collectBtnLoading();

    void showEmptyLayout(boolean show);

    void showCollectToast(String message, boolean success);

    void hideEmptyLayout();
}
