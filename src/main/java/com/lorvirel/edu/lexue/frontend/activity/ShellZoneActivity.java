/*
 * Shows the shell zone as a tab strip tied to a pager of fragments from ShellZonePagerAdapter, and
 * adjusts adapter focus when the page changes. onCreate links the tabs to the pager before the
 * adapter is set, then registers the activity as page listener. Of the three page callbacks, only
 * onPageSelected does any work.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ShellZonePagerAdapter;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.widget.TvViewPager;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 贝壳专区
 */
@ContentView(R.layout.activity_shell_zone)
public class ShellZoneActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String UMENG_TAG = "ShellZoneActivity";

    @ViewInject(R.id.tab_layout)
    private TvTabLayout mTabLayout;

    @ViewInject(R.id.view_pager)
    private TvViewPager mViewPager;

    private ShellZonePagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);

        // Focused tabs scale to 110%.
        mTabLayout.setScaleValue(1.1f);
        mTabLayout.setupWithViewPager(mViewPager);

        adapter = new ShellZonePagerAdapter(getSupportFragmentManager(), getApplicationContext());
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs only when the tab strip lacks focus; positions other than 0 and 1 are ignored.
        if (!mTabLayout.hasFocus()) {
            switch (position) {
                case 0:
                    adapter.setFocus();
                    // falls through to setDisFocus
                case 1:
                    adapter.setDisFocus();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
