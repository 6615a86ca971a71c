/*
 * Creates a new VideoListFragment for each page and gives it the current default position and
 * presenter. Page titles come from a SparseArrayCompat keyed by position.
 */
package com.lorvirel.edu.lexue.frontend.widget.pager;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter.DetailWaterfallPresenter;
import com.lorvirel.edu.lexue.frontend.view.fragment.VideoListFragment;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {
    SparseArrayCompat<String> titles;
    private int defaultSelect = -1;
    private DetailWaterfallPresenter mPresenter;

    public VideoPagerAdapter(FragmentManager fm, SparseArrayCompat<String> titles) {
        super(fm);
        this.titles = titles;
    }

    public void setDefaultSelect(int defaultPosition) {
        defaultSelect = defaultPosition;
    }

    public void setPresenter(DetailWaterfallPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The default and presenter are read only when a fragment is created. So setDefaultSelect and
     * setPresenter affect only fragments created after the call.
     */
    @Override
    public Fragment getItem(int position) {
        return VideoListFragment.newInstance(position, defaultSelect, mPresenter);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is looked up with position as the key, so a position with no matching key gets
        // a null title.
        return titles.get(position);
    }
}
