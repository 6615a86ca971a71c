/*
 * Pages the home screen's classes in a ViewPager, creating one fragment per class on demand and
 * caching it by position. A class with subclasses gets a HomeSubclassFragment and any other class
 * a HomeTemplateFragment. The page at the preselected position also receives the preselected
 * subclass, template item and pid. instantiateItem adds each fragment to the FragmentManager and
 * gives its root view to the pager, while onPageSelected pauses the old page, resumes the new one
 * and updates currentPageIndex. All fragments share two RecycledViewPools, and setClazzs must fill
 * the list before pages are requested, since getCount comes from it.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.BaseFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomeSubclassFragment;
import com.lorvirel.edu.lexue.frontend.fragment.HomeTemplateFragment;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private List<ClassModel> clazzs = new ArrayList<>();
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    /**
     * Page treated as visible. It starts at 0 and changes only in onPageSelected.
     */
    private int currentPageIndex = 0;
    /**
     * Cache of fragments by position. Nothing removes entries, so a position keeps its first
     * fragment even after setClazzs changes the list.
     */
    private SparseArrayCompat<BaseFragment> fragments;
    private String mSelectedSubclassId;
    private String mSelectedTemplateItemPosition;
    private String mSelectedPid;

    /**
     * Only the page at this position gets the preselected subclass, template item and pid.
     */
    private int mSelectedPagePosition;

    //子栏目，模板的数据池
    private RecyclerView.RecycledViewPool mSubClassPool;

    /**
     * Both pools are passed to every fragment created here, so list item views can be reused
     * across pages.
     */
    private RecyclerView.RecycledViewPool mTemplatePool;

    public HomePagerAdapter(FragmentManager fragmentManager, ViewPager viewPager,
                            int selectedPagePosition, String selectedSubclassId,
                            String selectedTemplateItemPosition, String selectedPid) {

        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        // The adapter registers itself so it receives the pager's page-selection callbacks.
        this.viewPager.addOnPageChangeListener(this);
        this.fragments = new SparseArrayCompat<>();
        this.mSelectedPagePosition = selectedPagePosition;
        this.mSelectedSubclassId = selectedSubclassId;
        this.mSelectedTemplateItemPosition = selectedTemplateItemPosition;
        this.mSelectedPid = selectedPid;
        //初始化适配器池
        mTemplatePool = new RecyclerView.RecycledViewPool();
        mSubClassPool = new RecyclerView.RecycledViewPool();
    }

    public void setClazzs(List<ClassModel> clazzs) {
        // Copies into the adapter's own list rather than keeping the caller's list.
        this.clazzs.clear();
        this.clazzs.addAll(clazzs);
    }

    public ClassModel getItemClass(int position) {
        // Returns null for an empty list or any out-of-range position, for example -1 or
        // getCount().
        return clazzs.isEmpty() || position < 0 || position >= getCount() ? null : clazzs.get(position);
    }


    public BaseFragment getCurrentItem() {
        return currentPageIndex < 0 || currentPageIndex >= getCount() ? null : getItem(currentPageIndex);
    }

    public BaseFragment getItem(int position) {

        BaseFragment result = fragments.get(position);
        if (result == null) {

            ClassModel clazz = getItemClass(position);
            if (clazz == null) {
                // A null result is not cached, so a later call for the same position tries again.
                result = null;
            } else {
                if (clazz.hassubclass) {
                    if (position == mSelectedPagePosition) {
                        //栏目  position==预览选中的栏目位置
                        result = HomeSubclassFragment.newInstance(clazz.pinyin, clazz.classid, mSelectedSubclassId, mSelectedTemplateItemPosition, mSelectedPid, mSubClassPool, mTemplatePool);
                    } else {
                        //栏目
                        result = HomeSubclassFragment.newInstance(clazz.pinyin, clazz.classid, mSubClassPool, mTemplatePool);
                    }
                } else {
                    if (position == mSelectedPagePosition) {
                        //模板
                        result = HomeTemplateFragment.newInstance(clazz.pinyin, String.valueOf(clazz.keyId), mSelectedTemplateItemPosition, mSelectedPid, mTemplatePool);

                    } else {
                        //模板
                        result = HomeTemplateFragment.newInstance(clazz.pinyin, String.valueOf(clazz.keyId), mTemplatePool);
                    }
                }
                // Cached only after creation, so each position builds its fragment at most once.
                fragments.put(position, result);
            }
        }
        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached. The fragment stays added and cached, so a later
        // instantiateItem reuses it and re-attaches its view.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (!fragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // The tag is the simple class name plus the position, for example
            // HomeTemplateFragment3.
            ft.add(fragment, fragment.getClass().getSimpleName() + position);
            ft.commitAllowingStateLoss();
            // Runs the add immediately so the fragment's view exists for the check below.
            fragmentManager.executePendingTransactions();
            // Outside CH version 4, a newly added fragment is marked visible only if it is the
            // current page.
            if (!GlobalMethod.isCHVersion4(EduApp.getInstance())) {
                if (position == currentPageIndex) {
                    fragment.setUserVisibleHint(true);
                }
            }
        }

        // Adds the view only when it has no parent, so a view still attached elsewhere is not
        // added a second time.
        if (fragment.getView() != null && fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }

        // The fragment's view is the page key, which isViewFromObject compares by identity.
        return fragment.getView();
    }

    @Override
    public int getCount() {
        return clazzs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ClassModel clazz = getItemClass(position);
        return clazz == null ? "" : clazz.name;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The order is: pause the page being left, then resume the new one if it is already added,
        // then update the index. The index must change last so the first calls still address the
        // old page.
        getItem(currentPageIndex).onPause();
        if (!GlobalMethod.isCHVersion4(EduApp.getInstance())) {
            getItem(currentPageIndex).setUserVisibleHint(false);
        }
        // A page not yet added to the FragmentManager is not resumed here.
        if (getItem(position).isAdded()) {
            getItem(position).onResume();
            if (!GlobalMethod.isCHVersion4(EduApp.getInstance())) {
                getItem(position).setUserVisibleHint(true);
            }
        }
        currentPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
