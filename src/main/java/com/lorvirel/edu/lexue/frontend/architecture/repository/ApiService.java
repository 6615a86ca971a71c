/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one request, and
 * the returned RxJava Observable, or the Flowable for the streamed download, performs it when
 * subscribed. Most calls POST an ActionType body to a path under api/lexue or api/v1 and add a
 * fixed header named header with value new, moss or moss_login. The endpoints ending in .ws send
 * form fields or multipart parts instead, and the two GET calls take their whole address from the
 * caller. Replies come wrapped in BaseEntity, MossEntity, ApiEntity or SearchEntry, or as a bare
 * model or raw body.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository;

import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.ActionType;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.ApiEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.SearchEntry;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.User;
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
import com.lorvirel.edu.tvplayer.bean.CenterAdBean;
import com.lorvirel.edu.tvplayer.bean.VideoSourceBean;
import com.lorvirel.edu.tvplayer.bean.VideoTagerBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit resolves a path that begins with a slash from the server root, dropping any path
 * segment the base URL has. Such paths here include the device config, product list, item and
 * recommend calls. Paths without the slash are appended to the base URL's own path. The two forms
 * give different URLs only when the base URL has a path, so match a new endpoint's leading slash
 * to its neighbours.
 */
public interface ApiService {

    /**
     * 进入线程获取公共配置
     */
    @POST("/api/lexue/device/config")
    @Headers("header:new")
    Observable<BaseEntity<CommonConfig>> getCommonConfig(@Body ActionType body);

    /**
     * 分类
     */
    @POST("api/lexue/class/querySubClassLists/{keyId}/{classId}")
    @Headers("header:moss")
    Observable<BaseEntity<ArrayList<SubClassifyModel>>> getSubClassifyList(@Path("keyId") String keyId, @Path("classId") String classId, @Body ActionType body);


    /**
     * 获取分类列表
     */
    @POST("/api/lexue/product/queryProLists/{keyId}/{classId}")
    @Headers("header:moss")
    Observable<BaseEntity<ProductListModel>> getClassifyList(@Path("keyId") String keyId, @Path("classId") String classId, @Body ActionType body);


    /**
     * 获取产品列表支持标签查询
     */
    @POST("api/lexue/product/searchByTags")
    @Headers("header:new")
    Observable<BaseEntity<ProductListModel>> searchByTags(@Body ActionType body);


    /**
     * 获取视频播放地址
     */
    @POST("api/lexue/product/getMediaAddress/{mediaId}")
    @Headers("header:moss")
    Observable<BaseEntity<ArrayList<VideoSourceBean>>> getVideoPath(@Path("mediaId") String mediaId, @Body ActionType body);


    /**
     * 获取课程属性
     */
    @POST("/api/lexue/item/getItemByMedia/{mediaId}")
    @Headers("header:moss")
    Observable<BaseEntity<SubjectModel>> getSubjectByMedia(@Path("mediaId") String mediaId, @Body ActionType body);


    /**
     * 上报中心位点击或完成播放
     */
    @POST("api/lexue/advertisement/insertAdvertCount/{advertId}")
    @Headers("header:new")
    Observable<BaseEntity> uploadCenterAdPlay(@Path("advertId") String centerAdId, @Body ActionType body);


    /**
     * 获取中心位配置
     */
    @POST("api/lexue/advertisement/getAdvertList/{classKeyId}/{pId}")
    @Headers("header:new")
    Observable<BaseEntity<ArrayList<CenterAdBean>>> getAdvertList(@Path("classKeyId") String classKeyId, @Path("pId") String pId, @Body ActionType body);


    /**
     * 获取广告
     */
    @POST("api/lexue/advertisement/getAdvertisement")
    @Headers("header:new")
    Observable<BaseEntity<String>> getAdvertisement(@Body ActionType body);


