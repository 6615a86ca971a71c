/*
 * Provides a fixed two-page pager for shell recharge: position 0 is the online recharge page and
 * position 1 the card recharge page, and each page is created with its own page title as argument.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.fragment.BaseFragment;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeCardFragment;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeOnlineFragment;

public class ShellRechargePagerAdapter extends CommonFragmentPagerAdapter {
    private Context mContext;
    private static final int COUNT = 2;

    public ShellRechargePagerAdapter(FragmentManager fm, Context context) {
        // COUNT is handed to CommonFragmentPagerAdapter as the page count, so only positions 0 and
        // 1 are expected.
        super(fm, COUNT);
        mContext = context;
    }

    @Override
    public Fragment createItemFragment(int position) {
        BaseFragment fragment = null;
        // Any position other than 0 or 1 yields null here, and getPageTitle also returns null for
        // it.
        switch (position) {
            case 0:
                fragment = ShellRechargeOnlineFragment.newInstance(getPageTitle(position).toString());
                break;
            case 1:
                fragment = ShellRechargeCardFragment.newInstance(getPageTitle(position).toString());
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = mContext.getString(R.string.shell_online_recharge_text);
                break;
            case 1:
                title = mContext.getString(R.string.shell_card_recharge_text);
                break;
        }
        return title;
    }
}
