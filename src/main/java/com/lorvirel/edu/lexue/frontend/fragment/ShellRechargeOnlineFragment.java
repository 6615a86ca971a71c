/*
 * Lists the online recharge options in one horizontally scrolling row and starts payment when one
 * is clicked. initView creates the adapter, initListener attaches the click handler to it, and the
 * presenter is started last. The view callbacks setAdapter, showLoading and hideLoading refresh
 * the list and toggle the loading layout. A click builds a PayInfoModel from the chosen option's
 * pid and price. That model goes to PayManager or to PayMethodActivity, depending on
 * ChannelUtil.isThirdPartyPay().
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.PayMethodActivity;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.ShellRechargeOnlineAdapter;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.models.ShellRechargeModel;
import com.lorvirel.edu.lexue.frontend.payment.PayManager;
import com.lorvirel.edu.lexue.frontend.presenter.ShellRechargeOnlinePresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.widget.DividerGridItemDecoration;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_shell_recharge_online)
public class ShellRechargeOnlineFragment extends BaseFragment<ShellRechargeOnlineView, ShellRechargeOnlinePresenter> implements ShellRechargeOnlineView {
    @ViewInject(R.id.recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Created in initView rather than injected. initListener and setAdapter both dereference it,
     * so initView must run before either.
     */
    private ShellRechargeOnlineAdapter mOnlineAdapter;
    @ViewInject(R.id.loading_layout)
    private ViewGroup mLoadingView;

    public static ShellRechargeOnlineFragment newInstance() {
        return new ShellRechargeOnlineFragment();
    }

    /**
     * Stores tagInfo in the arguments under "tagInfo" so it is restored when the fragment is
     * recreated.
     */
    public static ShellRechargeOnlineFragment newInstance(String tagInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("tagInfo", tagInfo);
        ShellRechargeOnlineFragment fragment = new ShellRechargeOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initListener calls setOnItemListener on the adapter that initView
        // creates, so swapping the two would dereference a null mOnlineAdapter.
        initView();
        initListener();

        mPresenter.start();
    }

    @Override
    public ShellRechargeOnlinePresenter initPresenter() {
        return new ShellRechargeOnlinePresenter(getActivity());
    }

    private void initView() {
        // One span with horizontal orientation gives a single row of items that scrolls sideways.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL));
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getContext(),
                0,
                getResources().getDimensionPixelOffset(R.dimen.x40)));

        // The adapter starts without data; setAdapter fills it later.
        mOnlineAdapter = new ShellRechargeOnlineAdapter(getContext());
        mRecyclerView.setAdapter(mOnlineAdapter);
    }

    private void initListener() {
        mOnlineAdapter.setOnItemListener(new CommonRecyclerViewAdapter.OnItemListener() {
            @Override
            public void onItemSelected(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                //跳转到支付方式列表
                if (mOnlineAdapter != null) {
                    // Looks up the ShellRechargeModel at the clicked position; handlelItemClick
                    // ignores a null result.
                    handlelItemClick(mOnlineAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * Starts payment for one recharge option; a null model does nothing.
     */
    public void handlelItemClick(ShellRechargeModel shellRechargeModel) {
        if (shellRechargeModel != null) {
            //进行订单的生成
            PayInfoModel payInfoModel = PayInfoModel.get(shellRechargeModel.pid, "","recharge","",shellRechargeModel.price, null);

            // The order model is built from pid and price with the fixed string "recharge". On a
            // third-party channel, PayManager receives it with the activity and a null third
            // argument. Otherwise PayMethodActivity is opened with "ALIPAY" as its method
            // argument.
            if(ChannelUtil.isThirdPartyPay()){
                //第三方支付
                PayManager.getInstance().pay(getActivity(), payInfoModel, null);
            }else {
                //直接进行支付
                Intent intent = PayMethodActivity.newIntent(getActivity(), payInfoModel, "ALIPAY");
                startActivity(intent);
            }
        }
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(List<ShellRechargeModel> shellRechargeList) {
        // A null list leaves the current items in place. A non-null list, even an empty one, goes
        // to setDatas, and notifyDataSetChanged makes the RecyclerView rebind every visible row.
        if (shellRechargeList != null) {
            mOnlineAdapter.setDatas(shellRechargeList);
            mOnlineAdapter.notifyDataSetChanged();
        }
    }
}