    /**
     * Returns MossEntity instead of the usual BaseEntity, as hotSearch does, so callers unwrap
     * this reply through that type. The trailing slash in the path is sent as written.
     */
    @POST("api/lexue/menu/")
    @Headers("header:moss")
    Observable<MossEntity<List<MenuModel>>> homeMenu(@Body ActionType body);

    /**
     * Builds exactly the same request as pageData below: same path, header, path value, body type
     * and reply type, differing only in the method name.
     */
    @POST("api/lexue/arrange/layout/{menuId}")
    @Headers("header:moss")
    Observable<BaseEntity<MenuContentModel>> menuContent(@Path("menuId") int menuId, @Body ActionType body);

    @POST("api/lexue/arrange/layout/{menuId}")
    @Headers("header:moss")
    Observable<BaseEntity<MenuContentModel>> pageData(@Path("menuId") int menuId, @Body ActionType body);

    /**
     * Path values go in the order classKeyId then pId, the same order used by the permission,
     * collection, advert and play-history calls that take both.
     */
    @POST("api/lexue/product/queryProDetail/{classKeyId}/{pId}")
    @Headers("header:new")
    Observable<BaseEntity<ProductDetailModel>> productDetail(@Path("classKeyId") String classKeyId, @Path("pId") String pId, @Body ActionType body);

    /**
     * Sends the same path, header and types as checkClass further down, whose note marks this
     * endpoint as the product play-permission check.
     */
    @POST("api/lexue/product/select/{classKeyId}/{pId}")
    @Headers("header:new")
    Observable<BaseEntity<CheckProRightModel>> productAuthen(@Path("classKeyId") String classKeyId, @Path("pId") String pId, @Body ActionType body);

    @POST("/api/lexue/product/queryProRecommend/{keyId}")
    @Headers("header:new")
    Observable<BaseEntity<DetailRecommendModel>> detailRecommend(@Path("keyId") String keyId, @Body ActionType body);

    @POST("api/lexue/playhistory/add/{classKeyId}/{pId}/{mediaId}")
    @Headers("header:new")
    Observable<BaseEntity> uploadPlayHistory(@Path("classKeyId") String classKeyId, @Path("pId") String pId, @Path("mediaId") String mediaId, @Body ActionType body);

    /**
     * Only endpoint under api/v1 that uses header:new. Its leading slash resolves it from the
     * server root, unlike the relative api/v1 user and wechat paths below.
     */
    @POST("/api/v1/loopcommunity/{loopId}")
    @Headers("header:new")
    Observable<BaseEntity<SlideItem>> fetchLoopCommunity(@Path("loopId") String loopId, @Body ActionType body);

    /**
     * Asks for the history of one product by pId. The reply is read into the PlayHistory type
     * nested in ProductDetailModel, not the PlayHistoryModel list that getPlayHistory returns.
     */
    @POST("api/lexue/playhistory/getHistory/{pId}")
    @Headers("header:new")
    Observable<BaseEntity<ProductDetailModel.PlayHistory>> getDetailHistory(@Path("pId") String pId, @Body ActionType body);

    /**
     * 使用编号查询内容
     *
     * @param code 编号
     */
    @Headers("header:moss")
    @POST("api/lexue/arrange/layout/code/{code}")
    Observable<BaseEntity<MenuContentModel>> promotionContent(@Path("code") String code, @Body ActionType body);

    /**
     * Looks up a resource by a code string, in the same path style as promotionContent above but
     * under resource instead of arrange/layout.
     */
    @Headers("header:moss")
    @POST("api/lexue/resource/code/{code}")
    Observable<BaseEntity<ResourceModel>> queryResource(@Path("code") String code, @Body ActionType body);

    // **************************  付费
    @Headers("header:new")
    @POST("api/lexue/neworder/getOrderList")
    Observable<BaseEntity<ArrayList<OrderRecordModel>>> queryOrderRecordList(@Body ActionType body);


