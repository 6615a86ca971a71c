package com.lorvirel.edu.lexue.frontend.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment pages: either a given list, or a fixed count of pages that a subclass creates on first
 * use in createItemFragment.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final int mCount;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
        mCount = fragments.size();
    }

    public CommonFragmentPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        mFragments = new ArrayList<>();
        mCount = count;
    }

    /** The page at position, for an adapter made with a count. */
    public Fragment createItemFragment(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        if (mFragments.get(position) == null) {
            mFragments.set(position, createItemFragment(position));
        }
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mCount;
    }
}
