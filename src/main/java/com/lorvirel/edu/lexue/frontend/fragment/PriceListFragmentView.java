/*
 * Callbacks a presenter uses to drive the price list screen: loading state, class and price data,
 * zone counts, the empty state and the popular and hot sections.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import com.lorvirel.edu.lexue.frontend.models.HotOrPopularListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceInfoListModel;

public interface PriceListFragmentView {
    void hidePopularView();
	void hideHotView();
    void hideLoading();
    void fillData(PriceInfoListModel result, boolean isRefreshLocal);
    void showLoading();
    void setEmptyData();

	void showPopularView(HotOrPopularListModel popularData);

	void showHotView(HotOrPopularListModel hotData);
	void showEmpty();

	void setZoneCount(PriceInfoListModel result);
}
