/*
 * Shows a grid of price-list entries for batch ordering, with a poster image for the focused
 * entry, and opens an entry's price list when it is clicked. The activity is the view of a
 * BatchOrderPresenter. onCreate builds the grid and its listener, then asks the presenter to load
 * data. The presenter answers through fillData and the loading and empty-layout callbacks of
 * BatchOrderView. mPriceInfos holds the last non-empty list and is read by fillData and by both
 * grid listeners, and mPosition remembers the last clicked index.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.BarchOrderGridAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.presenter.BatchOrderPresenter;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_batch_order_list)
public class BatchOrderActivity extends BaseActivity<BatchOrderView, BatchOrderPresenter> implements BatchOrderView {
    private static final String UMENG_TAG = "BatchOrderActivity";
    private Context mContext;
    @ViewInject(R.id.tv_hint)
    private TextView mHintTv;
    @ViewInject(R.id.rv_price_list)
    private TvRecyclerView mBatchOrderGrid;
    @ViewInject(R.id.img_batch_intro)
    private ImageView mBatchIntroImg;
    @ViewInject(R.id.empty_data_layout)
    private ViewGroup mEmptyDataLayout;

    private BarchOrderGridAdapter mBatchOrderAdapter;
    /**
     * Last non-empty list passed to fillData. It stays null until data arrives, and an empty
     * result leaves the previous list in place.
     */
    private List<PriceListModel> mPriceInfos;
    /**
     * Index whose poster fillData shows. It starts at 0 and takes the clicked index in
     * onItemClick.
     */
    private int mPosition = 0;

    public static Intent newIntent(Context context) {
        return new Intent(context, BatchOrderActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageFlag(UMENG_TAG);
        mContext = this;
        // initUI must run before registListener, which attaches the listener to the adapter that
        // initUI creates. Both must run before loadData so that fillData finds the grid and
        // adapter ready.
        initUI();
        registListener();
        mPresenter.loadData();
    }

    @Override
    public BatchOrderPresenter initPresenter() {
        return new BatchOrderPresenter();
    }

    private void initUI() {
        mBatchOrderAdapter = new BarchOrderGridAdapter(this);
        mBatchOrderGrid.setAdapter(mBatchOrderAdapter);
        mBatchOrderGrid.setSpacingWithMargins(0, getResources().getDimensionPixelOffset(R.dimen.x30));
    }

    @Override
    public void fillData(List<PriceListModel> info) {
        // An empty list only toggles the layouts; the grid contents and mPriceInfos keep whatever
        // they held before.
        if (info.size() == 0) {
            showEmptyLayout();
        } else {
            hideEmptyLayout();
            mPriceInfos = info;
            mBatchOrderAdapter.setDatas(info);
            mBatchOrderAdapter.notifyDataSetChanged();
            // Shows the poster of the entry at mPosition, with the same placeholder drawable used
            // while loading and on error.
            BitmapHelp.loader().load(this, mPriceInfos.get(mPosition).getPoster(), R.drawable.c_jiazai1, R.drawable.c_jiazai1, mBatchIntroImg);
            // Focus is requested in a posted runnable so that it happens after the grid has
            // processed the new data.
            mBatchOrderGrid.post(new Runnable() {
                @Override
                public void run() {
                    mBatchOrderGrid.requestFocus();
                }
            });
        }
    }

    private void registListener() {
        mBatchOrderAdapter.setOnItemListener(new CommonRecyclerViewAdapter.OnItemListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                BitmapHelp.loader().load(BatchOrderActivity.this, mPriceInfos.get(position).getPoster(), R.drawable.c_jiazai1, R.drawable.c_jiazai1, mBatchIntroImg);
            }

            @Override
            public void onItemClick(View itemView, int position) {
                if (!GlobalMethod.isEmptyList(mPriceInfos) && position >= 0 && position < mPriceInfos.size()) {// 当数据完成刷新时,可能出现的点击越界问题
                    mPosition = position;
                    PriceListModel priceModel = mPriceInfos.get(mPosition);
                    UmengUtil.customEvent(BatchOrderActivity.this, "PinDaoDingGou_Class", new String[] {"name", priceModel.className});
                    // Opens the price list for the clicked entry by its keyId and mediaProperty,
                    // after its class name has been logged as an analytics event.
                    Intent intent = PriceListActivity.newIntent(mContext, priceModel.keyId, priceModel.mediaProperty);
                    mContext.startActivity(intent);
                }

            }
        });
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
    public void hideEmptyLayout() {
        // The empty layout and the hint are shown alternately: hiding one makes the other visible.
        mEmptyDataLayout.setVisibility(View.GONE);
        mHintTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyLayout() {
        mEmptyDataLayout.setVisibility(View.VISIBLE);
        mHintTv.setVisibility(View.GONE);
    }
}
