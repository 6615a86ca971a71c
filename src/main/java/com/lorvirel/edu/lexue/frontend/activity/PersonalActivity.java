/*
 * Shows a centered, focusable TV grid of personal-center items and routes each item's click, by
 * its position, either to another screen or to sign-in. onCreate builds the grid first. Then, only
 * when the network is reachable, it defers mPresenter.onCreated until the grid has been attached;
 * otherwise it shows a toast and closes. The presenter reports back through the PersonalView
 * callbacks. The sign-in callbacks rewrite the labels of the view holder at adapter position 1, so
 * the click handler and those callbacks both assume sign-in is the second item.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewHolder;
import com.lorvirel.edu.lexue.frontend.adapter.PersonalAdapter;
import com.lorvirel.edu.lexue.frontend.presenter.PersonalPresenter;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.xutils.view.annotation.ContentView;

/**
 * 个人中心界面
 *
 */

@ContentView(R.layout.activity_personal)
public class PersonalActivity extends BaseActivity<PersonalView, PersonalPresenter>
        implements PersonalView {

    private static final String UMENG_TAG = "PersonalActivity";

    private TvRecyclerView mRecyclerView;
    private PersonalAdapter mAdapter;

    /**
     * Builds a plain explicit intent with no extras; callers start it themselves.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, PersonalActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageFlag(UMENG_TAG);
        init();

        boolean isNetworkAvailable = GlobalMethod.isNetworkAvailable(getApplicationContext());

        if (!isNetworkAvailable) {
            GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
            finish();
        } else {
            // Posting to the grid's message queue runs the presenter start after onCreate returns
            // and the grid is attached, rather than in the middle of creation.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.onCreated(PersonalActivity.this);
                }
            });
        }
    }

    /**
     * Sizes, centers and wires the grid. Width depends on the channel: MiUi or Bftv builds use the
     * x760 dimension, all others x1010, while height is always y510.
     */
    private void init() {
        boolean isMiUiOrBftv = ChannelUtil.isMiUi(getApplicationContext()) || ChannelUtil
                .isBftv(getApplicationContext());

        mRecyclerView = (TvRecyclerView) findViewById(R.id.tv_recyclerview);

        int width = getResources()
                .getDimensionPixelOffset(isMiUiOrBftv ? R.dimen.x760 : R.dimen.x1010);
        int height = getResources().getDimensionPixelOffset(R.dimen.y510);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        mRecyclerView.setLayoutParams(layoutParams);

        // Gives the grid focus so remote-control navigation begins inside it.
        mRecyclerView.requestFocus();

        mAdapter = new PersonalAdapter(getApplicationContext(), mRecyclerView);
        mRecyclerView.setSpacingWithMargins(getResources().getDimensionPixelOffset(R.dimen.x30),
                                            getResources().getDimensionPixelOffset(R.dimen.x30));
        mRecyclerView.setAdapter(mAdapter);

        // The focused item grows to 110% and the item losing focus shrinks back to 100%, each over
        // 130 ms; onReviseFocusFollow reapplies the enlarged scale.
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(130).start();
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
            }

            @Override
            public void onReviseFocusFollow(TvRecyclerView parent, View itemView, int position) {
                itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(130).start();
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                handleItemClick(itemView, position);
            }
        });
    }

    /**
     * Maps grid positions 0 to 6 to their actions. Position 1 starts sign-in instead of opening a
     * screen, and any other position does nothing because intent stays null.
     */
    private void handleItemClick(View itemView, int position) {
        Intent intent = null;

        switch (position) {
            case 0:
                //历史记录
                intent = new Intent(getApplicationContext(), HistoryActivity.class);
                break;

            case 1:
                //签到
                if (!mPresenter.isSignin()) {
                    mPresenter.signin();
                } else {
                    GlobalMethod.showToast(getApplicationContext(), R.string.today_has_signin);
                }

                break;

            case 2:
                //订购查询
                intent = new Intent(getApplicationContext(), OrderActivity.class);
                break;

            case 3:
                //贝壳专区
                intent = new Intent(getApplicationContext(), ShellZoneActivity.class);
                break;

            case 4:
                //收藏
                intent = new Intent(getApplicationContext(), CollectionActivity.class);
                break;

            case 5:
                //充值记录
                intent = new Intent(getApplicationContext(), ShellRechargeActivity.class);
                break;

            case 6:
                //设置
                intent = new Intent(getApplicationContext(), BankCardSettingBindActivity.class);
                break;

            default:
                break;
        }

        // Sign-in and unknown positions leave intent null, so nothing is started for them.
        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    public PersonalPresenter initPresenter() {
        return new PersonalPresenter(getApplicationContext());
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void userNoLogin() {
        // Called when the presenter finds no logged-in user. The toast distinguishes a network
        // outage from a missing login, and the screen closes in either case.
        boolean isNetworkAvailable = GlobalMethod.isNetworkAvailable(getApplicationContext());

        if (!isNetworkAvailable) {
            GlobalMethod.showToast(getApplicationContext(), R.string.network_not_available);
        } else {
            GlobalMethod.showToast(getApplicationContext(), R.string.login_first);
        }

        finish();
    }

    @Override
    public void signinFinish(boolean result, String reward) {
        // A failed sign-in changes nothing on screen. If the item at position 1 is not currently
        // laid out, the holder is null and only the fly-in dialog is shown.
        if (result) {    //签到成功，将按钮的文字设置为成功领取
            CommonRecyclerViewHolder viewHolder = (CommonRecyclerViewHolder) mRecyclerView
                    .findViewHolderForAdapterPosition(1);

            if (null != viewHolder) {
                // These are the same two signed-in labels that checkSigninFinish sets when
                // isSignin is true.
                viewHolder.getHolder().setText(R.id.personal_item_sign_text_1, "\u660e\u65e5\u9886\u53d6\u4e50\u8d1d");
                viewHolder.getHolder().setText(R.id.personal_item_sign_text_2, "\u9886\u53d6\u6210\u529f");
            }

            //以贝壳飞动的形式显示领取成功
            com.lorvirel.edu.lexue.frontend.util.DialogUtil.showShellFlyIntoDialog(this, reward);
        }
    }

    @Override
    public void checkSigninFinish(String reward, boolean isSignin) {
        // Shows the reward text on the sign-in item and picks one of two fixed label pairs by
        // isSignin. When the holder is null because the item is not laid out, nothing is updated.
        CommonRecyclerViewHolder viewHolder = (CommonRecyclerViewHolder) mRecyclerView
                .findViewHolderForAdapterPosition(1);

        if (null != viewHolder) {
            viewHolder.getHolder().setText(R.id.personal_item_signin_text, reward);

            if (isSignin) {
                viewHolder.getHolder().setText(R.id.personal_item_sign_text_1, "\u660e\u65e5\u9886\u53d6\u4e50\u8d1d");
                viewHolder.getHolder().setText(R.id.personal_item_sign_text_2, "\u9886\u53d6\u6210\u529f");
            } else {
                viewHolder.getHolder().setText(R.id.personal_item_sign_text_1, "\u70b9\u51fb\u9886\u53d6\u4e50\u8d1d");
                viewHolder.getHolder().setText(R.id.personal_item_sign_text_2, "\u7b7e\u5230");
            }
        }
    }
}
