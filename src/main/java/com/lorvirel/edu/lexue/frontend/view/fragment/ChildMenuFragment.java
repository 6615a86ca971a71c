/*
 * Shows the second-level tabs of one top-level menu entry and reports the chosen tab back to the
 * home screen. The parent index from the arguments does two jobs. It keys this entry's own view
 * model, and it picks the children list out of the activity-wide home view model's menu data.
 * Posting that list to the child view model's live data makes the stored observer add one tab per
 * child. Selecting a tab writes a flat position and the tab text into the home view model.
 * initView relies on binder having already cached the binding and the tab layout.
 */
package com.lorvirel.edu.lexue.frontend.view.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentChildMenuBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.view.base.BaseFragment;
import com.lorvirel.edu.lexue.frontend.viewModel.ChildMenuViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.HomeViewModel;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;

import java.util.List;

/**
 * 二级菜单Fragment
 */

public class ChildMenuFragment extends BaseFragment<ChildMenuViewModel> {
    private ChildMenuViewModel childMenuViewModel;
    private HomeViewModel homeViewModel;
    private FragmentChildMenuBinding mMenuBinding;
    private TvTabLayout mChildTabLayout;
    /**
     * Prefix joined with the parent index to key the view model, so each parent entry keeps its
     * own ChildMenuViewModel, for example "menuIndex_2" for index 2.
     */
    private final String flag = "menuIndex_";

    /**
     * Both values are read back from these arguments: the parent index by getParentMenuIndex and
     * the count in initView, each defaulting to 0 when absent.
     */
    public static ChildMenuFragment newInstance(int parentMenuIndex, int lastChildCount) {
        ChildMenuFragment fragment = new ChildMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("menu_index", parentMenuIndex);
        bundle.putInt("last_child_count", lastChildCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void binder() {
        mMenuBinding = (FragmentChildMenuBinding) getDataBinding();
        mChildTabLayout = mMenuBinding.childTab;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        // Scoped to the activity, so this fragment and the home screen share one instance and its
        // menu data.
        homeViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        childMenuViewModel = getViewModel();
        final int parentMenuIndex = getParentMenuIndex();

        // The observer is kept on the view model so onDestroy can remove it by the same reference.
        childMenuViewModel.listObserver = new Observer<List<MenuModel.ChildrenBean>>() {

            @Override
            public void onChanged(@Nullable List<MenuModel.ChildrenBean> value) {
                // Each posting appends one tab per child to any tabs already present; a posted
                // list is expected to be non-null.
                for (MenuModel.ChildrenBean model : value) {
                    mChildTabLayout.addTab(mChildTabLayout.newTab().setText(model.getName()));
                }
            }
        };

        childMenuViewModel.childMenus.observe(this, childMenuViewModel.listObserver);

        // When menu data is not loaded yet, no tabs are added; otherwise parentMenuIndex must be a
        // valid index into the list.
        List<MenuModel> nimModels = homeViewModel.menuData.getValue();
        if (nimModels != null) {
            childMenuViewModel.childMenus.setValue(nimModels.get(parentMenuIndex).getChildren());
        }
        // Shifts the first tab right by the base left margin plus one indicator width per earlier
        // parent; for example tab_left of 40 px, an indicator of 100 px and index 2 give an inset
        // of 240 px.
        int extraOffset = getResources().getDimensionPixelSize(R.dimen.tab_left) +
                mMenuBinding.childTab.getTabIndicatorWidth() * parentMenuIndex;
        mMenuBinding.childTab.setContentInsetStart(extraOffset);
        Bundle arguments = getArguments();
        // Stored before any selection can happen, because the listener below reads it on every tab
        // change.
        childMenuViewModel.setLastChildCount(arguments.getInt("last_child_count", 0));

        mMenuBinding.childTab.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                // The flat position counts the parent index plus the previous entry's children
                // beyond its first; parent 3, lastChildCount 4 and tab 1 give 3 + 3 + 1 = 7, and a
                // count of 0 adds nothing.
                int lastChildCount = childMenuViewModel.lastChildCount;
                lastChildCount = lastChildCount == 0 ? lastChildCount : lastChildCount - 1;
                childMenuViewModel.tabRealSelect = tab.getPosition();
                childMenuViewModel.selectionTabPosition = parentMenuIndex + lastChildCount + tab.getPosition();
                // The name is set before the position, so observers of the position, which run
                // synchronously on setValue, already see the matching name.
                homeViewModel.mSelectMenuName.setValue((String) tab.getText());
                homeViewModel.mSelectMenu.setValue(childMenuViewModel.selectionTabPosition);
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabViewFocus(boolean hasFocus) {

            }
        });
    }

    @Override
    protected ChildMenuViewModel viewModel() {
        final int parentMenuIndex = getParentMenuIndex();
        return ViewModelProviders.of(this).get(flag + parentMenuIndex, ChildMenuViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Tabs are cleared first, then the observer stored in initView is detached and the field
        // nulled.
        mMenuBinding.childTab.removeAllTabs();
        super.onDestroy();
        //防止ViewModel内存泄漏
        childMenuViewModel.childMenus.removeObserver(childMenuViewModel.listObserver);
        childMenuViewModel.listObserver = null;
    }

    /**
     * 获取父级的菜单序列，根据这个序列来获取子菜单的Model的值
     */
    private int getParentMenuIndex() {
        return getArguments().getInt("menu_index", 0);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_child_menu;
    }

    /**
     * Returns -1 until initView has assigned the view model, otherwise the flat position from the
     * last selection.
     */
    public int getSelectionTabPosition() {
        return childMenuViewModel == null ? -1 : childMenuViewModel.selectionTabPosition;
    }

    /**
     * Unlike the flat position, this is the tab index within this fragment alone, or -1 before
     * initView.
     */
    public int getSelectionMenuRelaPosition() {
        return childMenuViewModel == null ? -1 : childMenuViewModel.tabRealSelect;
    }

}
