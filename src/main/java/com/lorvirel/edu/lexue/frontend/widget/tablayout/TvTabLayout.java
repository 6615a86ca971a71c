/*
 * Lays out tabs in one horizontal strip inside a scroll view. addTab numbers each tab, builds a
 * text view for tabs without a custom view, and routes focus and clicks to selectTab. selectTab
 * moves the selected state and scale from the old view to the new one and notifies the added
 * listeners first, then the set listener. setupWithViewPager rebuilds the tabs from the adapter
 * and links both ways: a tab listener turns the pager, and a page listener selects the tab. A
 * later setup removes both links of the earlier one before making new ones.
 */
package com.lorvirel.edu.lexue.frontend.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorvirel.edu.lexue.frontend.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs for the remote: a tab is selected when it takes focus or is clicked, and the
 * selected tab is scaled by the scale value. A tab shows its custom view, or else its text.
 */
public class TvTabLayout extends HorizontalScrollView {
    private final LinearLayout mTabStrip;
    /**
     * Kept in strip order; each tab's mPosition equals its index in this list, because addTab
     * assigns it before adding the tab.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private OnTabSelectedListener mSelectedListener;
    private Tab mSelectedTab;
    private float mScaleValue = 1f;
    /**
     * The tab listener and page-listener removal from the last pager setup, kept so the next setup
     * can undo both.
     */
    private OnTabSelectedListener mPagerTabListener;
    private Runnable mPagerUnbind;

