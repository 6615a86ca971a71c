package com.lorvirel.edu.lexue.frontend.widget.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The home tab pages: one fragment of the shared list per tab, so pages that the home screen adds
 * to the list show after notifyDataSetChanged.
 */
public class HomePageViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public HomePageViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
