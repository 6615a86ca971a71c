/*
 * Shows the user's orders on a TV screen. A two-entry left list switches the order grid between
 * open and expired packages, and popular and hot lists link to zone detail pages. The fragment is
 * the passive view for OrderFragmentPresenter: the presenter fetches the data and calls back
 * through the OrderFragmentView methods to fill, show or hide parts of the screen and to open
 * other activities. It also listens on EventBus for pay results, registering in onViewCreated and
 * unregistering in onDestroyView, and passes each result to the presenter except one that arrives
 * before the first onResume.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.HomeActivity;
import com.lorvirel.edu.lexue.frontend.activity.PriceListActivity;
import com.lorvirel.edu.lexue.frontend.activity.TopicActivity;
import com.lorvirel.edu.lexue.frontend.activity.ZoneDetailActivity;
import com.lorvirel.edu.lexue.frontend.adapter.HotClassAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.PopularClassAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.TvOrderIsValidAdapter;
import com.lorvirel.edu.lexue.frontend.event.MonthlyPayResultEvent;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularListModel;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularModel;
import com.lorvirel.edu.lexue.frontend.models.PaidModel;
import com.lorvirel.edu.lexue.frontend.presenter.OrderFragmentPresenter;
import com.lorvirel.edu.lexue.frontend.utils.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.widget.OrderGridView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_order_fragment)
public class OrderFragment extends BaseFragment<OrderFragmentView, OrderFragmentPresenter> implements OrderFragmentView, PopularClassAdapter.OnSetItemSelectedListener, HotClassAdapter.OnSetItemSelectedListener {
    @ViewInject(R.id.tv_order_is_valid)
    private TvRecyclerView mTvOrderIsValid;
    @ViewInject(R.id.tv_order)
    private OrderGridView mTvOrder;
    @ViewInject(R.id.tv_popular)
    private TextView mTvPopular;
    @ViewInject(R.id.lv_popular_class)
    private TvRecyclerView mLvPopularClass;
    @ViewInject(R.id.tv_hot)
    private TextView mTvHot;
    @ViewInject(R.id.lv_hot_class)
    private TvRecyclerView mLvHotClass;
    @ViewInject(R.id.tv_order_empty)
    private TextView emptyView;
    @ViewInject(R.id.ll)
    private LinearLayout ll;
    private HotClassAdapter mHotClassAdapter;
    private PopularClassAdapter mPopularClassAdapter;
    private TvOrderIsValidAdapter mTvOrderIsValidAdapter;
    private Activity mContext;
    /**
     * Only ever set to 0, by setCourseListFocus.
     */
    private int mCoursePosition;
    /**
     * True until the first onResume or the first pay event, whichever comes first; while it is
     * true, a pay event is swallowed instead of forwarded, and swallowing it clears the flag.
     */
    private boolean isCreated = true;

    /**
     * Fixed labels of the left list; focusing index 0 loads open orders and focusing index 1 loads
     * expired ones.
     */
    private List<String> items = Arrays.asList("有效订单", "过期订单");

    public OrderFragment() {
    }

    public static Fragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before the presenter starts, so pay events are received from the
        // moment loading begins; onDestroyView holds the matching unregister.
        EventBus.getDefault().register(this);
        // mContext must be set before initView, because the adapters and dialogs built from here
        // on use it.
        mContext = getActivity();
        initView();
        mPresenter.start();
    }

    private void initView() {
        initLeftList();
        // ConstantUtil.POPULAR_KEY_ID and HOT_KEY_ID select the two product lists the presenter
        // fetches; the results come back through showPopularView or hidePopularView and
        // showHotView or hideHotView.
        mPresenter.queryPopularAndHotData(ConstantUtil.POPULAR_KEY_ID, ConstantUtil.HOT_KEY_ID);
    }

    private void initLeftList() {
        mTvOrderIsValidAdapter = new TvOrderIsValidAdapter(mContext);
        // The same two labels go to both setPackageInfo and setDatas.
        mTvOrderIsValidAdapter.setPackageInfo(items);
        mTvOrderIsValidAdapter.setDatas(items);
        mTvOrderIsValid.setAdapter(mTvOrderIsValidAdapter);
        mTvOrderIsValid.setVisibility(View.VISIBLE);


        mTvOrderIsValidAdapter.setItemSelectedListener(new TvOrderIsValidAdapter.OnSetItemSelectedListener() {
            @Override
            public void setItemSelectedListener(View view, boolean hasFocus, int position) {
                // Only gaining focus does anything: entry 0 fetches open order packages, any other
                // entry fetches expired ones, and the entry is then marked activated.
                if (hasFocus) {
                    if (position == 0) {
                        mPresenter.getOpenOrderPackages();
                    } else {
                        mPresenter.getExpireOrderPackages();
                    }
                    mTvOrderIsValid.setItemActivated(position);
                }
            }
        });
    }

    private void fillPopularData(HotOrPopularListModel popularData) {
        // Each call builds a fresh adapter, so a repeated result replaces the previous list
        // instead of adding to it.
        mPopularClassAdapter = new PopularClassAdapter(mContext);
        mLvPopularClass.setAdapter(mPopularClassAdapter);
        mTvPopular.setVisibility(View.VISIBLE);
        mLvPopularClass.setVisibility(View.VISIBLE);

        mPopularClassAdapter.setDatas(popularData.getProductPackageInfoList());
        mPopularClassAdapter.setItemClickListener(this);
    }

    private void fillHotData(HotOrPopularListModel hotData) {
        mHotClassAdapter = new HotClassAdapter(mContext);
        mLvHotClass.setAdapter(mHotClassAdapter);
        mTvHot.setVisibility(View.VISIBLE);
        mLvHotClass.setVisibility(View.VISIBLE);

        mHotClassAdapter.setDatas(hotData.getProductPackageInfoList());
        mHotClassAdapter.setItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, every pay event is forwarded to the presenter.
        isCreated = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public OrderFragmentPresenter initPresenter() {
        return new OrderFragmentPresenter();
    }

    @Override
    public void initListener() {
        mTvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // The selected child view decides the action. A selected image asks the presenter
                // to handle the item for the current left-list entry. A selected button whose text
                // is 取消续订 first asks for confirmation in an unsubscribe dialog.
                final ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
                final Button button = (Button) view.findViewById(R.id.button);
                if (imageView.isSelected()) {
                    // imageView.isSelected() is always true in this branch.
                    mPresenter.gridViewOnItemClick(mTvOrderIsValidAdapter.getmFocusPosition(), imageView.isSelected(), position);
                } else if (button.isSelected() && "取消续订".equals(button.getText())) {
                    final DialogUtil mDialogUtil = new DialogUtil();
                    mDialogUtil.showUnsubscribeDialog(mContext);

                    mDialogUtil.setConfirmListener(new DialogUtil.ConfirmListener() {
                        @Override
                        public void confirm(Dialog mDialog) {
                            // The dialog is handed to the presenter along with the cancel request
                            // and is not dismissed here.
                            mPresenter.cancelMonthlyPay(mContext, mTvOrderIsValidAdapter.getmFocusPosition(), button.isSelected(), position, mDialog);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void notifyDataChanged(List<PaidModel> list, boolean renew) {
        mTvOrder.notifyDataChanged(list, renew);
    }

    @Override
    public void toastError() {
        GlobalMethod.showLongToast(mContext, R.string.parameter_error);
    }

    @Override
    public void restoreSelectionTab() {
        // Open orders are reloaded directly only when the left list is already on entry 0; then
        // the list and the grid are both moved back to their first position.
        if (mTvOrderIsValid.getSelectedPosition() == 0) {
            mPresenter.getOpenOrderPackages();
        }
        mTvOrderIsValid.setSelection(0);

        mTvOrder.requestFocus();
        mTvOrder.setSelection(0);

        // getSelectedForImg runs only if the grid's selection actually landed on item 0.
        if (mTvOrder.getSelectedItemPosition() == 0) {
            mTvOrder.getSelectedForImg();
        }

    }

    @Override
    public void showPopularView(HotOrPopularListModel popularData) {
        fillPopularData(popularData);
    }

    @Override
    public void showHotView(HotOrPopularListModel hotData) {
        fillHotData(hotData);
    }

    @Override
    public void hidePopularView() {
        mTvPopular.setVisibility(View.GONE);
        mLvPopularClass.setVisibility(View.GONE);
    }

    @Override
    public void hideHotView() {
        mTvHot.setVisibility(View.GONE);
        mLvHotClass.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        DialogUtil.showProgressDialog(mContext);
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        mTvOrder.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
        mTvOrder.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapterIsRenew(List<PaidModel> list, boolean isExpire) {
        // A null list leaves the grid's visibility unchanged but is still passed to setData
        // together with the expiry flag.
        if (list != null) {
            mTvOrder.setVisibility(View.VISIBLE);
        }
        mTvOrder.setData(list, isExpire);
        // ll is made visible whether or not list is null.
        ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void breakToPrefecture(String pid) {
        // Opens the zone detail page for pid; the two-argument overload below also passes the
        // class key id.
        startActivity(ZoneDetailActivity.newIntent(mContext, pid));
    }

    @Override
    public void breakToPrefecture(String pid, String classKeyId) {
        startActivity(ZoneDetailActivity.newIntent(mContext, pid, classKeyId));
    }

    @Override
    public void breakToTopic(String pid) {
        startActivity(TopicActivity.newIntent(mContext, pid));
    }

    @Override
    public void breakToHome(String buyId) {
        startActivity(HomeActivity.newIntent(mContext, buyId));
    }

    @Override
    public void breakToBuy(String keyId, String mediaProperty) {
        // Opens the price list for a result under request code 114; both breakToBuy overloads use
        // the same code.
        startActivityForResult(PriceListActivity.newIntent(mContext, keyId, mediaProperty), 114);
    }

    @Override
    public void breakToBuy(String keyId, String classKeyId, String mediaProperty) {
        startActivityForResult(PriceListActivity.newIntent(mContext, keyId, classKeyId, mediaProperty), 114);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        LogUtil.d("event.isSuuceed() : " + event.isSuuceed());
        // The first pay event before onResume only clears isCreated; later events pass the succeed
        // flag to the presenter.
        if (isCreated) {
            isCreated = false;
        } else {
            mPresenter.onPayResultEvent(event.isSuuceed());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMothlyPaySuccessEvent(MonthlyPayResultEvent event) {
        // Uses the same gating as onPayResultEvent, and monthly results go to the same presenter
        // method.
        if (isCreated) {

            isCreated = false;
        } else {
            mPresenter.onPayResultEvent(event.isSucceed());
        }
    }

    public void setCourseListFocus() {
        // Does nothing until the left list has been injected and is visible; otherwise it focuses
        // the list and selects its first entry.
        if (mTvOrderIsValid != null && mTvOrderIsValid.getVisibility() == View.VISIBLE) {
            mCoursePosition = 0;
            mTvOrderIsValid.requestFocus();
            mTvOrderIsValid.setSelection(mCoursePosition);
        }
    }

    @Override
    public void setItemClickListener(View v, String name, int position, HotOrPopularModel model) {
        // Both tags open the zone detail page for the model's pid and then finish the host
        // activity; any other tag is ignored.
        switch (name) {
            case "popular":
                mContext.startActivity(ZoneDetailActivity.newIntent(getActivity(), model.getPid()));
                mContext.finish();
                break;
            case "hot":
                mContext.startActivity(ZoneDetailActivity.newIntent(getActivity(), model.getPid()));
                mContext.finish();
                break;
        }
    }


}
