/*
 * Shows the user's paid packages in a grid under two tabs: 已订购 (subscribed) at position 0 and 已过期
 * (expired) otherwise. Switching tabs asks the presenter to fetch that list, and the presenter
 * pushes results back through the OrderView methods. Grid clicks either ask the presenter to open
 * the item's page or, after a confirmation dialog, cancel its monthly renewal. The activity is
 * registered with EventBus from onCreate to onDestroy to hear pay results. isCreated makes it drop
 * the first one that arrives before the first onResume.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.models.PaidModel;
import com.lorvirel.edu.lexue.frontend.presenter.OrderPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.widget.OrderGridView;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_order)
public class OrderActivity extends BaseActivity<OrderView, OrderPresenter> implements OrderView {
    private static final String UMENG_TAG = "OrderActivity";
    @ViewInject(R.id.tablayout)
    private TvTabLayout mTvTabLayout;
    @ViewInject(R.id.gridview)
    private OrderGridView mGridView;
    @ViewInject(R.id.empty_tv)
    private TextView emptyView;

    /**
     * Grid position remembered when leaving the grid upward, and restored when DPAD down moves
     * focus back from the tabs.
     */
    private int selectedGridViewPosition = 0;
    /**
     * 判断是否是第一次进入order页面
     */
    private boolean isCreated = true;

    public static Intent newIntent(Context context) {
        return new Intent(context, OrderActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageFlag(UMENG_TAG);
        // Registered before the presenter starts and unregistered in onDestroy, so the bus drops
        // its reference when the activity is destroyed.
        EventBus.getDefault().register(this);
        initView();
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first resume, every pay result event is passed to the presenter instead of
        // being dropped.
        isCreated = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    private void initView() {
        mTvTabLayout.setScaleValue(1.1f);
        mTvTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                // Any tab other than 0 loads expired packages.
                if (tab.getPosition() == 0) { //已订购
                    mPresenter.getOpenOrderPackages();
                } else {                      //已过期
                    mPresenter.getExpireOrderPackages();
                }
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
                final Button button = (Button) view.findViewById(R.id.button);
                // The item's image and button carry the selection state: a selected image means
                // open the item's page, a selected button means a renewal action. The presenter
                // gets isSelected, which is always true on this branch.
                if (imageView.isSelected()) {
                    mPresenter.gridViewOnItemClick(mTvTabLayout.getSelectedTabPosition(), imageView.isSelected(), position); //跳专区 专题
                } else if (button.isSelected()) { //取消续订
                    // Only a button reading exactly 取消续订 opens the confirmation; other labels do
                    // nothing.
                    if ("取消续订".equals(button.getText())) {
                        DialogUtil mDialogUtil = new DialogUtil();
                        mDialogUtil.showUnsubscribeDialog(OrderActivity.this);
                        mDialogUtil.setConfirmListener(new DialogUtil.ConfirmListener() {
                            @Override
                            public void confirm(Dialog dialog) {
                                // Runs only when the user confirms; the dialog is handed to the
                                // presenter along with the tab, button state and grid position.
                                mPresenter.cancelMonthlyPay(OrderActivity.this, mTvTabLayout.getSelectedTabPosition(), button.isSelected(), position, dialog);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void notifyDataChanged(List<PaidModel> list, boolean isRenewStr) {
        mGridView.notifyDataChanged(list, isRenewStr);
    }

    @Override
    public void toastError() {
        GlobalMethod.showLongToast(this, R.string.parameter_error);
    }

    @Override
    public void restoreSelectionTab() {
        // Selecting tab 0 from tab 1 reloads through onTabSelected, but tab 0 may already be
        // selected, so the reload is requested here for that case.
        if (mTvTabLayout.getSelectedTabPosition() == 0) { //已订购状态，需更新数据
            mPresenter.getOpenOrderPackages();
        }
        mTvTabLayout.selectTab(0);
        mGridView.requestFocus();
        mGridView.setSelection(0);
        // getSelectedForImg is called only when the selection ended up on item 0.
        if (mGridView.getSelectedItemPosition() == 0) {
            mGridView.getSelectedForImg();
        }
    }

    @Override
    public void showProgressDialog() {
        DialogUtil.showProgressDialog(this);
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        mGridView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        mGridView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapterIsRenew(List<PaidModel> paidModels, boolean isRenew) {
        mGridView.setData(paidModels, isRenew);
    }

    @Override
    public void breakToPrefecture(String keyId) {
        startActivity(ZoneDetailActivity.newIntent(this, keyId));
    }

    @Override
    public void breakToPrefecture(String keyId, String classKey) {
        startActivity(ZoneDetailActivity.newIntent(this, keyId, classKey));
    }

    @Override
    public void breakToTopic(String keyId) {
        startActivity(TopicActivity.newIntent(this, keyId));
    }

    @Override
    public void breakToHome(String id) {
        startActivity(HomeActivity.newIntent(this, id));
    }

    @Override
    public void breakToBuy(String keyId, String property) {
        // Both purchase overloads start the price list with request code 114.
        startActivityForResult(PriceListActivity.newIntent(this, keyId, property),114);
    }

    @Override
    public void breakToBuy(String keyId, String classId, String property) {
        startActivityForResult(PriceListActivity.newIntent(this, keyId, classId, property),114);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only DPAD up and down are handled here; every key still goes to super afterwards, so
        // default focus movement still happens.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (mGridView.hasFocus()) { //gridview要获取焦点，则onitemselected方法优先执行
                    // Only positions 0 and 1 are stored; from any other item the earlier value
                    // stays. Example: with item 1 focused, pressing up stores 1, and pressing down
                    // from the tabs later reselects item 1.
                    if (mGridView.getSelectedItemPosition() < 2) {
                        selectedGridViewPosition = mGridView.getSelectedItemPosition();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (mTvTabLayout.hasFocus()) {
                    mGridView.requestFocus();
                    mGridView.setSelection(selectedGridViewPosition);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        LogUtil.d("event.isSuuceed() : " + event.isSuuceed());
        // The first event before onResume only clears the flag; after that each event's success
        // flag goes to the presenter.
        if (isCreated) {
            isCreated = false;
        } else {
            mPresenter.onPayResultEvent(event.isSuuceed());
        }
    }
}