    public TvTabLayout(Context context) {
        this(context, null);
    }

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the width of the scroll view.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // The strip is the scroll view's only child, so all the tabs scroll together.
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        // The position is the count before adding: the first tab gets 0 and the third gets 2.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        View view = tab.mCustomView;
        if (view == null) {
            TextView text = new TextView(getContext());
            text.setText(tab.mText);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // A color state list, which can react to the selected state that selectTab sets on the
            // view.
            text.setTextColor(getResources().getColorStateList(R.color.binding_tab_text, null));
            int padding = getResources().getDimensionPixelSize(R.dimen.dp_25);
            // Horizontal padding is the full dimension and vertical padding is half of it.
            text.setPadding(padding, padding / 2, padding, padding / 2);
            view = text;
        }
        view.setFocusable(true);
        // Gaining focus selects the tab, and every focus change, gain or loss, is passed on to
        // onTabViewFocus. Moving the remote along the row therefore selects each tab it passes.
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectTab(tab);
            }
            for (OnTabSelectedListener listener : listeners()) {
                listener.onTabViewFocus(hasFocus);
            }
        });
        view.setOnClickListener(v -> selectTab(tab));
        tab.mView = view;
        mTabStrip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The first tab added to an empty layout is selected at once and fires onTabSelected; from
        // then on a tab stays selected until removeAllTabs.
        if (mSelectedTab == null) {
            selectTab(tab);
        }
    }

    /**
     * Listeners stay registered; only the tabs and the selection are cleared, so the next addTab
     * selects its tab.
     */
    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
    }

    public Tab getTabAt(int position) {
        // Out-of-range positions give null instead of throwing, and selectTab(int) then does
        // nothing.
        return position >= 0 && position < mTabs.size() ? mTabs.get(position) : null;
    }

    public void selectTab(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            selectTab(tab);
        }
    }

    /**
     * Tells the listeners: reselected for the current tab, else unselected for the old one and
     * selected for the new one.
     */
    void selectTab(Tab tab) {
        // Choosing the tab that is already selected only reports a reselection, with no state or
        // animation change; focus coming back to the selected tab ends here.
        Tab old = mSelectedTab;
        if (old == tab) {
            for (OnTabSelectedListener listener : listeners()) {
                listener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        // The old tab is null for the first tab and after removeAllTabs, and then no unselect is
        // reported.
        if (old != null && old.mView != null) {
            old.mView.setSelected(false);
            old.mView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            for (OnTabSelectedListener listener : listeners()) {
                listener.onTabUnselected(old);
            }
        }
        // tab.mView is set by addTab, so a tab has to be added before it can be selected.
        tab.mView.setSelected(true);
        // The scale-down and the scale-up both take 100 ms, so they run together: at scale 1.1 the
        // new tab grows by 10% while the old one shrinks back to 1.
        tab.mView.animate().scaleX(mScaleValue).scaleY(mScaleValue).setDuration(100).start();
        for (OnTabSelectedListener listener : listeners()) {
            listener.onTabSelected(tab);
        }
    }

    private List<OnTabSelectedListener> listeners() {
        // A new copy is made on each call, so a listener may add listeners while being notified;
        // the set listener always comes last.
        List<OnTabSelectedListener> all = new ArrayList<>(mListeners);
        if (mSelectedListener != null) {
            all.add(mSelectedListener);
        }
        return all;
    }

    public Tab getSelectedTab() {
        return mSelectedTab;
    }

    public int getSelectedTabPosition() {
        // Returns -1 when no tab is selected, as right after removeAllTabs.
        return mSelectedTab != null ? mSelectedTab.mPosition : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Replaces the listener set by the previous call; those added with addOnTabSelectedListener
     * stay.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setScaleValue(float scaleValue) {
        // Takes effect at the next selection; the tab already selected keeps its current scale.
        mScaleValue = scaleValue;
    }

    /**
     * The width of one tab, the first one standing for all; 0 while there is no laid-out tab.
     */
    public int getTabIndicatorWidth() {
        return mTabStrip.getChildCount() > 0 ? mTabStrip.getChildAt(0).getWidth() : 0;
    }

    public void setContentInsetStart(int insetStart) {
        // Sets only the left padding and resets the strip's other three sides to 0.
        mTabStrip.setPadding(insetStart, 0, 0, 0);
    }

    /**
     * One tab per page, titled with the page titles; selecting a tab turns the pager and turning
     * the pager selects the tab.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // A missing adapter gives no tabs. The title function reads the adapter on each call, but
        // it is only called when the count is above 0.
        setupWithPages(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount(),
                i -> viewPager.getAdapter().getPageTitle(i), viewPager::setCurrentItem);
        ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // Kept so the next setup, from either pager type, can detach this page listener.
        mPagerUnbind = () -> viewPager.removeOnPageChangeListener(pageListener);
    }

    /** The same for the support library's pager, which the older screens use. */
    public void setupWithViewPager(android.support.v4.view.ViewPager viewPager) {
        setupWithPages(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount(),
                i -> viewPager.getAdapter().getPageTitle(i), viewPager::setCurrentItem);
        android.support.v4.view.ViewPager.OnPageChangeListener pageListener =
                new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        mPagerUnbind = () -> viewPager.removeOnPageChangeListener(pageListener);
    }

    private void setupWithPages(int count, java.util.function.IntFunction<CharSequence> title,
                                java.util.function.IntConsumer turnTo) {
        // The previous link is undone first; otherwise an old pager would still select tabs here
        // and the old tab listener would still turn it.
        if (mPagerUnbind != null) {
            mPagerUnbind.run();
            mPagerUnbind = null;
        }
        if (mPagerTabListener != null) {
            mListeners.remove(mPagerTabListener);
        }
        // The tabs are rebuilt before the tab listener is added, so selecting the first tab
        // automatically does not turn the pager to page 0.
        removeAllTabs();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(title.apply(i)));
        }
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // Tabs were added in page order, so the tab index is the page index. When the page
                // changes, the pager's callback selects this same tab again and ends in
                // onTabReselected.
                turnTo.accept(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(mPagerTabListener);
    }

    public final class Tab {
        /**
         * Stays -1 until addTab numbers the tab.
         */
        private int mPosition = -1;
        private CharSequence mText;
        private View mCustomView;
        private View mView;

        public int getPosition() {
            return mPosition;
        }

        public CharSequence getText() {
            return mText;
        }

        public Tab setText(CharSequence text) {
            mText = text;
            // Updates the built default text view. A custom view is left alone, and before addTab
            // only the stored text changes.
            if (mView instanceof TextView && mCustomView == null) {
                ((TextView) mView).setText(text);
            }
            return this;
        }

        public View getCustomView() {
            return mCustomView;
        }

        public Tab setCustomView(View view) {
            // Only addTab reads this, so a custom view set after the tab is added is never shown.
            mCustomView = view;
            return this;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);

        /** A tab's view took or lost the focus. */
        default void onTabViewFocus(boolean hasFocus) {
        }
    }
}