    /**
     * Each entry is parsed into the Info type nested in OnOrderModel, while queryOrderRecordList
     * above reads OrderRecordModel from a different order path.
     */
    @Headers("header:new")
    @POST("api/lexue/neworder/getProductOrdersMine")
    Observable<BaseEntity<ArrayList<OnOrderModel.Info>>> queryOrderList(@Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/neworder/getEntityPrice/{keyId}")
    Observable<BaseEntity<PayTypeModel>> getPayPrice(@Path("keyId") String keyId, @Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/neworder/unionPayByCode/{orderId}")
    Observable<BaseEntity<PayQRCodeModel>> unionPayByCode(@Path("orderId") String orderId, @Body ActionType body);

    /**
     * The Java parameter is named orderId but fills the {orderNum} placeholder, because Retrofit
     * matches by the annotation name. Pass the order number here, as cancelKeepMonthOrder does.
     */
    @Headers("header:new")
    @POST("api/lexue/neworder/getKeepCode/{orderNum}")
    Observable<BaseEntity<PayQRCodeModel>> weixinKeepPayByCode(@Path("orderNum") String orderId, @Body ActionType body);

    /**
     * Keyed by product id rather than order id. The reply is read into the
     * ThirdSinglePayQrCodeModel nested in PayQRCodeModel, not PayQRCodeModel itself.
     */
    @Headers("header:new")
    @POST("api/lexue/neworder/getProductOrderHtml/{pId}")
    Observable<BaseEntity<PayQRCodeModel.ThirdSinglePayQrCodeModel>> getProductOrderHtml(@Path("pId") String pId, @Body ActionType body);

    /**
     * Takes the order id in the path, while queryPayState below posts to a fixed path and carries
     * its inputs only in the body.
     */
    @Headers("header:new")
    @POST("api/lexue/neworder/status/{orderId}")
    Observable<BaseEntity<OrderStatusModel>> queryOrderState(@Path("orderId") String orderId, @Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/neworder/cancelKeepMonthOrder/{orderNum}")
    Observable<BaseEntity> cancelKeepMonthOrder(@Path("orderNum") String orderNum, @Body ActionType body);

    /**
     * Creating an order takes no path value, so everything the server needs travels in the
     * ActionType body. The reply is read as an OrderModel.
     */
    @Headers("header:new")
    @POST("api/lexue/neworder/add")
    Observable<BaseEntity<OrderModel>> saveOrder(@Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/neworder/getOrderDetailHtml/loop")
    Observable<BaseEntity<PayStatusLoopModel>> queryPayState(@Body ActionType body);


    // 查询已购区
    @Headers("header:new")
    @POST("api/lexue/product/getProductByZone/{zoneId}")
    Observable<BaseEntity<ArrayList<PurchasedRegionModel>>> getProductByZone(@Path("zoneId") String zoneId, @Body ActionType body);


    @Headers("header:new")
    @POST("api/lexue/playhistory/list")
    Observable<BaseEntity<ArrayList<PlayHistoryModel>>> getPlayHistory(@Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/enshrine/list")
    Observable<BaseEntity<ArrayList<MyCollectionModel>>> getCollection(@Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/playhistory/delete/{pId}")
    Observable<BaseEntity> deletePlayHistory(@Path("pId") String pId, @Body ActionType body);

    /**
     * Unlike deletePlayHistory, no pId is sent, so the path alone selects removal of every history
     * entry. deleteAllCollection follows the same pattern for collections.
     */
    @Headers("header:new")
    @POST("api/lexue/playhistory/deleteAll")
    Observable<BaseEntity> deleteAllPlayHistory(@Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/enshrine/delete/{pId}")
    Observable<BaseEntity> deleteCollection(@Path("pId") String pId, @Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/enshrine/deleteAll")
    Observable<BaseEntity> deleteAllCollection(@Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/enshrine/add/{classKeyId}/{pId}")
    Observable<BaseEntity> addCollection(@Path("classKeyId") String classKeyId, @Path("pId") String pId, @Body ActionType body);

    /**
     * The data is a boxed Boolean, which can be null as well as true or false when read.
     */
    @Headers("header:new")
    @POST("api/lexue/enshrine/select/{pId}")
    Observable<BaseEntity<Boolean>> checkCollection(@Path("pId") String pId, @Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/product/select/{classKeyId}/{pId}") // 验证产品播放权限
    Observable<BaseEntity<CheckProRightModel>> checkClass(@Path("classKeyId") String classKeyId, @Path("pId") String pId, @Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/eduqa/userAnswerRecord")
    Observable<BaseEntity<ArrayList<ErrorCollectionModel>>> getAnswerRecord(@Body ActionType body);

    @Headers("header:new")
    @POST("api/lexue/eduqa/delAnswerRecord")
    Observable<BaseEntity> delAnswerRecord(@Body ActionType body);

    @GET()
    @Streaming
    Flowable<ResponseBody> downloadAPK(@Url String url);

    /**
     * The checksum header value is supplied per call rather than fixed like the header entries
     * above. The URL is supplied whole, and the reply is parsed straight into GitvAuthBean with no
     * wrapper.
     */
    @GET
    Observable<GitvAuthBean> gitvAuth(@Header("checksum") String header, @Url String url);

    // 检查更新
    @FormUrlEncoded()
    @POST("apkInfo_upgrade.ws")
    Observable<UpdateModel> checkUpdate(@Field("updateWay") String updateWay, @Field("clientType") String aType);

    // 搜索
    @Multipart
    @POST("eduN_searchLists.ws")
    Observable<SearchEntry<List<SearchModel>>> search(@PartMap Map<String, RequestBody> requestBody);

    // 查询卡绑定信息
    @FormUrlEncoded()
    @POST("edu_getUserMessage.ws")
    Observable<ApiEntity<BindCardInfo>> getBindCardInfo(@Field("huanId") String huanId);

    // 解除卡绑定
    @FormUrlEncoded()
    @POST("edu_cancelUserMessage.ws")
    Observable<ApiEntity<CancelBindCardModel>> cancelBindCardInfo(@Field("huanId") String huanId);

    // 用户登录接口
    @FormUrlEncoded()
    @POST("user_loginByMacAndUserId.ws")
    Observable<ApiEntity> userLogin5(@Field("clientCode") String clientCode,
                                     @Field("channel") String channel,
                                     @Field("versionName") String versionName,
                                     @Field("mac") String mac,
                                     @Field("deviceType") String deviceType,
                                     @Field("userId") String userId);

    // 用户登录接口
    @POST("api/lexue/user/loginByMacAndUserId")
    @Headers("header:new")
    Observable<BaseEntity> userLogin5(@Body ActionType body);

    /**
     * Fetches entries for one video id under eduqa/list with header:moss. The other eduqa calls
     * use header:new and take no path value.
     */
    @Headers("header:moss")
    @POST("api/lexue/eduqa/list/{videoId}")
    Observable<BaseEntity<ArrayList<VideoTagerBean>>> videoTarge(@Path("videoId") String videoId, @Body ActionType body);

    /******************** 获取筛选项 *********************/
    @Headers({"header:new"})
    @POST("api/lexue/tag/search/{entryId}")
    Observable<BaseEntity<ScreenFilter>> screenFilter(@Path("entryId") String entryId, @Body ActionType body);

    // 查询产品属性
    @Headers({"header:new"})
    @POST("api/lexue/product/getClassByPId/{keyId}")
    Observable<BaseEntity<ClassProp>> getClassProp(@Path("keyId") String keyId, @Body ActionType body);

    // 华为接口
    @Headers({"header:moss_login"})
    @POST("api/v1/user/huawei/loginByAuthCode")
    Observable<BaseEntity<User>> loginByAuthCode(@Query("authorization_code") String authorizationCode, @Body ActionType body);


    // 查询华为支付签名
    @Headers({"header:new"})
    @POST("api/lexue/neworder/huawei/getSign")
    Observable<BaseEntity<String>> getHuaWeiPaySign(@Body ActionType body);

    @Headers({"header:moss_login"})
    @POST("api/v1/user/huawei/bindUserId")
    Observable<BaseEntity> bindUser(@Query("userToken") String loginUserId, @Query("bindUserToken") String bindUserId, @Body ActionType body);


    @Headers({"header:moss_login"})
    @POST("api/v1/user/huawei/unBindUserId")
    Observable<BaseEntity> unBindUser(@Query("userToken") String loginUserId, @Query("bindUserToken") String bindUserId, @Body ActionType body);

    /**
     * Same query mapping with only userToken, and the reply is a list of User rather than a single
     * one.
     */
    @Headers({"header:moss_login"})
    @POST("api/v1/user/huawei/getBindBySysUserId")
    Observable<BaseEntity<ArrayList<User>>> getBindBySysUserId(@Query("userToken") String userId, @Body ActionType body);

    @Headers({"header:new"})
    @POST("api/lexue/neworder/getMiniMember")
    Observable<BaseEntity<ArrayList<MiniMemberInfo>>> getMiniMember(@Body ActionType body);

    /**
     * Posts to getMiniVip and returns one MiniVipInfo, while getMiniMember above returns a list.
     */
    @Headers({"header:new"})
    @POST("api/lexue/neworder/getMiniVip")
    Observable<BaseEntity<MiniVipInfo>> getVipButton(@Body ActionType body);

    @Headers({"header:moss_login"})
    @POST("api/v1/wechat/login")
    Observable<BaseEntity<LoginBean>> getLoginInfo(@Body ActionType body);


    /**
     * Returns the raw ResponseBody with no wrapper, so the caller reads the bytes itself and must
     * close the body when done.
     */
    @Deprecated
    @Headers({"header:moss_login"})
    @POST("api/v1/wechat/scan/")
    Observable<ResponseBody> getLoginQrCode(@Body ActionType body);

    /**
     * Passes uid as a query parameter. The reply is a User inside BaseEntity, the same type
     * loginByAuthCode returns.
     */
    @Headers({"header:moss_login"})
    @POST("api/v1/wechat/userinfo")
    Observable<BaseEntity<User>> loopLoginInfo(@Query("uid") String uid, @Body ActionType body);

    @Headers({"header:new"})
    @POST("api/lexue/activity/burypoint")
    Observable<BaseEntity> burypoint(@Body ActionType body);

    @Headers({"header:new"})
    @POST("api/lexue/period/detail")
    Observable<BaseEntity<UserPeriodModel>> getPeriodDetail(@Body ActionType body);


    /**
     * Like homeMenu, wrapped in MossEntity and posted to a path that ends in a slash.
     */
    @Headers({"header:moss"})
    @POST("api/lexue/hotsearch/")
    Observable<MossEntity<List<HotSearch>>> hotSearch(@Body ActionType body);

    @Headers({"header:new"})
    @POST("api/lexue/product/countIncrementHits/{pId}")
    Observable<BaseEntity> addIncrementHits(@Path("pId") String pId, @Body ActionType body);


    /**
     * 获取动态升级增量列表
     */
    @Headers({"header:new"})
    @POST("api/lexue/dynamic/upgradeincrement")
    Observable<BaseEntity<ArrayList<UpgradeIncrement>>> upgradeDynamic(@Body ActionType body);


    @Headers({"header:new"})
    @POST("api/lexue/popup/popMessage")
    Observable<BaseEntity<ArrayList<MessageBean>>> getPopMessage(@Body ActionType body);

    @Headers({"header:new"})
    @POST("api/lexue/user/logout")
    Observable<BaseEntity> logout(@Body ActionType body);



    /**
     * Path order is classId then classKeyId, so classKeyId sits second here but first in the
     * product calls. Both arguments are Strings, so swapping them at a call site compiles and
     * silently sends each value to the other segment.
     */
    @Headers({"header:moss"})
    @POST("api/lexue/agreement/class/{classId}/{classKeyId}")
    Observable<BaseEntity<AgreementModel>> queryAgreement(@Path("classId") String classId, @Path("classKeyId") String classKeyId, @Body ActionType body);

}
