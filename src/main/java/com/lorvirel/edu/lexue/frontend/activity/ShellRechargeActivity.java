/*
 * Offers two ways to recharge shells, online or by card, as a TV list, and swaps the matching
 * fragment into fragment_container whenever the list selection moves. initUI fills the adapter
 * with the two labels, sets spacing and a selection listener, then requests default focus after a
 * delay so that the first selection, and with it the first fragment, appears.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ShellRechargeAdapter;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeCardFragment;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeOnlineFragment;
import com.lorvirel.edu.lexue.frontend.presenter.BasePresenter;
import com.lorvirel.edu.lexue.frontend.widget.SimapleRecyclerItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_shell_recharge)
public class ShellRechargeActivity extends BaseActivity {

    private static final String UMENG_TAG = "ShellRechargeActivity";

    @ViewInject(R.id.shell_recharge_list)
    private TvRecyclerView mRechargeList;

    private ShellRechargeAdapter mAdapter;

    private FragmentManager mManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);

        initUI();
    }


    private void initUI() {
        mManager = getSupportFragmentManager();

        mAdapter = new ShellRechargeAdapter(getApplicationContext());

        // Index order matters: the selection listener treats position 0 as online and every other
        // position as card.
        ArrayList<String> list = new ArrayList<>();
        list.add(0, getString(R.string.shell_online_recharge_text));
        list.add(1, getString(R.string.shell_card_recharge_text));

        mAdapter.setDatas(list);
        mRechargeList.setAdapter(mAdapter);

        int margin = this.getResources().getDimensionPixelOffset(R.dimen.x26);
        mRechargeList.setSpacingWithMargins(margin, margin);

        // Selection, not a click, switches the fragment, so moving focus through the list changes
        // the content right away; each selection builds a fresh fragment instance.
        mRechargeList.setOnItemListener(new SimapleRecyclerItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                super.onItemSelected(parent, itemView, position);

                Fragment fragment = null;
                if (position == 0) {
                    fragment = ShellRechargeOnlineFragment.newInstance();
                } else {
                    fragment = ShellRechargeCardFragment.newInstance();
                }

                switchFragment(fragment);
            }
        });

        // Waits 300 ms so the list has laid out its items before focus is requested.
        mRechargeList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRechargeList.requestDefaultFocus();
            }
        }, 300);
    }

    /*切换fragment*/
    private void switchFragment(Fragment mFragment) {
        // Replaces whatever fragment is in the container rather than adding one, so only one
        // recharge view exists at a time.
        FragmentTransaction transaction = mManager.beginTransaction();
        transaction.replace(R.id.fragment_container, mFragment);
        // Nothing is committed once the activity is finishing; commitAllowingStateLoss lets the
        // swap go through even after state has been saved, at the cost of it not being restored.
        if (!this.isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
