/*
 * Drives a package detail screen: start() reads the package id and zone key from the launching
 * intent, then getPageInfo() requests the package detail and, without waiting for it, the related
 * packages, passing each result to the view if it still exists. The loaded ProductDetailModel kept
 * in mDetail is the shared state that playback, purchase and payment-result handling read and
 * update. Praising and playing both go through loginCheck, which runs the follow-up step only
 * after a successful login, chosen by a request-type constant. Playback then checks the episode
 * against the free allowance and the order status before it plays or sends the user to buy.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.DetailView;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.utils.CHLauncherPlayHistoryUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailPresenter extends BasePresenter<DetailView>{

    /**
     * Package id of the page on screen; replaced when a related package is clicked, then used by
     * every later request.
     */
    private String mPid;
    /**
     * Zone key sent with the detail and related queries; opening a related package does not change
     * it.
     */
    private String mKeyId;
    /**
     * Last loaded detail, null until the first successful load; playback and payment callbacks do
     * nothing while it is null, and toBuy falls back to mPid.
     */
    private ProductDetailModel mDetail;
    private Activity mContext;
    private List<MediaModel> mediaList = new ArrayList<>();
    private List<PackageModel> mRelatedList = new ArrayList<>();
    /**
     * Episode index saved by playerMedia so the login callback can pass it on to checkIsBuy.
     */
    private int mPlayVideoPosition = 0;

    /**
     * Request-type codes given to loginCheck and read back in loginSuccess to choose what runs
     * after login.
     */
    private static final int LOGIN_TO_DETAILT = -1;

    private static final int LOGIN_TO_ADD_PRAISE = 0x0;

    private static final int LOGIN_TO_PLAY_VIDEO = 0x01;

    public DetailPresenter(Activity context) {
        this.mContext = context;
    }

    public void start(Intent intent){
        setIntentBundle(intent);
        getPageInfo();
    }

    @Override
    public void detach() {
        // Drops the Activity reference and the cached page data after the base detach.
        super.detach();
        mContext = null;
        mDetail = null;
        mPid = null;
        mKeyId = null;
        mediaList = null;
        mRelatedList = null;
    }

    /**
     * 获取传递的参数
     * @param intent intent
     */
    private void setIntentBundle(Intent intent){
        // A null intent leaves mPid and mKeyId null, and the requests are then sent with null ids.
        if (intent != null){
            mPid = intent.getStringExtra("pid");
            mKeyId = intent.getStringExtra("zoneKeyId");
        }
    }

    private void loginCheck(final int type){
        // Only a successful login goes on to the chosen step; a cancelled or failed login does
        // nothing here.
        LoginUtil.login(mContext, new LoginUtil.LoginCallback() {
            @Override
            public void onCancelledLogin() {

            }

            @Override
            public void onSuccessed(UserModel userModel) {
                loginSuccess(type);
            }

            @Override
            public boolean onFailured(Exception exception, String exceptionMsg) {
                return false;
            }
        });
    }

    private void loginSuccess(int type){
        // LOGIN_TO_DETAILT is accepted but runs nothing, and any other unknown type also has no
        // effect.
        switch (type){
            case LOGIN_TO_DETAILT:

                break;
            case LOGIN_TO_ADD_PRAISE:
                checkPraise();
                break;
            case LOGIN_TO_PLAY_VIDEO:
                checkIsBuy(mPlayVideoPosition);
                break;
        }
    }

    /**
     * 查询用户是否点赞
     */
    private void checkPraise(){

        // Checks the praise state for this user and package: a null reply shows a retry toast, a
        // reply containing "true" goes on to requestAddPraise, and any other reply shows the
        // already-praised message.
        HttpApi.checkPraise(hashCode(), EduApp.getInstance().getHuanId(), mPid, new HttpHandler.HttpCallBack<String>() {

            @Override
            public void onSuccessed(String result) {
                if (result == null){
                    GlobalMethod.showToast(mContext, "用户信息获取失败，请稍后重试！");
                }else if (result.contains("true")){
                    requestAddPraise();
                }else
                    GlobalMethod.showToast(mContext, mContext.getString(R.string.praised));
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                return false;
            }
        });
    }

    /**
     * 点赞
     */
    private void requestAddPraise(){

        HttpApi.addPraise(hashCode(), EduApp.getInstance().getHuanId(), mPid, new HttpHandler.HttpCallBack<ProductDetailModel>() {

            @Override
            public void onSuccessed(ProductDetailModel result) {
                // Only the animation is shown; the returned detail is not stored.
                mView.showPraiseAnim();
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                GlobalMethod.showToast(mContext, "点赞失败！");
                return false;
            }
        });
    }

    /**
     *
     * @Description: 获取套餐详情信息
     */
    public void getPageInfo(){
        // The progress dialog opens in onStart and closes on both success and failure, but only
        // while the view exists.
        HttpApi.queryProductPackageDetail(hashCode(), mPid, mKeyId, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<ProductDetailModel>() {
            @Override
            public void onStart()
            {
                if (existsView())
                    mView.showProgressDialog();
            }

            @Override
            public void onSuccessed(ProductDetailModel result) {
                if (existsView()) {
                    mView.cancelProgressDialog();
                    getPackageInfoSuccessed(result);
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                LogUtil.e(exception + " msg： " + msg);
                if (existsView()) {
                    mView.showErrorView();
                    mView.cancelProgressDialog();
                }
                return false;
            }
        });

        // 推荐
        getRelatedPackInfo();
    }

    /***
     *
     * @Description: 获取相关推荐套餐
     */
    private void getRelatedPackInfo() {

        // Asks for related packages with the fixed arguments 1 and 1; a null list shows the empty
        // view.
        HttpApi.queryRelevancePackageList(hashCode(), mPid, mKeyId, 1, 1, new HttpHandler.HttpCallBack<List<PackageModel>>() {
            @Override
            public void onSuccessed(List<PackageModel> result) {
                if (existsView()) {
                    if (result == null) {
                        mView.showLastEmptyView();
                    } else {
                        // The list is refilled in place, so mRelatedList stays the same instance
                        // that onItemClickCorrelation indexes.
                        mRelatedList.clear();
                        mRelatedList.addAll(result);
                        mView.hideLastLoading();
                        mView.setCorrelationView(mRelatedList);
                    }
                }
            }

            @Override
            public boolean onFailured(Exception exception, String msg) {
                if (existsView()) {
                    mView.hideLastLoading();
                    mView.showLastEmptyView();
                }
                return false;
            }
        });
    }

    private void getPackageInfoSuccessed(ProductDetailModel result){
        if (existsView()){
            if (result == null){
                mView.showErrorView();
            }else {
                mDetail = null;
                mDetail = result; //获取套餐信息

                // The page is shown when the package is on line, or when the user has bought it
                // even though it is off sale; otherwise it counts as withdrawn.
                if (TextUtils.equals("ON_LINE",result.condition) || result.isDeal()){ //判断套餐是否被关闭
                    mView.setSingleView(result);
                    if (!GlobalMethod.isEmptyList(mediaList))
                        mediaList.clear();
                    // mediaList now points at the model's own list, so the clear() above only
                    // empties the previous list.
                    mediaList = result.getMediaDetailInfoList(); // 获取单媒体集合
                    // Episodes are marked playable only when the package is free or already
                    // bought.
                    if (!GlobalMethod.isEmptyList(mediaList))
                        // 检测是否支持播放
                        ((DetailView) mView).setListView(mediaList, result.isFree() || result.isDeal());
                }else { //已下架且未购买
                    mView.productOffline();
                    //移除已经在历史记录的套餐
                    if (mDetail != null){
                        // Removes the withdrawn package from the launcher play history, using its
                        // id, name, key and poster.
                        CHLauncherPlayHistoryUtil.delete(String.valueOf(mDetail.pid),
                                mDetail.pname, mDetail.getKeyId(), mDetail.poster);
                    }
                }
            }
        }
    }

    /***
     *
     * @Description: 播放媒体资源
     */
    public void playerMedia(int position) {
        // Nothing happens until a detail with at least one episode has loaded; the position is
        // kept in a field because the login callback reads it from there.
        if (mDetail != null) {
            List<MediaModel> medias = mDetail.getMediaDetailInfoList(); //取得单视频列表
            if (!GlobalMethod.isEmptyList(medias)) {
                mPlayVideoPosition = position;
                loginCheck(LOGIN_TO_PLAY_VIDEO);
            }
        }
    }

    /**
     *
     * @Description: 检查这个包是否已经支付
     * @param position
     */
    private void checkIsBuy(final int position)
    {
        if (mDetail != null && existsView()){
            // An unbought package that is not free plays its first getFreeTotal() episodes, or its
            // first two when that total is 0. With a total of 0, positions 0 and 1 play at once
            // and position 2 starts the order check; with a total of 3, positions 0 to 2 play.
            if (!mDetail.isDeal() && !mDetail.isFree() && position >= (mDetail.getFreeTotal() == 0 ? 2 : mDetail.getFreeTotal())){ //超出免费集数时查看该包是否已经购买
                HttpApi.checkOrder(hashCode(), EduApp.getInstance().getHuanId(), String.valueOf(mDetail.pid), new HttpHandler.HttpCallBack<OrderModel>() {
                    @Override
                    public void onStart()
                    {
                        if (existsView())
                            mView.showProgressDialog();
                    }

                    @Override
                    public void onSuccessed(OrderModel result) {
                        if (existsView()) {
                            mView.cancelProgressDialog();
                            // An order with status "open" marks the package bought; a null order
                            // keeps the current flag.
                            mDetail.setDeal(result != null ? (TextUtils.equals(result.status, "open")) : mDetail.isDeal());
                            if (mDetail.isDeal()) { //已经购买
                                // After a confirmed purchase the episode is played and the list is
                                // redrawn as playable.
                                mView.playVideo(mDetail, position);
                                ((DetailView) mView).setListView(mDetail.mediaDetailInfoList, mDetail.isDeal() || mDetail.isFree());
                            } else { //未购买
                                // Still unbought after the check, so the user is sent to purchase.
                                toBuy();
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception exception, String msg) {
                        if (existsView())
                            mView.cancelProgressDialog();
                        return false;
                    }
                });
            }else {
                mView.playVideo(mDetail, position);
            }
        }
    }

    /**
     * 开始购买
     */
    public void toBuy(){
        // An existing order is resumed by its type and id; otherwise the purchase uses key and sub
        // key when both are set, and mPid as the last fallback.
        if (mDetail != null && mDetail.orderInfo != null) {
            mView.go2Buy(mDetail.orderInfo.orderType, mDetail.orderInfo.orderId);
        } else {
            if (mDetail != null && !TextUtils.isEmpty(mDetail.getKeyId()) && !TextUtils.isEmpty(mDetail.subKeyId)) {
                mView.breakToBuy(mDetail.getKeyId(), mDetail.subKeyId);
            } else {
                mView.breakToBuy(mPid);
            }
        }
    }

    /**
     * 支付回调结果
     */
    public void onPayResultEvent(boolean result){
        // A successful payment unlocks every episode locally, without another order query.
        if (result && existsView() && mDetail != null){
            mDetail.setDeal(true);
            ((DetailView) mView).setListView(mDetail.mediaDetailInfoList, true);
        }
    }

    public void addPraise(){
        loginCheck(LOGIN_TO_ADD_PRAISE);
    }

    public void onItemClickCorrelation(ViewGroup parent, View view, int position) {

        // Opening a related package swaps mPid and reloads both the detail and the related list in
        // this same presenter.
        PackageModel pkg = GlobalMethod.getListItem(mRelatedList, position);
        if (pkg != null)
        {
            mPid = pkg.pid;
            getPageInfo();
        }
    }
}
