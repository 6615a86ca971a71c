/*
 * Detail screen for one product package. newIntent packs a "pid" and an optional "zoneKeyId".
 * onCreate, onNewIntent and network-change events each pass the current intent to the presenter's
 * start(). The DetailView callbacks then fill the page: setSingleView stores the package model and
 * fills the header and buy buttons, setListView fills a two-column episode grid, and
 * setCorrelationView fills a horizontal list of related packages. Clicks, pay results and the
 * player's activity result are routed back to the presenter or on to the price-list and web
 * screens.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.CommonRecyclerViewAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.DetailListAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.DetailPlayListAdapter;
import com.lorvirel.edu.lexue.frontend.event.NetEvent;
import com.lorvirel.edu.lexue.frontend.event.PayResultEvent;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.presenter.DetailPresenter;
import com.lorvirel.edu.lexue.frontend.utils.AnimUtil;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.PlayerUtil2;
import com.lorvirel.edu.lexue.frontend.utils.UmengUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @category 详情页面
 */
@ContentView(R.layout.activity_detail)
public class DetailActivity extends BaseActivity<DetailView, DetailPresenter> implements DetailView, View
        .OnClickListener {

    /**
     * Page tag passed to setPageFlag in onCreate.
     */
    private static final String UMENG_TAG = "DetailActivity";

    /**
     * Shows the hit count as plain digits; showPraiseAnim parses this text back into an int, so it
     * must hold only a number.
     */
    @ViewInject(R.id.tv_add)
    private TextView                 btn_hit;
    @ViewInject(R.id.img_poster)
    private ImageView                img_poster;
    /**
     * Shown only by showLastEmptyView, in place of the related-package list.
     */
    @ViewInject(R.id.tv_last_list_no_data_hint)
    private View                     lastEmptyView;
    /**
     * Loading indicator for the related list; hideLastLoading and showLastEmptyView both hide it.
     */
    @ViewInject(R.id.loading_layout)
    private ViewGroup                last_loading;
    /**
     * Main content block: setSingleView makes it visible and showErrorView hides it.
     */
    @ViewInject(R.id.ll_all)
    private LinearLayout             ll_all;
    /**
     * Welfare-package button; showActivityBtn shows it only when the stored model has activity
     * info, and loads its image from that info.
     */
    @ViewInject(R.id.detail_channel_buy)
    private ImageView                mChannelBuyButton;
    /**
     * Built by the first setCorrelationView call and reused after that.
     */
    private DetailListAdapter        mListAdapter;
    @ViewInject(R.id.detail_buy)
    private LinearLayout             mOrderButton;                        //购买按钮
    @ViewInject(R.id.edu_play_list)
    private RecyclerView             mPlayList;
    /**
     * Built by the first setListView call; later calls only replace its data.
     */
    private DetailPlayListAdapter    mPlayListAdapter;
    @ViewInject(R.id.tv_play_list_num)
    private TextView                 mPlayListNum;                        //集数
    /**
     * Last model given to setSingleView; it stays null until then, and playVideo, setListView,
     * showActivityBtn and go2Buy read it.
     */
    private ProductDetailModel       mProductDetailModel;
    @ViewInject(R.id.rv_last)
    private TvRecyclerView           mRecyclerView;
    @ViewInject(R.id.tv_content)
    private TextView                 tv_content;
    /**
     * Shared message line: setListView hides it, and productOffline and showErrorView fill it with
     * their own text.
     */
    @ViewInject(R.id.tv_hint)
    private TextView                 tv_hint;
    /**
     * Overlay that showPraiseAnim makes visible and animates.
     */
    @ViewInject(R.id.tv_add_hint)
    private TextView                 tv_praise;

    @ViewInject(R.id.tv_name)
    private TextView tv_title;

    public DetailActivity() {

    }

    /**
     * Delegates with a null key, so the "zoneKeyId" extra is still put, with a null value.
     */
    public static Intent newIntent(Context context, String pid) {
        return newIntent(context, pid, null);
    }

    /**
     * HistoryActivity passes an item's subKeyId here, or its keyId when subKeyId is empty.
     */
    public static Intent newIntent(Context context, String pid, String keyId) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("zoneKeyId", keyId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageFlag(UMENG_TAG);
        // Pairs with the unregister in onDestroy; while registered, pay-result and network events
        // reach the two @Subscribe methods on the main thread.
        EventBus.getDefault().register(this);
        mPresenter.start(getIntent());
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Without setIntent, getIntent would keep returning the first intent, so this start() call
        // and later network-change reloads would use the old pid.
        setIntent(intent);

        mPresenter.start(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public DetailPresenter initPresenter() {
        return new DetailPresenter(this);
    }

    /**
     * Only these three views use this listener, and onClick tells them apart by id.
     */
    private void initListener() {

        btn_hit.setOnClickListener(this);
        mOrderButton.setOnClickListener(this);
        mChannelBuyButton.setOnClickListener(this);
    }

    @Override
    public void cancelProgressDialog() {
        DialogUtil.cancelProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        DialogUtil.showProgressDialog(this);
    }

    /**
     * 跳转至套餐列表
     *
     * @param classId
     * @param subClassKeyId
     */
    @Override
    public void breakToBuy(String classId, String subClassKeyId) {
        // Opens the price list for a class and sub-class key, tagged with "zone".
        startActivity(PriceListActivity.newIntent(this, classId, subClassKeyId, "zone"));
    }

    @Override
    public void breakToBuy(String pid) {
        // Same destination with only the pid, also tagged "zone".
        startActivity(PriceListActivity.newIntent(this, pid, "zone"));
    }

    /**
     * 播放视频
     *
     * @param model
     * @param position
     */
    @Override
    public void playVideo(ProductDetailModel model, int position) {
        // This reads mProductDetailModel, so it depends on setSingleView having run. The player
        // takes the play right as the newer detail hands it over: here, the package's deal state.
        if (model.checkProRightModel == null) {
            // A missing right object is created so setDeal can run; an existing one is reused and
            // overwritten.
            model.checkProRightModel = new CheckProRightModel();
        }
        model.checkProRightModel.setDeal(model.isDeal());
        PlayerUtil2.playVideo(this, model, position, mProductDetailModel.getFreeTotal());
    }

    @Override
    public void setSingleView(ProductDetailModel result) {

        // Stored before anything else because showActivityBtn, called below, reads the field
        // rather than the argument.
        mProductDetailModel = result;

        //如果是免费专辑,则隐藏“购买”按钮
        mOrderButton.setVisibility(result.isFree() ? View.GONE : View.VISIBLE);
        ll_all.setVisibility(View.VISIBLE);
        tv_title.setText(result.pname);
        btn_hit.setText(String.valueOf(result.hits));
        tv_content.setText(result.summary);

        //初始化福利专辑按钮信息
        showActivityBtn();

        // Focus goes to the buy button when it is shown; for a free package that button is GONE,
        // so the hit button takes focus instead.
        if (mOrderButton.getVisibility() != View.GONE) {
            mOrderButton.requestFocus();
        } else if (btn_hit.getVisibility() != View.GONE) {
            btn_hit.requestFocus();
        }

        // Poster uses c_jiazai1 in both drawable slots of the loader.
        BitmapHelp.loader().load(this, result.poster, R.drawable.c_jiazai1, R.drawable.c_jiazai1, img_poster);

        //上报专辑详情页
        UmengUtil.customEvent(this, "ProductPackage", new String[]{"name", result.pname});
    }

    /**
     * 福利专辑按钮信息初始化
     */
    private void showActivityBtn() {
        // isShow is true only when the stored model has activity info; when it is false the button
        // is GONE and no image is requested.
        boolean isShow = mProductDetailModel.getActivityInfoModel() != null && mProductDetailModel
                .getActivityInfoModel() != null;
        mChannelBuyButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            BitmapHelp.loader().load(this, mProductDetailModel.activityInfo.getActivityButtonImg(), R.drawable
                    .c_jiazai1, R.drawable.c_jiazai1, mChannelBuyButton);
        }
    }

    @Override
    public void setListView(List<MediaModel> list, boolean isFree) {

        //隐藏无数据提示语
        tv_hint.setVisibility(View.GONE);
        // Label is the item count followed by 集全; for example, a list of 12 gives "12集全".
        mPlayListNum.setText(list.size() + "集全");

        // The first call builds the two-column grid. Later calls keep the adapter and only swap
        // its data. Both paths read mProductDetailModel.getFreeTotal(), so setSingleView must run
        // first.
        if (mPlayListAdapter == null) {

            // Two columns laid out vertically, so episode n sits in row n / 2.
            mPlayList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
            mPlayListAdapter = new DetailPlayListAdapter(getApplicationContext(), list, isFree, mProductDetailModel
                    .getFreeTotal());
            mPlayList.setAdapter(mPlayListAdapter);
            mPlayListAdapter.setShowAnim(false);
        } else {
            mPlayListAdapter.setData(list, isFree, mProductDetailModel.getFreeTotal());
            mPlayListAdapter.notifyDataSetChanged();
        }
        if (mPlayListAdapter != null) {
            // A new listener is attached on every call; a click passes the item position to the
            // presenter's playerMedia.
            mPlayListAdapter.setOnItemListener(new ListOnItemClickListener());
        }
    }

    @Override
    public void setCorrelationView(List<PackageModel> list) {

        // Same lazy pattern as the episode grid: the first call builds a horizontal list, and
        // later calls swap its data.
        if (mListAdapter == null) {

            mListAdapter = new DetailListAdapter(this, list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.setAdapter(mListAdapter);
            mListAdapter.setShowAnim(false);
        } else {
            mListAdapter.setDatas(list);
            mListAdapter.notifyDataSetChanged();
        }

        if (mListAdapter != null) {
            // A click passes only the position; the presenter receives null for its first two
            // arguments.
            mListAdapter.setOnItemListener(new RecyclerOnItemListener());
        }
    }

    @Override
    public void productOffline() {
        // Leaves the content block visible and only shows the offline text.
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint.setText(R.string.product_offline_hint_text);
    }

    @Override
    public void hideLastLoading() {
        last_loading.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLastEmptyView() {
        // Empty result: hides the list and the loader together and shows the no-data hint.
        mRecyclerView.setVisibility(View.GONE);
        last_loading.setVisibility(View.GONE);
        lastEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        // Hides the whole content block, not just the lists.
        ll_all.setVisibility(View.GONE);
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint.setText(R.string.is_empty);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        // Only the success flag reaches the presenter.
        mPresenter.onPayResultEvent(event.isSuuceed());
    }

    /**
     * 监听网络是否有变化
     *
     * @param event 网络变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(NetEvent event) {
        // EventBus dispatches by parameter type, so this overload receives NetEvent, not
        // PayResultEvent. It reloads the page from the current intent.
        mPresenter.start(getIntent());
    }

    @Override
    public void showPraiseAnim() {
        // Empty text skips both the overlay and the increment.
        String praise = btn_hit.getText().toString().trim();
        if (!TextUtils.isEmpty(praise)) {
            // Adds one to the displayed count, for example "41" becomes 42; text that is not a
            // number throws NumberFormatException.
            int num = Integer.parseInt(praise) + 1;
            tv_praise.setVisibility(View.VISIBLE);
            tv_praise.startAnimation(AnimUtil.createAddOneAnimation(0.0f, 1.0f, 1500));
            tv_praise.startAnimation(AnimUtil.createAddOneAnimation(1.0f, 0.0f, 1000));
            btn_hit.setText("" + num);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_buy:
                mPresenter.toBuy();
                break;
            case R.id.tv_add://点赞
                mPresenter.addPraise();
                break;
            case R.id.detail_channel_buy://福利专辑购买按钮
                // Needs both the model and its activity info; otherwise the click does nothing.
                if (mProductDetailModel != null && mProductDetailModel.activityInfo != null) {
                    go2Buy(mProductDetailModel.activityInfo.activityType, mProductDetailModel.activityInfo
                            .activityId);
                }
                break;
        }
    }

    @Override
    public void go2Buy(String type, int id) {
        // Maps the type to a media property: 02 and 04 give "batch", 03 and 05 give "zone", 06
        // opens a web page instead, and any other type keeps "" but still opens the price list.
        // For example, type 04 with id 7 opens the price list with "7", null, the type and
        // "batch". A null type throws NullPointerException in the string switch.
        String mediaProperty = "";
        switch (type) {
            case "PKG_ORDER_BUTTON_TYPE_02":
            case "PKG_ORDER_BUTTON_TYPE_04":
                mediaProperty = "batch";
                break;

            case "PKG_ORDER_BUTTON_TYPE_03":
            case "PKG_ORDER_BUTTON_TYPE_05":
                mediaProperty = "zone";
                break;

            //网页
            case "PKG_ORDER_BUTTON_TYPE_06":
                // Ignores id and reads the address from the stored model's activity info, so
                // setSingleView must have stored a model that has it.
                startActivity(CommonWebActivity.newIntent(this, mProductDetailModel.activityInfo.getActivityAddress
                        ()));
                return;
        }
        startActivity(PriceListActivity.newIntent(this, String.valueOf(id), null, type, mediaProperty));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("resultCode=" + resultCode);
        // Only request 9001 is handled here; each missing extra defaults to -1.
        if (requestCode == 9001) {
            if (data != null) {
                final int position = data.getIntExtra("playIndex", -1);
                int time = data.getIntExtra("playedTime", -1);
                int durationTime = data.getIntExtra("durationTime", -1);
                LogUtil.i("position=" + position + " ,time=" + time + " ,durationTime=" + durationTime);

                //列表延时移动
                mPlayList.scrollToPosition(position);
                mPlayList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GridLayoutManager layoutManager = (GridLayoutManager) (DetailActivity.this.mPlayList
                                .getLayoutManager());
                        int fistPosition = layoutManager.findFirstVisibleItemPosition();
                        DetailActivity.this.mPlayList.getChildAt(position - fistPosition).requestFocus();
                    }
                }, 300);
            }

            // 9002 is only logged; 9003 starts the buy flow again through toBuy.
            switch (resultCode) {
                case 9002:
                    LogUtil.d("正常回传...");
                    break;

                case 9003:
                    LogUtil.d("支付回传...");
                    mPresenter.toBuy();
                    break;
            }

        }
        // super runs for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Related-list clicks; selection changes are ignored.
     */
    class RecyclerOnItemListener implements CommonRecyclerViewAdapter.OnItemListener {

        @Override
        public void onItemSelected(View itemView, int position) {

        }

        @Override
        public void onItemClick(View view, int position) {
            mPresenter.onItemClickCorrelation(null, null, position);
        }

    }

    /**
     * Episode-grid clicks; selection changes are ignored.
     */
    class ListOnItemClickListener implements CommonRecyclerViewAdapter.OnItemListener {
        @Override
        public void onItemSelected(View itemView, int position) {

        }

        @Override
        public void onItemClick(View view, int position) {
            mPresenter.playerMedia(position);
        }
    }
}
