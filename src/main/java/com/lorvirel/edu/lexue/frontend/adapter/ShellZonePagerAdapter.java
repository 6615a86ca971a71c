/*
 * Supplies two pages: a ranking fragment at position 0 and a rules fragment at position 1. Each is
 * created with its page title from string resources. The ranking fragment is kept so that setFocus
 * and setDisFocus can forward to it. Those calls require createItemFragment(0) to have run first.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.fragment.BaseFragment;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRankingFragment;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRulesFragment;

public class ShellZonePagerAdapter extends CommonFragmentPagerAdapter {

    private static final int COUNT = 2;

    private Context mContext;
    /**
     * Holds the ranking fragment most recently created for position 0, the only target of setFocus
     * and setDisFocus.
     */
    private ShellRankingFragment fragment;

    public ShellZonePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, COUNT);
        mContext = context;
    }

    @Override
    public Fragment createItemFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                // The field is assigned before the local so later focus calls reach this same
                // instance; positions other than 0 and 1 return null.
                this.fragment = ShellRankingFragment.newInstance(getPageTitle(position).toString());
                fragment = this.fragment;
                break;
            case 1:
                fragment = ShellRulesFragment.newInstance(getPageTitle(position).toString());
                break;
        }
        return fragment;
    }

    public void setDisFocus() {
        fragment.setDisFocus();
    }

    public void setFocus() {
        fragment.setFocus();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = "";
        // Positions outside 0 and 1 get an empty title.
        switch (position) {
            case 0:
                pageTitle = mContext.getString(R.string.shell_ranking_text);
                break;
            case 1:
                pageTitle = mContext.getString(R.string.shell_rules_text);
                break;
        }
        return pageTitle;
    }

}
