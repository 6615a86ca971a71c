/*
 * Supplies one VideoListHorizontalFragment per page and caches each one by position, so the pager
 * gets the same instance back. The page count is the size of the SparseIntArray given to the
 * constructor. A default position can be attached to one page; it is applied when that page's
 * fragment is next requested and then cleared.
 */
package com.lorvirel.edu.lexue.frontend.widget.pager;

import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvirel.edu.lexue.frontend.view.fragment.VideoListHorizontalFragment;

import java.util.HashMap;
import java.util.Map;

public class VideoHorizontalPagerAdapter extends FragmentStatePagerAdapter {

    SparseIntArray count;
    private int defaultSelect = -1;
    private int selectPage = -1;
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public VideoHorizontalPagerAdapter(FragmentManager fm, SparseIntArray titles) {
        super(fm);
        this.count = titles;
    }

    /**
     * Stores the pending default for the page and, if that page's fragment is already cached,
     * pushes it at once. The pending value is still applied again by the next getItem for that
     * page.
     */
    public void setDefaultSelect(int page, int defaultPosition) {
        defaultSelect = defaultPosition;
        selectPage = page;
        Fragment item = fragmentMap.get(page);
        if (item != null) ((VideoListHorizontalFragment) item).setDefault(defaultPosition);
    }

    @Override
    public Fragment getItem(int position) {
        // the pending default selection is consumed only by the page it was set for
        int tmpDefaultSelect = position == selectPage ? defaultSelect : -1;
        // For example, after setDefaultSelect(2, 5) the first getItem(2) applies 5 and a later
        // getItem(2) applies -1. Other positions leave the pending value untouched.
        if (position == selectPage) defaultSelect = -1;
        Fragment item = fragmentMap.get(position);
        if (item == null) {
            item = VideoListHorizontalFragment.newInstance(position, tmpDefaultSelect);
            fragmentMap.put(position, item);
        }

        ((VideoListHorizontalFragment) item).setDefault(tmpDefaultSelect);

        return item;
    }

    @Override
    public int getCount() {
        return count.size();
    }
}
