/*
 * Base fragment that binds a presenter to the fragment lifecycle, injects views through xUtils,
 * logs each lifecycle callback prefixed with tagInfo, and reports analytics page start and end
 * itself unless the host activity does so. onAttach reads tagInfo and the activity's flag first,
 * so both are set before the callbacks that use them. onCreateView creates and attaches the
 * presenter once, and onDestroy detaches it and cancels HTTP work keyed by this fragment's
 * hashCode.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.activity.BaseActivity;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;

import org.xutils.x;

/**
 * Subclasses must implement V, because onCreateView hands this fragment to the presenter through
 * an unchecked cast.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected P mPresenter;
    /**
     * Read from the "tagInfo" argument; it is null when no arguments were set, and it doubles as
     * the analytics page name.
     */
    protected String tagInfo;
    /**
     * Set in onCreateView so that onViewCreated does not inject views a second time.
     */
    protected boolean injected = false;
    /**
     * True when the host BaseActivity handles analytics pages, in which case this fragment skips
     * its own page calls.
     */
    private boolean mIsUmengByActivity;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(tagInfo + " ,setUserVisibleHint... " + isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            tagInfo = getArguments().getString("tagInfo");
        }
        if (getActivity() instanceof BaseActivity) {
            mIsUmengByActivity = ((BaseActivity) getActivity()).isUmengByActivity();
        }
        LogUtil.i(tagInfo + " ,onAttach...tagInfo=" + tagInfo + " mIsUmengByActivity=" + mIsUmengByActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(tagInfo + " ,onCreate...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i(tagInfo + " ,onCreateView...");
        // The presenter is kept when only the view is recreated; onDestroy clears it, after
        // onDestroyView.
        if (mPresenter == null) {
            mPresenter = initPresenter();
            mPresenter.attach((V) this);
        }
        injected = true;
        // xUtils inflates the layout named by the subclass's @ContentView and fills its
        // @ViewInject fields.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fallback injection for a subclass whose onCreateView returned a view without calling
        // this one.
        if (!injected) {
            x.view().inject(this, this.getView());
        }
        LogUtil.i(tagInfo + " ,onViewCreated...");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.i(tagInfo + " ,onActivityCreated...");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.i(tagInfo + " ,onStart...");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking needs a non-empty name, so a fragment without tagInfo reports nothing.
        if (!mIsUmengByActivity&&!TextUtils.isEmpty(tagInfo)) {
            MobclickAgent.onPageStart(tagInfo);
        }
        LogUtil.i(tagInfo + " ,onResume...");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!mIsUmengByActivity&&!TextUtils.isEmpty(tagInfo)) {
            MobclickAgent.onPageEnd(tagInfo);
        }
        LogUtil.i(tagInfo + " ,onPause...");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.i(tagInfo + " ,onStop...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
        // Called even when no presenter existed, so cancellation is tied to the fragment instance
        // rather than the presenter.
        HttpApi.handler().cancel(hashCode());
        LogUtil.i(tagInfo + " ,onDestroy...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i(tagInfo + " ,onDestroyView...");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.i(tagInfo + " ,onDetach...");
    }

    public abstract P initPresenter();

    /**
     * Default refuses focus; subclasses override it to take focus and return true when they did.
     */
    public boolean requestFocus(){

        return false;
    }
}
