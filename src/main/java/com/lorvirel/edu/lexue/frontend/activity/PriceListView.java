package com.lorvirel.edu.lexue.frontend.activity;

import com.lorvirel.edu.lexue.frontend.models.PriceInfoListModel;

/**
 * 描述；价格列表的MVP View
 */

@SuppressWarnings("ALL")
public interface PriceListView {
	/**
	 * 显示加载框
	 */
	void showLoading();

	/**
	 * 隐藏加载框
	 */
	void hideLoading();


	/**
	 * 初始化价格列表所有view
	 */
	void initView(PriceInfoListModel course, boolean refreshLocal);

	/**
	 * 显示空布局
	 */
	void showEmptyLayout();

	/**
	 * 隐藏空布局
	 */
	void hideEmptyLayout();

}
