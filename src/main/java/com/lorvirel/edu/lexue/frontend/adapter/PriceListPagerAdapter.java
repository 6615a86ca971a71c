/*
 * Supplies view pager pages from the OrderTypeModel tabs given to setClassData, one page per tab,
 * each titled by the tab's name. getItem builds each page lazily and caches it by position. A tab
 * whose name equals the text_buied string gets an OrderFragment. Every other tab gets a
 * PriceListFragment built from that tab plus the price list, sub class id and isHome flag passed
 * to the constructor.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.fragment.OrderFragment;
import com.lorvirel.edu.lexue.frontend.fragment.PriceListFragment;
import com.lorvirel.edu.lexue.frontend.models.OrderTypeModel;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import java.util.ArrayList;
import java.util.List;

public class PriceListPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<PriceListModel> mPriceListModels;
    private String mSubClassId;
    /**
     * Filled only by setClassData; its size is the page count, so no pages exist until it is set.
     */
    private List<OrderTypeModel> orderTypeList = new ArrayList<>();
    private boolean isHome;

    // Sparse Array to keep track of Fragments by their position
    private SparseArrayCompat<Fragment> mFragments = new SparseArrayCompat<>();

    public PriceListPagerAdapter(FragmentManager fm, List<PriceListModel> priceListModels, boolean isHome, String subClassId, Context context) {
        super(fm);
        mContext = context;
        mSubClassId = subClassId;
        this.isHome = isHome;
        mPriceListModels = priceListModels;
    }

    public void setClassData(List<OrderTypeModel> orderTypeModels) {
        // Copies the elements instead of keeping the caller's list; this method does not notify
        // the pager of the change.
        orderTypeList.clear();
        orderTypeList.addAll(orderTypeModels);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            // When GlobalMethod.getListItem yields null for this position, nothing is cached and
            // getItem returns null.
            OrderTypeModel orderTypeModel = GlobalMethod.getListItem(orderTypeList, position);
            if (orderTypeModel != null) {
                if (!mContext.getString(R.string.text_buied).equals(orderTypeModel.name)) {
                    fragment = PriceListFragment.newInstance(mPriceListModels, orderTypeModel.pinyin, orderTypeModel.getKeyId(), orderTypeModel.buyType, mSubClassId, isHome);
                    mFragments.put(position, fragment);
                } else {
                    fragment = OrderFragment.newInstance();
                    mFragments.put(position, fragment);
                }
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return orderTypeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        OrderTypeModel orderTypeModel = GlobalMethod.getListItem(orderTypeList, position);
        // Falls back to an empty title when no tab exists at this position.
        return orderTypeModel == null ? "" : orderTypeModel.name;
    }
}
