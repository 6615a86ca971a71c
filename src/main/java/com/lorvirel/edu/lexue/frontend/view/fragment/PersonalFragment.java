/*
 * Shows the personal page: a list of plates whose item layouts are chosen by plate type through
 * linkers kept in the view model. binder wires the binding, the item binder and the linkers. It
 * also registers a bottom-item click handler that loads the item's url and checks the resource
 * type. Image, url and vip resources are routed through their action; all others show a
 * not-supported toast. Data loads from initView through lazyLoadData, which fetches the personal
 * model and promotion plates and then refreshes play history. Play history is refreshed again
 * whenever setUserVisibleHint reports the page as visible. A login message refreshes user data,
 * and a logout also removes the logout model.
 */
package com.lorvirel.edu.lexue.frontend.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.linker.Linker;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentPersonalContentBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.ResourceTypeUtils;
import com.lorvirel.edu.lexue.frontend.view.base.BaseListFragment;
import com.lorvirel.edu.lexue.frontend.view.bindItem.PersonalBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.PersonalViewModel;
import com.owen.tvrecyclerview.widget.FastScrollLinearLayoutManger;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

/**
 * 个人身份的显示页面<br/>
 * 根据数据进行显示的配置<br/>
 */

public class PersonalFragment extends BaseListFragment<PlateModel, PersonalViewModel> {
    private FragmentPersonalContentBinding binding;
    private PersonalViewModel personalViewModel;
    private PersonalBindItem plateBindItem;
    private ILinkerView linkerView;


    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }


    @Override
    protected void binder() {
        binding = (FragmentPersonalContentBinding) getDataBinding();
        personalViewModel = getViewModel();
        binding.setData(personalViewModel);
        // Built only when absent, so one PersonalBindItem serves every view this fragment creates.
        if (plateBindItem == null)
            plateBindItem = new PersonalBindItem(getActivity());
        binding.setOnRecyclerCall(plateBindItem);

        // A linker matches plates only; the plate details of a nested list take the list's own layout.
        // The linkers live in the ViewModel and outlast the view, so they are filled only the
        // first time. The map keys are slots, not types. Types 0, 1, 4, 3, 5 and 6 sit in slots 0
        // to 5 in that order. A type with no matching linker, such as 2, has no layout here.
        if (personalViewModel.linkers.size() == 0) {
            Linker<Object> loginLinker = new Linker<>(linkerContent -> linkerContent instanceof PlateModel && ((PlateModel) linkerContent).getType() == 0, R.layout.item_personal_login);
            personalViewModel.linkers.put(0, loginLinker);

            Linker<Object> collectionLinker = new Linker<>(linkerContent -> linkerContent instanceof PlateModel && ((PlateModel) linkerContent).getType() == 1, R.layout.item_personal_collection);
            personalViewModel.linkers.put(1, collectionLinker);

            Linker<Object> commonLinker = new Linker<>(linkerContent -> linkerContent instanceof PlateModel && ((PlateModel) linkerContent).getType() == 4, R.layout.item_personal_common);
            personalViewModel.linkers.put(2, commonLinker);

            Linker<Object> showAllHistoryLinker = new Linker<>(linkerContent -> linkerContent instanceof PlateModel && ((PlateModel) linkerContent).getType() == 3, R.layout.item_personal_all_history);
            personalViewModel.linkers.put(3, showAllHistoryLinker);

            // Type 5 reuses the home activities layout rather than a personal one.
            Linker<Object> acitivtesLinker = new Linker<>(linkerContent -> linkerContent instanceof PlateModel && ((PlateModel) linkerContent).getType() == 5, R.layout.item_home_activites_content);
            personalViewModel.linkers.put(4, acitivtesLinker);

            Linker<Object> playHistoryLinker = new Linker<>(linkerContent -> linkerContent instanceof PlateModel && ((PlateModel) linkerContent).getType() == 6, R.layout.item_personal_history_layout);
            personalViewModel.linkers.put(5, playHistoryLinker);
        }

        // The lambda returns the view model's map itself, so the binding always sees the linkers
        // stored there.
        linkerView = (ILinkerView) () -> personalViewModel.linkers;

        binding.setLinkerView(linkerView);
        // A bottom click shows a progress dialog, then loads the url with this fragment's
        // lifecycle and sorts the response by resource type.
        plateBindItem.setOnBottomItemClick(((url) -> {
            DialogUtil.showProgressDialog(getActivity());
            // Observed with this fragment as owner, so responses stop arriving once it is
            // destroyed.
            personalViewModel.loadBottomUrl(getLifecycle(),url).observe(this, (responseBean) -> {
                ResourceTypeUtils.checkResourceType(responseBean, new ResourceTypeUtils.IResourceTypeCallBack() {
                    // Holds the response's newAction just before it is parsed into a Uri for
                    // routing.
                    String action;

                    @Override
                    public void product() {
                        showErrorResource();
                    }

                    @Override
                    public void media() {
                        showErrorResource();
                    }

                    @Override
                    public void topic() {
                        showErrorResource();
                    }

                    @Override
                    public void image() {
                        // Image, url and vip all route the same way: newAction parsed as a Uri and
                        // sent through NavHelper with the application context.
                        action = responseBean.newAction;
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void url() {
                        action = responseBean.newAction;
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void vip() {
                        action = responseBean.newAction;
                        NavHelper.router(ContextWrapper.getContext(), Uri.parse(action));
                    }

                    @Override
                    public void error() {
                        showErrorResource();
                    }
                });

            });


        }));
    }

    /**
     * Shows the not-supported resource type string as a toast through the application-wide
     * context.
     */
    final void showErrorResource() {
        GlobalMethod.showToast(ContextWrapper.getContext(), ContextWrapper.getString(R.string.not_support_resource_type));
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // personalViewModel is set in binder, so loading is skipped if binder has not run yet.
        if (personalViewModel != null) {
            lazyLoadData();
        }
    }

    @Override
    protected void lazyLoadData() {
        // Requests the personal model, stores promotion plates back into the view model as they
        // arrive, then refreshes play history through onVisibleToUser.
        personalViewModel.getPersonalModel();
        //加载推广板块数据
        personalViewModel.getPromotionPlates().observe(this, plateModels -> {
            personalViewModel.setPromotionPlates(plateModels);
        });
        onVisibleToUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("PersonalFragment :: onResume ");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("PersonalFragment :: onPause ");
    }

    public void getPlayHistory() {
        if (personalViewModel != null && getLifecycle() != null){
            //相对应的修订板块数据，
            personalViewModel.getPlayHistory(getLifecycle()).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    //每次加载都刷新播放历史
                    if (aBoolean != null) {
                        if (aBoolean) {
                            personalViewModel.changePlayHistory(personalViewModel.historys);
                        } else {
                            personalViewModel.changePlayHistory(new ArrayList<>());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a refresh; being hidden does nothing.
        if (isVisibleToUser) {
            onVisibleToUser();
        }
    }

    public void onVisibleToUser() {
        // Same guard as getPlayHistory, so a call before binder has set the view model does
        // nothing.
        if (personalViewModel != null && getLifecycle() != null) {
            LogUtil.d("PersonalFragment :: onVisibleToUser ");
            getPlayHistory();
        }
    }

    @Override
    protected void login(SignUpMessage signUpMessage) {
        // A null message is ignored; user data is refreshed for both login and logout, and logout
        // also removes the logout model.
        if (signUpMessage != null) {
            //更新所有的个人记录信息
            personalViewModel.notifyUserData();
            if (signUpMessage.isLogout()) {
                personalViewModel.removeLogoutModel();
            }
        }
    }

    @Override
    protected void onItemClickCall(TvRecyclerView parent, View view, int position) {

    }

    @Override
    protected PersonalViewModel viewModel() {
        // Keyed only by class, so one PersonalViewModel per fragment, whose linkers outlast view
        // recreation.
        return ViewModelProviders.of(this).get(PersonalViewModel.class);
    }


    @Override
    protected View getScrollView() {
        // The personal list is the scroll view handed to the base class.
        return binding.personRecycler;
    }

    public void fastBack(){
        // Does nothing before binder has set the binding; the cast expects the list's layout
        // manager to be a FastScrollLinearLayoutManger.
        if(binding!=null&&binding.personRecycler!=null){
            FastScrollLinearLayoutManger manger = (FastScrollLinearLayoutManger) binding.personRecycler.getLayoutManager();
            manger.scrollToPositionWithOffset(0,1000);
            binding.personRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_personal_content;
    }

}
