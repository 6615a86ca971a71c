/*
 * Shows the plate list for one menu entry and jumps back to the top after each load. The list is
 * loaded when lazyLoadData runs. The view model is keyed by the menu id, so each entry keeps its
 * own list. The fragment shares the activity-scoped home view model: it observes viewPagerScroll
 * with pagerScrollObserver and stops in onDestroyView. When focus leaves the top edge of the list,
 * it posts contentTopSide.
 */
package com.lorvirel.edu.lexue.frontend.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentMenuContentBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.view.base.BaseListFragment;
import com.lorvirel.edu.lexue.frontend.view.bindItem.PlateBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.HomeViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.MenuContentViewModel;
import com.owen.tvrecyclerview.widget.FastScrollLinearLayoutManger;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * 菜单内容的Fragment,一级菜单首页，和二级可点击菜单的内容
 */

public class MenuContentFragment extends BaseListFragment<PlateModel, MenuContentViewModel> implements LifecycleObserver {
    private FragmentMenuContentBinding mBinding;
    private HomeViewModel parentViewModel;
    private PlateBindItem onBindItem;


    /**
     * The id is stored under both the menu id and parent id keys as a boxed Integer, which getInt
     * reads back, with 0 as the default when missing.
     */
    public static MenuContentFragment newInstance(int menuId, String mMenuName) {
        MenuContentFragment fragment = new MenuContentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("menu_id", menuId);
        bundle.putSerializable("menu_name", mMenuName);
        bundle.putSerializable("parent_menu_id", menuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int getMenuId() {
        return getArguments().getInt("menu_id", 0);
    }

    public String getMenuName() {
        return getArguments().getString("menu_name");
    }

    private int getParentId() {
        return getArguments().getInt("parent_menu_id",0);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        parentViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        // Observed with this fragment as owner, and removed again in onDestroyView with the same
        // observer.
        parentViewModel.viewPagerScroll.observe(this,pagerScrollObserver);
        // Only an upward exit is consumed: it sets contentTopSide and returns true, while other
        // directions return false and are left to the list.
        mBinding.recyclerCommon.setOnBorderListener((itemView, direction) -> {
            if(direction == View.FOCUS_UP){
                parentViewModel.contentTopSide.setValue(true);
                return true;
            }
            return false;
        });

    }

    @Override
    protected void binder() {
        mBinding = (FragmentMenuContentBinding) getDataBinding();
        // Binds the view model as the layout's list data and a new PlateBindItem as its item
        // callback.
        mBinding.setData((ListViewModel) getViewModel());
        onBindItem = new PlateBindItem();
        mBinding.setOnRecyclerCall(onBindItem);
    }

    @Override
    protected MenuContentViewModel viewModel() {
        // Keying by the menu id gives each menu entry a separate MenuContentViewModel within this
        // fragment's store.
        return ViewModelProviders.of(this).get(String.valueOf(getMenuId()), MenuContentViewModel.class);
    }

    @Override
    protected void lazyLoadData() {
        // Each emission replaces the list data through onSuccessData and then returns the list to
        // its first item.
        getViewModel().getPlates(getLifecycle(),getMenuId()).observe(this, listResponseArray -> {
            getViewModel().onSuccessData(listResponseArray);
            fastBack();
        });
    }

    public void fastBack(){
        // Does nothing before binder has set the binding; the cast expects the list's layout
        // manager to be a FastScrollLinearLayoutManger.
        if(mBinding!=null&&mBinding.recyclerCommon!=null){
            FastScrollLinearLayoutManger manger = (FastScrollLinearLayoutManger) mBinding.recyclerCommon.getLayoutManager();
            manger.scrollToPositionWithOffset(0,1000);
            mBinding.recyclerCommon.scrollToPosition(0);

        }
    }

    @Override
    protected View getScrollView() {
        return mBinding.recyclerCommon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the observe in initView; the item binder is dropped so the next binder call
        // builds a new one.
        parentViewModel.viewPagerScroll.removeObserver(pagerScrollObserver);
        onBindItem=null;
    }

    @Override
    protected void onItemClickCall(TvRecyclerView parent, View view, int position) {

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_menu_content;
    }

}
