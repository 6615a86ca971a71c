/*
 * Wraps the app's HTTP endpoints as static methods that each return an RxJava Observable or
 * Flowable from a Retrofit ApiService. Most methods follow one sequence: reuse the shared static
 * RequestParam or create a fresh one, fill in client code, channel, paging or extra params, pass
 * it with the shared User, Device and Developer to buildActionType under an action keyword, clear
 * mParam, and hand the resulting ActionType to the service call. Because those methods clear
 * mParam, a RequestParam installed through setParam is consumed by the next such method only. User
 * and Device are read at each call, so they must be set beforehand for the ActionType to carry
 * them. A few endpoints skip ActionType and send plain arguments or form parts instead.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository;

import android.os.Build;
import android.text.TextUtils;

import com.lorvirel.common.newtwork.HttpClient;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.ActionType;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.ActionTypeBuilder;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.ApiEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.Developer;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.Device;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.RequestParam;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.SearchEntry;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
import com.lorvirel.edu.lexue.frontend.http.server.SaveOrderEntry;
import com.lorvirel.edu.lexue.frontend.http.server.SearchParam;
import com.lorvirel.edu.lexue.frontend.models.AgreementModel;
import com.lorvirel.edu.lexue.frontend.models.BindCardInfo;
import com.lorvirel.edu.lexue.frontend.models.CancelBindCardModel;
import com.lorvirel.edu.lexue.frontend.models.CheckProRightModel;
import com.lorvirel.edu.lexue.frontend.models.ClassProp;
import com.lorvirel.edu.lexue.frontend.models.DetailRecommendModel;
import com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel;
import com.lorvirel.edu.lexue.frontend.models.GitvAuthBean;
import com.lorvirel.edu.lexue.frontend.models.HotSearch;
import com.lorvirel.edu.lexue.frontend.models.LoginBean;
import com.lorvirel.edu.lexue.frontend.models.MessageBean;
import com.lorvirel.edu.lexue.frontend.models.MiniMemberInfo;
import com.lorvirel.edu.lexue.frontend.models.MiniVipInfo;
import com.lorvirel.edu.lexue.frontend.models.MyCollectionModel;
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.OrderRecordModel;
import com.lorvirel.edu.lexue.frontend.models.OrderStatusModel;
import com.lorvirel.edu.lexue.frontend.models.PayQRCodeModel;
import com.lorvirel.edu.lexue.frontend.models.PayStatusLoopModel;
import com.lorvirel.edu.lexue.frontend.models.PayTypeModel;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.models.ProductListModel;
import com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel;
import com.lorvirel.edu.lexue.frontend.models.ResourceModel;
import com.lorvirel.edu.lexue.frontend.models.SearchModel;
import com.lorvirel.edu.lexue.frontend.models.SubClassifyModel;
import com.lorvirel.edu.lexue.frontend.models.SubjectModel;
import com.lorvirel.edu.lexue.frontend.models.UpdateModel;
import com.lorvirel.edu.lexue.frontend.models.UserPeriodModel;
import com.lorvirel.edu.lexue.frontend.models.config.CommonConfig;
import com.lorvirel.edu.lexue.frontend.models.dynamic.UpgradeIncrement;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuContentModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.MenuModel;
import com.lorvirel.edu.lexue.frontend.models.screen.ScreenFilter;
import com.lorvirel.edu.lexue.frontend.models.slideShow.SlideItem;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.tvplayer.bean.CenterAdBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;
import com.lorvirel.edu.tvplayer.bean.VideoTagerBean;
import com.lorvirel.edu.tvplayer.entry.GetAdIdEntry;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class EduApi {
    private final static String TAG = "ApiRequest";
    public final static String LOCAL_HEADER = "local";
    public final static String LOGIN_HEADER = "moss_login";
    public final static String MOSS_HEADER = "moss";
    public final static String NEW_HEADER = "new";


    /**
     * Obtained once when the class loads; each method still calls create(ApiService.class) on it
     * per request rather than caching the service proxy.
     */
    private static Retrofit retrofit = HttpClient.getClient();


    /**
     * Per-request parameter slot shared by all request methods: null means "start fresh", a
     * non-null value set via setParam is picked up, extended and then cleared by the next method
     * that follows the usual create-build-clear sequence.
     */
    private static RequestParam mParam;
    /**
     * Identity values shared by every ActionType built here; they may be null, and buildActionType
     * passes them to the builder as they are.
     */
    private static User mUser;
    private static Device mDevice;
    private static Developer mDeveloper;
    /**
     * Holds the builder from the most recent buildActionType call so toJson can read it
     * afterwards; every build replaces it.
     */
    private static ActionTypeBuilder actionTypeBuilder;

    /**
     * Shows the common sequence: ensure mParam exists, mark client code "standard", build the
     * ActionType under "enshrine", clear mParam, then call the service. The ActionType is built
     * when this method runs, before anything subscribes to the returned Observable.
     */
    public static Observable<BaseEntity<ProductDetailModel>> productDetail(String productId, String tags) {
        ApiService apiService = retrofit.create(ApiService.class);
        // Creating only when null is what lets a caller preset extra fields with setParam before
        // calling this method.
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        // The action keyword chooses which kind of ActionType the builder produces; this one and
        // most content, order and history calls here use "enshrine".
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        // Cleared right after building so the values set here never leak into the next request;
        // the ActionType already holds what it needs.
        mParam = null;
        return apiService.productDetail(productId, tags, actionType);
    }

    /**
     * Same sequence as productDetail; only the product id travels as a separate service argument.
     */
    public static Observable<BaseEntity> addIncrementHits(String productId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.addIncrementHits(productId, actionType);
    }

    /**
     * Same "enshrine" sequence; the sign string is passed straight through to the service.
     */
    public static Observable<BaseEntity<SlideItem>> fetchLoopCommunity(String sign) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.fetchLoopCommunity(sign, actionType);
    }

    /**
     * Same "enshrine" sequence as productDetail, returning recommendation data for one product.
     */
    public static Observable<BaseEntity<DetailRecommendModel>> productDetailRecommend(String productId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.detailRecommend(productId, actionType);
    }

    /**
     * Same "enshrine" sequence; product and class ids go to the service alongside the ActionType.
     */
    public static Observable<BaseEntity<CheckProRightModel>> productAuthen(String productId, String classId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.productAuthen(productId, classId, actionType);
    }

    /**
     * Same "enshrine" sequence; video id and ad location are separate service arguments.
     */
    public static Observable<BaseEntity<ArrayList<CenterAdBean>>> getAdvertList(String videoId, String adLocation) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getAdvertList(videoId, adLocation, actionType);
    }

    /**
     * Unlike the calls above, the request data rides inside the ActionType: the entry is stored as
     * the param's params, so the service call itself gets only the ActionType.
     */
    public static Observable<BaseEntity<String>> getAdvertisement(GetAdIdEntry getAdIdEntry) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        // Replaces any params a preset mParam carried.
        mParam.setParams(getAdIdEntry);
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getAdvertisement(actionType);
    }

    //上传广告播放信息
    public static Observable<BaseEntity> uploadCenterAdPlay(String id) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.uploadCenterAdPlay(id, actionType);
    }

    /**
     * Same "enshrine" sequence; the second service argument is always the literal "0" here.
     */
    public static Observable<BaseEntity<CheckProRightModel>> checkClass(String productId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.checkClass(productId, "0", actionType);
    }

    /**
     * Builds the usual "enshrine" ActionType; only that ActionType reaches the service.
     */
    public static Observable<BaseEntity> userLogin5(String classTag) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.userLogin5(actionType);
    }

    //检查更新
    public static Observable<UpdateModel> checkUpdate(String channel, String versionCode) {
        // Sends channel and version directly; no ActionType is built and mParam is not touched.
        return retrofit.create(ApiService.class).checkUpdate(channel, versionCode);
    }

    //查询卡绑定信息
    public static Observable<ApiEntity<BindCardInfo>> getBindCardInfo() {
        // Sends only the id taken from the application instance; no ActionType and no change to
        // mParam.
        return retrofit.create(ApiService.class).getBindCardInfo(EduApp.getInstance().getHuanId());
    }

    //解除卡绑定
    public static Observable<ApiEntity<CancelBindCardModel>> cancelBindCardInfo() {
        return retrofit.create(ApiService.class).cancelBindCardInfo(EduApp.getInstance().getHuanId());
    }

    //下载最新包
    public static Flowable<ResponseBody> downloadAPK(String url) {
        // Streams the raw body of the given URL as a Flowable so the caller can write it out; no
        // ActionType is involved.
        return retrofit.create(ApiService.class).downloadAPK(url);
    }

    /**
     * Paging defaults (start 0, rows 20) apply only when no param was preset, so a preset param
     * keeps its own paging. No client code is set on this path.
     */
    public static Observable<MossEntity<List<MenuModel>>> homeMenu() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        // Uses the "menu" action rather than "enshrine".
        ActionType actionType = buildActionType("menu", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.homeMenu(actionType);
    }

    /**
     * Does not use mParam or ActionType: the five SearchParam fields become multipart form parts,
     * with any null field sent as an empty string by generateRequestBody.
     */
    public static Observable<SearchEntry<List<SearchModel>>> search(SearchParam param) {
        ApiService apiService = retrofit.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        map.put("searchName", param.getSearchName());
        map.put("type", param.getType());
        map.put("pageNo", param.getPageNo());
        map.put("pageSize", param.getPageSize());
        map.put("channel", param.getChannel());
        return apiService.search(generateRequestBody(map));
    }

    /**
     * Same default paging rule as homeMenu, under the "hotSearch" action.
     */
    public static Observable<MossEntity<List<HotSearch>>> hotSearch() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        ActionType actionType = buildActionType("hotSearch", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.hotSearch(actionType);
    }

    /**
     * Builds a "menu" ActionType with default paging 0/20 when fresh; only menuId and the
     * ActionType go to the service.
     */
    public static Observable<BaseEntity<MenuContentModel>> menuContent(int menuId, int pageNo) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        ActionType actionType = buildActionType("menu", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.menuContent(menuId, actionType);
    }

    /**
     * Same "menu" sequence as menuContent, keyed by page code.
     */
    public static Observable<BaseEntity<MenuContentModel>> pageData(int pageCode) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        ActionType actionType = buildActionType("menu", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.pageData(pageCode, actionType);
    }

    /**
     * Extra varargs are optional; only the first is read, as packageId, and the rest are ignored.
     */
    public static Observable<BaseEntity<MenuContentModel>> promotionContent(String posCode, String... args) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        Map<String, String> params = new HashMap<>();
        // With no args the params map stays empty and is never attached, so a preset param keeps
        // whatever params it had.
        if (args != null && (args.length > 0)) {
            params.put("packageId", args[0]);
            mParam.setParams(params);
        }
        // Channel name is read from the current context at call time and sent along with client
        // code under the "arrange" action.
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("arrange", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.promotionContent(posCode, actionType);
    }

    /**
     * Returns the raw ResponseBody of a "menu" ActionType request, with no client code set.
     */
    @Deprecated
    public static Observable<ResponseBody> getLoginQrCode() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("menu", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getLoginQrCode(actionType);
    }

    /**
     * Uses the "arrange" action with no client code, so only fields already on a preset param or
     * the builder's own defaults go out.
     */
    public static Observable<BaseEntity<LoginBean>> getLoginInfo() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("arrange", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getLoginInfo(actionType);
    }

    /**
     * Same "arrange" sequence; the login code is passed separately, and the reply carries a User
     * the caller can install with setUser.
     */
    public static Observable<BaseEntity<User>> loopLoginInfo(String loginCode) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("arrange", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.loopLoginInfo(loginCode, actionType);
    }

    /**
     * Uses the "logout" action; the ActionType still carries the current mUser, so setUser(null)
     * should come after this call is built, not before.
     */
    public static Observable<BaseEntity> logout() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("logout", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.logout(actionType);
    }

    /**
     * Uses the "login" action with the shared identity values; the auth code is a separate
     * argument.
     */
    public static Observable<BaseEntity<User>> loginByAuthCode(String authCode) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("login", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.loginByAuthCode(authCode, actionType);
    }

    /**
     * Bind, unbind and lookup by sysUserId share the "login" action and differ only in which
     * service method receives the arguments.
     */
    public static Observable<BaseEntity> bindUser(String sysUserId, String code) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("login", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.bindUser(sysUserId, code, actionType);
    }

    public static Observable<BaseEntity> unBindUser(String sysUserId, String code) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("login", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.unBindUser(sysUserId, code, actionType);
    }

    public static Observable<BaseEntity<ArrayList<User>>> getBindBySysUserId(String sysUserId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("login", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getBindBySysUserId(sysUserId, actionType);
    }

    /**
     * Optional codes supply a content id, but only when mParam was null; a preset param keeps its
     * own content id and the codes are ignored.
     */
    public static Observable<BaseEntity<ResourceModel>> queryResource(String productId, String classId, String... codes) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            if (codes != null && (codes.length > 0)) {
                mParam.setContentId(codes[0]);
            }
        }
        // Class id is set on every path, overwriting any value a preset param had.
        mParam.setClassId(classId);
        ActionType actionType = buildActionType("arrange", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.queryResource(productId, actionType);
    }

    /**
     * Goes through HttpClient.getRetrofit() instead of the shared client, sending ip and id
     * directly with no ActionType.
     */
    public static Observable<GitvAuthBean> gitvAuth(String ip, String gitvId) {
        return HttpClient.getRetrofit().create(ApiService.class).gitvAuth(ip, gitvId);
    }

    //查询协议
    public static Observable<BaseEntity<AgreementModel>> queryAgreement(String type, String key) {
        // Same "arrange" sequence; type and key are passed separately.
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("arrange", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.queryAgreement(type, key, actionType);
    }

    /**
     * Uses the "list" action with default paging 0/20 when no param was preset.
     */
    public static Observable<BaseEntity<ArrayList<VideoTagerBean>>> videoTarge(String videoId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        ActionType actionType = buildActionType("list", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.videoTarge(videoId, actionType);
    }

    //获取视频播放地址
    public static Observable<BaseEntity<ArrayList<VideoSourceBean>>> getVideoPath(String videoId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        ActionType actionType = buildActionType("list", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getVideoPath(videoId, actionType);
    }

    //基础列表查询
    public static Observable<BaseEntity<SubjectModel>> getSubjectByMedia(String tags) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        ActionType actionType = buildActionType("list", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getSubjectByMedia(tags, actionType);
    }

    /**
     * Unlike its neighbours, sets no paging defaults, so a fresh param goes out without start or
     * rows.
     */
    public static Observable<BaseEntity<ArrayList<SubClassifyModel>>> getSubClassifyList(String parentId, String tags) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("list", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getSubClassifyList(parentId, tags, actionType);
    }

    /**
     * Default rows is 10000, so a fresh request asks for up to 10000 items in one page; the
     * channel name read below is not stored anywhere.
     */
    public static Observable<BaseEntity<ProductListModel>> getClassifyList(String parentId, String tags, String channel) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(10000);
        }
        ActionType actionType = buildActionType("list", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        ChannelUtil.getChannelName(ContextWrapper.getContext());
        return apiService.getClassifyList(parentId, tags, actionType);
    }

    /**
     * Same "enshrine" sequence with client code "standard"; only the ActionType reaches the
     * service.
     */
    public static Observable<BaseEntity<ArrayList<OnOrderModel.Info>>> queryOrderList() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.queryOrderList(actionType);
    }

    //获取末端会员信息
    public static Observable<BaseEntity<ArrayList<MiniMemberInfo>>> getMiniMember() {
        // Same "enshrine" sequence as queryOrderList.
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getMiniMember(actionType);
    }

    //获取vip按钮信息
    public static Observable<BaseEntity<MiniVipInfo>> getVipButton() {
        // Same "enshrine" sequence as queryOrderList.
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getVipButton(actionType);
    }

    /**
     * Uses the "order" action and adds the channel name, read from the current context, to client
     * code.
     */
    public static Observable<BaseEntity<ArrayList<OrderRecordModel>>> queryOrderRecordList() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        ActionType actionType = buildActionType("order", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.queryOrderRecordList(actionType);
    }

    /**
     * Same "order" sequence with channel name as queryOrderRecordList; the zone goes to the
     * service separately.
     */
    public static Observable<BaseEntity<ArrayList<PurchasedRegionModel>>> getProductByZone(String zone) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        ActionType actionType = buildActionType("order", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getProductByZone(zone, actionType);
    }

    /**
     * Same "enshrine" sequence; only tags and the ActionType reach the service.
     */
    public static Observable<BaseEntity<PayTypeModel>> getPayPrice(String tags, String price) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getPayPrice(tags, actionType);
    }

    /**
     * The order entry becomes the param's params, so all order data travels inside the ActionType,
     * together with channel and client code.
     */
    public static Observable<BaseEntity<OrderModel>> saveOrder(SaveOrderEntry saveOrderEntry) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        mParam.setClientCode("standard");
        mParam.setParams(saveOrderEntry);
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.saveOrder(actionType);
    }

    /**
     * Builds a QR-code order entry from price and product id and carries it inside the ActionType;
     * tags go to the service separately.
     */
    public static Observable<BaseEntity<PayQRCodeModel>> unionPayByCode(String tags, String price, String productId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        // Float.parseFloat throws for a null or non-numeric price, so a bad price fails here
        // before any request is built; "9.9" becomes 9.9f.
        SaveOrderEntry saveOrderEntry = SaveOrderEntry.getQrCodeEntry(Float.parseFloat(price), productId);
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        mParam.setClientCode("standard");
        mParam.setParams(saveOrderEntry);
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.unionPayByCode(tags, actionType);
    }

    //商品获取 跳转第三方支付页面 html格式
    public static Observable<BaseEntity<PayQRCodeModel.ThirdSinglePayQrCodeModel>> getProductOrderHtml(String tags) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("order", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getProductOrderHtml(tags, actionType);
    }

    /**
     * Same price parsing and QR-code entry as unionPayByCode; only the final service method
     * differs.
     */
    public static Observable<BaseEntity<PayQRCodeModel>> weixinKeepPayByCode(String tags, String price, String productId) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        SaveOrderEntry saveOrderEntry = SaveOrderEntry.getQrCodeEntry(Float.parseFloat(price), productId);
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        mParam.setClientCode("standard");
        mParam.setParams(saveOrderEntry);
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.weixinKeepPayByCode(tags, actionType);
    }

    /**
     * Same "enshrine" sequence without client code; the order number is a separate argument.
     */
    public static Observable<BaseEntity<OrderStatusModel>> queryOrderState(String outOrderNo) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.queryOrderState(outOrderNo, actionType);
    }

    /**
     * Same as queryOrderState but with no argument besides the ActionType.
     */
    public static Observable<BaseEntity<PayStatusLoopModel>> queryPayState() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.queryPayState(actionType);
    }

    /**
     * Passes the current mParam as it is, possibly null, without creating or clearing it, so a
     * param preset with setParam also remains for the next call.
     */
    public static Observable<BaseEntity> cancelKeepMonthOrder(String channelCode) {
        return retrofit.create(ApiService.class).cancelKeepMonthOrder(channelCode,
                buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper));
    }

    /**
     * Like cancelKeepMonthOrder, reads mParam without creating or clearing it.
     */
    public static Observable<BaseEntity<ClassProp>> getClassProp(String tags) {
        return retrofit.create(ApiService.class).getClassProp(tags, buildActionType("enshrine", mUser, mDevice,
                mParam, mDeveloper));
    }

    /**
     * Collection add, list, delete, delete-all and check all use the "enshrine" sequence with
     * client code; only the service method and its separate arguments change.
     */
    public static Observable<BaseEntity> addCollection(String id, String name) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.addCollection(id, name, actionType);
    }

    public static Observable<BaseEntity<ArrayList<MyCollectionModel>>> getCollection() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getCollection(actionType);
    }

    public static Observable<BaseEntity> deleteCollection(String id) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.deleteCollection(id, actionType);
    }

    public static Observable<BaseEntity> deleteAllCollection() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.deleteAllCollection(actionType);
    }

    /**
     * Returns a Boolean inside the entity telling whether the id is collected.
     */
    public static Observable<BaseEntity<Boolean>> checkCollection(String id) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.checkCollection(id, actionType);
    }

    /**
     * Play position is wrapped in a history entry and carried inside the ActionType with the
     * channel name, while id, name and image go to the service as separate arguments.
     */
    public static Observable<BaseEntity> uploadHistory(String id, String name, String image, int position) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        SaveOrderEntry saveOrderEntry = SaveOrderEntry.getAddPlayHistoryEntry(position);
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        mParam.setParams(saveOrderEntry);
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.uploadPlayHistory(id, name, image, actionType);
    }

    /**
     * Play history listing and deletion use the same "enshrine" sequence as the collection calls.
     */
    public static Observable<BaseEntity<ArrayList<PlayHistoryModel>>> getPlayHistory() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getPlayHistory(actionType);
    }

    public static Observable<BaseEntity> deletePlayHistory(String id) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.deletePlayHistory(id, actionType);
    }

    public static Observable<BaseEntity> deleteAllPlayHistory() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.deleteAllPlayHistory(actionType);
    }

    /**
     * Uses the "userAnswer" action; a fresh param asks for up to 1000 records starting at 0.
     */
    public static Observable<BaseEntity<ArrayList<ErrorCollectionModel>>> getAnswerRecord() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(1000);
        }
        ActionType actionType = buildActionType("userAnswer", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getAnswerRecord(actionType);
    }

    /**
     * Content id is set on every path, so a preset param gets its content id replaced by this id.
     */
    public static Observable<BaseEntity> deleteAnswerRecord(String id) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
            mParam.setStart(0);
            mParam.setRows(20);
        }
        mParam.setContentId(id);
        ActionType actionType = buildActionType("userAnswer", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.delAnswerRecord(actionType);
    }

    /**
     * Same "enshrine" sequence without client code; the id is a separate argument.
     */
    public static Observable<BaseEntity<ProductDetailModel.PlayHistory>> getDetailHistory(String id) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getDetailHistory(id, actionType);
    }

    /**
     * Same "enshrine" sequence without client code; the code is a separate argument.
     */
    public static Observable<BaseEntity<ScreenFilter>> screenFilter(String code) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.screenFilter(code, actionType);
    }

    /**
     * Start, rows and tag overwrite any preset values, so searchByTags("x", 20, 10) always
     * requests items 20 to 29 of tag "x".
     */
    public static Observable<BaseEntity<ProductListModel>> searchByTags(String tag, int start, int rows) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setStart(start);
        mParam.setRows(rows);
        mParam.setTags(tag);
        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.searchByTags(actionType);
    }

    /**
     * Uses the "details" action with client code "standard".
     */
    public static Observable<BaseEntity<UserPeriodModel>> getPeriodDetail() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }

        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("details", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getPeriodDetail(actionType);
    }

    /**
     * 弹窗消息
     */
    public static Observable<BaseEntity<ArrayList<MessageBean>>> getPopMessage() {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        ActionType actionType = buildActionType("popMessage", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getPopMessage(actionType);
    }

    /**
     * 查询动态更新
     */
    public static Observable<BaseEntity<ArrayList<UpgradeIncrement>>> upgradeDynamic(String tab) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageCode", tab);
        mParam.setParams(params);

        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.upgradeDynamic(actionType);
    }

    /**
     * 统计埋点
     */
    public static Observable<BaseEntity> burypoint(String activityCode, String type, String path) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        Map<String, String> params = new HashMap<>();
        params.put("activityCode", activityCode);
        params.put("type", type);
        params.put("path", path);
        mParam.setParams(params);

        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.burypoint(actionType);
    }

    /**
     * 获取常用配置
     */
    public static Observable<BaseEntity<CommonConfig>> getCommonConfig(String cpuNum,
                                                                       String mem,
                                                                       String screenSize) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        Map<String, String> params = new HashMap<>();
        params.put("cpuNum", cpuNum);
        params.put("mem", mem);
        params.put("screenSize", screenSize);
        mParam.setParams(params);

        ActionType actionType = buildActionType("enshrine", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getCommonConfig(actionType);
    }

    /**
     * 获取华为支付sign
     */
    public static Observable<BaseEntity<String>> getHuaWeiPaySign(String signStr) {
        ApiService apiService = retrofit.create(ApiService.class);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        Map<String, String> params = new HashMap<>();
        params.put("signStr", signStr);
        mParam.setParams(params);

        ActionType actionType = buildActionType("sign", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return apiService.getHuaWeiPaySign(actionType);
    }


    /**
     * Adds version, channel, client code and device fields to the caller's map in place, then
     * converts it to form parts; the caller's map is changed by this call.
     */
    private static Map<String, RequestBody> formatRequestParams(Map<String, String> params, String type) {
        params.put("versionName", GlobalMethod.getVersionName(EduApp.getInstance()));
        params.put("versionCode", GlobalMethod.getVersionCode(EduApp.getInstance()) + "");
        params.put("channel", ChannelUtil.getChannelName(EduApp.getInstance()));
        params.put("clientCode", "standard");
        // Spaces are stripped from the model name, so "Pixel 4" becomes "Pixel4"; an empty or null
        // model is sent as "".
        params.put("androidModel", TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.replaceAll(" ", ""));
        params.put("androidSdk", Build.VERSION.SDK_INT + "");

        // Type is added only when given, so callers can omit it without sending an empty field.
        if (type != null) {
            params.put("type", type);
        }
        return generateRequestBody(params);
    }

    /**
     * Turns each map entry into its own form part with the same key; an empty map gives an empty
     * result.
     */
    private static Map<String, RequestBody> generateRequestBody(Map<String, String> params) {
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody requestBody;
        for (String key : params.keySet()) {
            // A null value becomes an empty body, so {"pageNo": "1", "channel": null} yields parts
            // "1" and "".
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    params.get(key) == null ? "" : params.get(key));
            map.put(key, requestBody);
        }
        return map;
    }

    /**
     * 构建ActionType
     */
    private static ActionType buildActionType(String action, User user, Device device, RequestParam params, Developer
            developer) {
        // A null developer is replaced by a fresh Developer for this call only; mDeveloper itself
        // stays null.
        if (developer == null) {
            developer = new Developer();
        }
        // Each build creates a new builder from the current identity values and stores it for
        // toJson.
        actionTypeBuilder = new ActionTypeBuilder<>(user, device, developer);
        return actionTypeBuilder.buildActionType(action, params);
    }

    /**
     * Serializes the list into the builder before building, so that JSON is part of the resulting
     * ActionType.
     */
    private static ActionType buildActionType(String keyWord, String action, User user, Device device, RequestParam params, Developer
            developer, List list) {
        actionTypeBuilder = new ActionTypeBuilder<>(user, device, developer);
        actionTypeBuilder.listToJson(list);
        return actionTypeBuilder.buildActionType(action, params);
    }

    /**
     * Same as the list overload, but passes an arbitrary bean to listToJson.
     */
    private static ActionType buildActionType(String keyWord, String action, User user, Device device, RequestParam params, Developer
            developer, Object bean) {
        actionTypeBuilder = new ActionTypeBuilder<>(user, device, developer);
        actionTypeBuilder.listToJson(bean);
        return actionTypeBuilder.buildActionType(action, params);
    }

    /**
     * Instance method, unlike the rest: it stores a new Developer in mDeveloper when missing and
     * leaves mParam in place after building, so the param created here with client code "standard"
     * is reused by the next static request.
     */
    public ActionType buildActionType() {
        if (mDeveloper == null) {
            mDeveloper = new Developer();
        }
        actionTypeBuilder = new ActionTypeBuilder<>(mUser, mDevice, mDeveloper);
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setClientCode("standard");
        return actionTypeBuilder.buildActionType("action", mParam);
    }

    /**
     * Returns the JSON of the most recently built ActionType, or an empty string if nothing has
     * been built yet.
     */
    private static String toJson() {
        if (actionTypeBuilder != null) {
            return actionTypeBuilder.toJson();
        }
        return "";
    }

    /**
     * Builds an "addOrdersH5" ActionType with channel and client code and returns it instead of
     * making a request, so the caller sends it by its own means; mParam is cleared as usual.
     */
    public static ActionType getH5AddOrderActionType() {
        if (mParam == null) {
            mParam = new RequestParam();
        }
        mParam.setChannelCode(ChannelUtil.getChannelName(ContextWrapper.getContext()));
        mParam.setClientCode("standard");
        ActionType actionType = buildActionType("addOrdersH5", mUser, mDevice, mParam, mDeveloper);
        mParam = null;
        return actionType;
    }

    /**
     * Does nothing when no user is set, so setUser must come first for the token to reach later
     * requests.
     */
    public static void setUserToken(String userToken) {
        if (mUser != null) {
            mUser.setUserToken(userToken);
        }
    }

    /**
     * Same rule as setUserToken: ignored until a user is set.
     */
    public static void setUseId(String useId) {
        if (mUser != null) {
            mUser.setUserId(useId);
        }
    }

    /**
     * Returns the shared user that every later ActionType will carry.
     */
    public static User getUser() {
        return mUser;
    }

    public static void setUser(User mUser) {
        EduApi.mUser = mUser;
    }

    public static Device getDevice() {
        return mDevice;
    }

    public static void setDevice(Device mDevice) {
        EduApi.mDevice = mDevice;
    }

    /**
     * Instance method returning the shared static param; it is usually null except between
     * setParam and the next request.
     */
    public RequestParam getParam() {
        return mParam;
    }

    /**
     * Presets the param consumed by the next request method that follows the usual sequence; that
     * method adds its own fields and then clears it.
     */
    public static void setParam(RequestParam mParam) {
        EduApi.mParam = mParam;
    }

    public static Developer getDeveloper() {
        return mDeveloper;
    }

    /**
     * A null developer is allowed: buildActionType then substitutes a fresh one per call.
     */
    public static void setDeveloper(Developer mDeveloper) {
        EduApi.mDeveloper = mDeveloper;
    }
}
