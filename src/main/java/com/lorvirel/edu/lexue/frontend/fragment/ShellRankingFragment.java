/*
 * Shows the shell ranking screen: the user's own rank, their shell count and a read-only list of
 * ranked entries, plus a button that opens the recharge screen. The presenter is started once the
 * views are set up, and results come back through the ShellRankingView callbacks, which toggle the
 * loading layout and fill the labels and list in refreshRanking. Coming back from the recharge
 * screen with request code 112 starts the presenter again, so the shell numbers are reloaded.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.adapter.ShellRankingAdapter;
import com.lorvirel.edu.lexue.frontend.models.ShellRankingModel;
import com.lorvirel.edu.lexue.frontend.presenter.ShellRankingPresenter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_shell_ranking)
public class ShellRankingFragment extends BaseFragment<ShellRankingView, ShellRankingPresenter> implements ShellRankingView, View.OnClickListener {
    @ViewInject(R.id.loading_layout)
    private ViewGroup mLoadingView;

    @ViewInject(R.id.lv_ranking_list)
    private ListView mRankingListView;
    @ViewInject(R.id.btn_recharge)
    private Button mRechargeButton;

    @ViewInject(R.id.tv_my_curr_ranking)
    private TextView mMyCurrRankingView;
    @ViewInject(R.id.tv_my_shellcount)
    private TextView mMyShellCountView;

    /**
     * Puts tagInfo into the arguments bundle under the key "tagInfo". The framework restores
     * arguments when it recreates the fragment, which it does not do for constructor fields.
     */
    public static ShellRankingFragment newInstance(String tagInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("tagInfo", tagInfo);

        ShellRankingFragment fragment = new ShellRankingFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list and button are set up before mPresenter.start(), so the click listener is
        // already attached when the screen first loads.
        initView();
        mPresenter.start();
    }

    private void initView() {
        //控制子view的焦点模式
        mRankingListView.setEnabled(false);
        mRankingListView.setFocusable(false);
        mRankingListView.setFocusableInTouchMode(false);
        mRankingListView.clearFocus();

        mRechargeButton.setOnClickListener(this);
    }

    @Override
    public ShellRankingPresenter initPresenter() {
        // Creates the ranking presenter, passing the fragment's context.
        return new ShellRankingPresenter(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                Intent intent = new Intent(getContext(), ShellRechargeActivity.class);
                // onActivityResult matches 112 to reload the screen, so the two values must stay
                // equal.
                startActivityForResult(intent, 112);

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so the reload runs for any result code the recharge
        // screen returns, including a cancel.
        if (requestCode == 112) {
            //刷新乐贝
            mPresenter.start();
        }
    }

    @Override
    public void showLoading() {
        // The null check skips the toggle when the loading layout was not injected.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshRanking(ShellRankingModel model) {
        // A null model leaves every view showing its previous values. Otherwise both labels are
        // formatted from string resources with model.myRank and model.myShellCount, and each call
        // sets a new ShellRankingAdapter on the list.
        if (model != null) {
            //刷新我的当前排名
            mMyCurrRankingView.setText(getString(R.string.shell_my_curr_ranking_text, model.myRank));

            //刷新我的乐贝值
            mMyShellCountView.setText(getString(R.string.shellcount, model.myShellCount));

            //刷新排名列表
            mRankingListView.setAdapter(new ShellRankingAdapter(getContext(), model));
        }
    }

    /**
     * Clears focus from the recharge button, and setFocus below requests it again; the list cannot
     * take focus, so the button is the one target.
     */
    public void setDisFocus() {
        mRechargeButton.clearFocus();
    }

    public void setFocus() {
        mRechargeButton.requestFocus();
    }
}
