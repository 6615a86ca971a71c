/*
 * A generic base fragment whose type parameter V is the view-model type, created lazily through
 * viewModel(). onCreateView inflates the data-binding layout from getContentId, and onViewCreated
 * then calls binder before initView. Glide requests are paused and resumed with the fragment. A
 * login observer added in onCreate is removed in onDestroy, and onDestroyView unbinds the layout.
 */
package com.lorvirel.edu.lexue.frontend.view.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.user.message.SignUpMessage;
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.OnStatusChildClickListener;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.StatusLayoutManager;
import com.owen.tvrecyclerview.focus.FocusBorder;

public abstract class BaseFragment<V> extends Fragment {
    private ViewDataBinding mDataBinding;
    private V mViewModel;
    protected FocusBorder mFocusBorder;
    private LoginEventBus loginEventBus;

    /**
     * Nothing happens when mFocusBorder is null. The scale is used for both axes; for example, 1.1
     * becomes OptionsFactory.get(1.1, 1.1).
     */
    protected void onMoveFocusBorder(View mFocusView, float scale) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(mFocusView, FocusBorder.OptionsFactory.get(scale, scale));
        }
    }

    /**
     * This is the same as above, with a separate border scale passed as the third factory
     * argument.
     */
    protected void onMoveFocusBorder(View focusView, float scale, float bordersScale) {
        if (mFocusBorder != null) {
            mFocusBorder.onFocus(focusView, FocusBorder.OptionsFactory.get(scale, scale, bordersScale));
        }
    }

    /**
     * The default returns false to mean no focus was taken. Subclasses override this to move focus
     * into their views.
     */
    public boolean requestFocus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginEventBus = ContextWrapper.getLoginEventBus();
        // The fragment is the lifecycle owner here, not its view. The observer follows the
        // fragment's own lifecycle, from onCreate to onDestroy.
        loginEventBus.getLoginObservable().observe(this, this::login);
    }

    protected void login(SignUpMessage message){

    }

    /**
     * 返回View,与Activity是相同的
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation only happens when no binding is held. The binding is not cleared in
        // onDestroyView, so a later onCreateView returns the same root.
        if (mDataBinding == null) {
            mDataBinding = DataBindingUtil.inflate(inflater, getContentId(), container, false);
        }
        return mDataBinding.getRoot();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 初始化场景
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binder runs first, so observers are in place before initView starts any loading.
        binder();

        initView(savedInstanceState);
    }


    /**
     * 数据动态更新,观察者
     */
    protected abstract void binder();

    /**
     * 初始化View
     * @param savedInstanceState
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 恢复请求
     */
    @Override
    public void onResume() {
        super.onResume();
        // This resumes Glide's request manager for the host activity, undoing the pause in
        // onPause.
        Glide.with(getActivity()).resumeRequests();
    }

    /**
     * 暂停请求
     */
    @Override
    public void onPause() {
        super.onPause();
        Glide.with(getActivity()).pauseRequests();
    }


    /**
     * 回收Fragment视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An exception from Glide's teardown is swallowed, so unbind below still runs.
        try {
            Glide.with(this).onDestroy();
        } catch (Exception e) {

        }
        mDataBinding.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        loginEventBus.getLoginObservable().removeObservers(this);
    }

    /**
     * 获取Fragment布局文件
     */
    @LayoutRes
    protected abstract int getContentId();

    /**
     * MVVM获取命名规则 <>
     * 泛型规则<T extends ViewDataBinding>
     */
    protected <T extends ViewDataBinding> T getDataBinding() {
        return (T) mDataBinding;
    }

    /**
     * 获取viewModel
     */
    protected V getViewModel() {
        // viewModel() is called on first use and its result is reused. If it returns null, it is
        // called again on the next call.
        if (mViewModel == null) {
            mViewModel = viewModel();
        }
        return mViewModel;
    }

    /**
     * 创建viewModel
     */
    protected abstract V viewModel();

    /**
     * This matches BaseActivity's builder: the same loading, error and empty layouts, transparent
     * backgrounds, and the retry button id bt_status_error_click.
     */
    protected StatusLayoutManager getStatusLayoutManager(View view, OnStatusChildClickListener onStatusChildClickListener) {
        return new StatusLayoutManager.Builder(view)
                .setErrorClickViewID(R.id.bt_status_error_click)
                .setLoadingBgColor(Color.TRANSPARENT)
                .setLoadingLayout(R.layout.layout_status_layout_manager_loading)
                .setErrorLayout(R.layout.layout_status_layout_manager_error)
                .setEmptyLayout(R.layout.layout_status_layout_manager_empty)
                .setDefaultLayoutsBackgroundColor(getResources().getColor(R.color.transparent))
                .setOnStatusChildClickListener(onStatusChildClickListener)
                .build();
    }

    /**
     * This lets a host expose its FocusBorder.
     */
    public interface FocusBorderHelper {
        FocusBorder getFocusBorder();
    }
}
