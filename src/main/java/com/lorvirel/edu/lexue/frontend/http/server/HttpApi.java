/*
 * Static facade that turns each app request into a call on one shared HttpHandler and hands back
 * the result through a typed HttpCallBack. Every method builds its form parameters as KeyValue
 * pairs with toList, picks an endpoint constant from Param.Url, and delegates to mHttpHandler; all
 * of them use sendPost except queryChLauncherData, which uses sendGet. Most methods forward a
 * caller-supplied int hashCode as the first handler argument; userLogin and queryImgRes call the
 * overload without it. A few methods choose the endpoint from an argument (userLogin, collect,
 * queryQRCodeOrderStatus), and loadQuestion posts to a URL the caller passes in.
 */
package com.lorvirel.edu.lexue.frontend.http.server;

import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.models.AnswerDetailModel;
import com.lorvirel.edu.lexue.frontend.models.AppsModel;
import com.lorvirel.edu.lexue.frontend.models.CancelMothlyPaidModel;
import com.lorvirel.edu.lexue.frontend.models.CardBindInfoModel;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;
import com.lorvirel.edu.lexue.frontend.models.CollectionListModel;
import com.lorvirel.edu.lexue.frontend.models.CollectionModel;
import com.lorvirel.edu.lexue.frontend.models.HistoryDeleteModel;
import com.lorvirel.edu.lexue.frontend.models.HistoryModel;
import com.lorvirel.edu.lexue.frontend.models.HotOrPopularListModel;
import com.lorvirel.edu.lexue.frontend.models.ImageModel;
import com.lorvirel.edu.lexue.frontend.models.MonthlyOrderModel;
import com.lorvirel.edu.lexue.frontend.models.OrderModel;
import com.lorvirel.edu.lexue.frontend.models.OrderTypeModel;
import com.lorvirel.edu.lexue.frontend.models.PackageListModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.PaidListModel;
import com.lorvirel.edu.lexue.frontend.models.PayMethodModel;
import com.lorvirel.edu.lexue.frontend.models.PriceInfoListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeModel;
import com.lorvirel.edu.lexue.frontend.models.QRCodeStatusModel;
import com.lorvirel.edu.lexue.frontend.models.QuestionModel;
import com.lorvirel.edu.lexue.frontend.models.ResultBooleanModel;
import com.lorvirel.edu.lexue.frontend.models.ResultIntModel;
import com.lorvirel.edu.lexue.frontend.models.ShellCardModel;
import com.lorvirel.edu.lexue.frontend.models.ShellRankingModel;
import com.lorvirel.edu.lexue.frontend.models.ShellRechargeModel;
import com.lorvirel.edu.lexue.frontend.models.SigninModel;
import com.lorvirel.edu.lexue.frontend.models.SystemParamModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateModel;
import com.lorvirel.edu.lexue.frontend.models.TopicDetail;
import com.lorvirel.edu.lexue.frontend.models.UpdateModel;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.models.ZoneDetailModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HttpApi {
    /**
     * The one handler every request in this class goes through; it is created when the class
     * loads, and because it is private with no setter it cannot be replaced from outside.
     */
    private static HttpHandler mHttpHandler = new XUtils3HttpHandler();

    /**
     * Returns the shared instance itself, not a copy, so anything a caller does through it applies
     * to the same handler these methods use.
     */
    public static HttpHandler handler() {
        return mHttpHandler;
    }

    /**
     * Copies the varargs into a new ArrayList, keeping the order in which pairs are passed; the
     * result supports add and remove, which the fixed-size view from Arrays.asList alone would
     * not.
     */
    private static List<KeyValue> toList(KeyValue... kvs) {
        List<KeyValue> list = new ArrayList<>();
        list.addAll(Arrays.asList(kvs));
        return list;
    }

    /**
     * Passes null instead of a parameter list because this endpoint takes no arguments; the same
     * is done for the recharge list, pay methods, the GET launcher query and loadQuestion.
     */
    public static void querySystemParamInfo(int hashCode, HttpHandler.HttpCallBack<SystemParamModel> callBack) {
        mHttpHandler.sendPost(hashCode, Param.Url.querySystemParamInfo, null, callBack);
    }

    // 无tclId时按mac登录
    public static void userLogin(String mac, String tclId, HttpHandler.HttpCallBack<UserModel> callBack) {
        // TextUtils.isEmpty is true for both null and "", so either value selects
        // user_login_by_mac; any non-empty tclId selects user_login_by_tcl.
        String url = TextUtils.isEmpty(tclId) ? Param.Url.user_login_by_mac : Param.Url.user_login_by_tcl;
        // The same three pairs are sent whichever endpoint was chosen, so the tclId pair goes out
        // even when it is empty; deviceType is always the literal "tv".
        mHttpHandler.sendPost(url, toList(KeyValue.get("mac", mac), KeyValue.get("tclId", tclId), KeyValue.get(
                "deviceType", "tv")), callBack);
    }

    /**
     * 获取班级列表
     *
     * @param parentClassId 班级Id
     * @param pageNo        页码
     * @param pageSize      数量
     * @param huanId        用户
     */
    public static void queryClassList(int hashCode, String parentClassId, int pageNo, int pageSize, String huanId,
                                      HttpHandler.HttpCallBack<List<ClassModel>> callBack) {
        // parentClassId is sent under the key classId, and the page numbers are turned into text
        // with String.valueOf, so pageNo 2 becomes "2".
        mHttpHandler.sendPost(hashCode, Param.Url.queryClassInfo, toList(KeyValue.get("classId", parentClassId),
                KeyValue.get("pageNo", String.valueOf(pageNo)), KeyValue.get("pageSize", String.valueOf(pageSize)),
                KeyValue.get("huanId", huanId)), callBack);
    }

    /**
     * 获取班级列表
     *
     * @param parentClassId 班级Id
     * @param pageNo        页码
     * @param pageSize      数量
     * @param huanId        用户
     */
    public static void queryClass2WYList(int hashCode, String parentClassId, int pageNo, int pageSize, String huanId,
                                         HttpHandler.HttpCallBack<String> callBack) {
        // Same endpoint and same four parameters as queryClassList; the only difference is that
        // the callback is typed String instead of List<ClassModel>.
        mHttpHandler.sendPost(hashCode, Param.Url.queryClassInfo, toList(KeyValue.get("classId", parentClassId),
                KeyValue.get("pageNo", String.valueOf(pageNo)), KeyValue.get("pageSize", String.valueOf(pageSize)),
                KeyValue.get("huanId", huanId)), callBack);
    }

    /**
     * 根据班级获取专区信息
     * keyId : 班级Id
     */
    public static void queryTemplateInfoByClass(int hashCode, String keyId, String huanId, HttpHandler.HttpCallBack<TemplateModel>
            callBack) {
        // Shares queryTemplateInfo with queryTemplateInfoByTopic; the two differ only in sending
        // keyId here versus topicId there.
        mHttpHandler.sendPost(hashCode, Param.Url.queryTemplateInfo, toList(KeyValue.get("keyId", keyId),
                KeyValue.get("huanId", huanId)), callBack);
    }

    /***
     * 根据专题Id获取专题
     * topicId : 专题ID
     */
    public static void queryTemplateInfoByTopic(int hashCode, String topicId, String huanId,
                                                HttpHandler.HttpCallBack<TemplateModel> callBack) {
        mHttpHandler.sendPost(hashCode, Param.Url.queryTemplateInfo, toList(KeyValue.get("topicId", topicId), KeyValue
                .get("huanId", huanId)), callBack);
    }

    /**
     * 根据班级获取专题下的套餐列表
     *
     * @param keyId    班级编码
     * @param pageNo   页码
     * @param pageSize 套餐数量
     * @param huanId   用户
     */
    public static void queryPackageListByClass(int hashCode, String keyId, String huanId, int pageNo, int pageSize,
                                               String device,
                                               HttpHandler.HttpCallBack<PackageListModel> callBack) {
        // Unlike the zone/subclass variant, this one also forwards a device string and uses the
        // queryProductPackageListInfo endpoint.
        mHttpHandler.sendPost(hashCode, Param.Url.queryProductPackageListInfo, toList(KeyValue.get("keyId", keyId),
                KeyValue.get("pageNo", String.valueOf(pageNo)), KeyValue.get("pageSize", String.valueOf(pageSize)),
                KeyValue.get("device", device),
                KeyValue.get("huanId", huanId)), callBack);
    }

    /*
     * 根据 专题id 获取专题id下面的套餐列表 空间
     * */
    public static void queryTopicPackageDetail(int hashCode, String pid, String huanId, HttpHandler
            .HttpCallBack<TopicDetail> callBack) {
        // Paging is fixed to page "1" with pageSize "100", and mediaProperty is "newtopic";
        // queryZonePackageDetail and queryProductPackageDetail hit the same queryDetailInfo
        // endpoint and differ in mediaProperty, page size and keyId.
        mHttpHandler.sendPost(hashCode, Param.Url.queryDetailInfo, toList(KeyValue.get("huanId", huanId), KeyValue.get(
                        "pid", pid), KeyValue.get("pageNo", "1"), KeyValue.get("pageSize", "100"),
                KeyValue.get("mediaProperty", "newtopic")), callBack);
    }

    /*
     * 根据 分区id 获取分区id下面的套餐 空间
     * */
    public static void queryZonePackageDetail(int hashCode, String pid, String huanId, HttpHandler
            .HttpCallBack<ZoneDetailModel> callBack) {
        // Identical to the topic variant except that mediaProperty is "zone" and the callback
        // expects ZoneDetailModel.
        mHttpHandler.sendPost(hashCode, Param.Url.queryDetailInfo, toList(KeyValue.get("huanId", huanId), KeyValue.get(
                        "pid", pid), KeyValue.get("pageNo", "1"), KeyValue.get("pageSize", "100"),
                KeyValue.get("mediaProperty", "zone")), callBack);
    }

    /**
     * 根据专区/子专区获取专题下的套餐列表
     */
    public static void queryPackageListByZoneOrSubclass(int hashCode, String keyId, String huanId, int pageNo, int pageSize,
                                                        HttpHandler.HttpCallBack<PackageListModel> callBack) {
        // Uses queryProductPackage, a separate constant from queryProductPackageListInfo (class
        // lists) and queryProductPackageList (hot/popular data); mediaProperty is fixed to
        // "movie".
        mHttpHandler.sendPost(hashCode, Param.Url.queryProductPackage, toList(KeyValue.get("huanId", huanId),
                KeyValue.get("keyId", keyId), KeyValue.get("pageNo", String.valueOf(pageNo)), KeyValue.get("pageSize",
                        String.valueOf(pageSize)), KeyValue.get("mediaProperty", "movie")), callBack);
    }

    /**
     * 获取套餐详细信息
     */
    public static void queryProductPackageDetail(int hashCode, String pid, String keyId, String huanId,
                                                 HttpHandler.HttpCallBack<ProductDetailModel> callBack) {
        // Requests a single page of up to 10000 entries so the whole package arrives in one
        // response; it also sends keyId, which the topic and zone detail queries do not.
        mHttpHandler.sendPost(hashCode, Param.Url.queryDetailInfo, toList(KeyValue.get("huanId", huanId), KeyValue.get(
                        "pid", pid), KeyValue.get("keyId", keyId), KeyValue.get("pageNo", "1"),
                KeyValue.get("pageSize", "10000"),
                KeyValue.get("mediaProperty", "movie")), callBack);
    }

    //关联视频
    public static void queryRelevancePackageList(int hashCode, String pid, String keyId, int pageNo, int pageSize, HttpHandler
            .HttpCallBack<List<PackageModel>> callBack) {
        // No huanId is sent here; the related list depends only on pid, keyId and the caller's
        // paging.
        mHttpHandler.sendPost(hashCode, Param.Url.queryRelevancePackageList, toList(KeyValue.get("pid", pid), KeyValue.get(
                        "keyId", keyId), KeyValue.get("pageNo", String.valueOf(pageNo)), KeyValue.get("pageSize",
                String.valueOf(pageSize))), callBack);
    }

    /**
     * 获取价格列表
     */
    public static void queryPayInfoPriceList(int hashCode, String huanId, String keyId, String buyType,
                                             HttpHandler.HttpCallBack<PriceInfoListModel> callBack) {
        // buyType is forwarded as the caller's string with no check; huanId, keyId and buyType are
        // the only three pairs.
        mHttpHandler.sendPost(hashCode, Param.Url.queryPriceListInfo, toList(KeyValue.get("huanId", huanId), KeyValue.get(
                        "keyId", keyId), KeyValue.get("buyType", buyType)), callBack);
    }

    /**
     * 批量获取价格列表
     */
    public static void queryBatchPriceList(int hashCode, String huanId, String classId, HttpHandler.HttpCallBack<List<PriceListModel>> callBack) {
        // Sends one classId rather than a keyId, and the callback receives a list with one
        // PriceListModel per entry returned.
        mHttpHandler.sendPost(hashCode, Param.Url.queryBatchPriceListInfo, toList(KeyValue.get("huanId", huanId), KeyValue.get(
                        "classId", classId)), callBack);
    }

    /**
     * 获取已购买列表
     */
    public static void queryPaidList(int hashCode, String huanId, int pageNo, int pageSize, String status, HttpHandler
            .HttpCallBack<PaidListModel> callBack) {
        // status is passed through unchanged, so the caller decides which set of orders the query
        // covers.
        mHttpHandler.sendPost(hashCode, Param.Url.queryOrder, toList(KeyValue.get("huanId", huanId), KeyValue.get
                ("pageNo", String.valueOf(pageNo)), KeyValue.get("pageSize", String.valueOf(pageSize)), KeyValue.get
                ("status", status)), callBack);
    }

    /**
     * 获取套餐订单信息
     */
    public static void checkOrder(int hashCode, String huanId, String buyId, HttpHandler.HttpCallBack<OrderModel> callBack) {
        // Looks up an order by huanId and buyId alone; saveOrder posts the same two keys plus the
        // purchase details.
        mHttpHandler.sendPost(hashCode, Param.Url.checkOrder, toList(KeyValue.get("huanId", huanId), KeyValue.get("buyId",
                buyId)), callBack);
    }

    /**
     * 保存订单信息
     */
    public static void saveOrder(int hashCode, String huanId, String buyId, String buyType, String price, String payType, String
            zoneId, HttpHandler
            .HttpCallBack<OrderModel> callBack) {
        // price arrives here as a String that the caller has already formatted, whereas
        // queryQRCode and the monthly-pay call take a float and convert it with String.valueOf.
        mHttpHandler.sendPost(hashCode, Param.Url.saveOrder, toList(KeyValue.get("huanId", huanId), KeyValue.get
                ("buyId",
                        buyId), KeyValue.get("buyType", buyType), KeyValue.get("price", price), KeyValue.get("payType",
                payType),
                KeyValue.get("zoneId", zoneId)), callBack);
    }

    /**
     * 查询订购类型并取得价格
     */
    public static void queryOrderMode(int hashCode, String huanId, String buyId, String mediaProperty, HttpHandler.HttpCallBack<List
            <OrderTypeModel>> callBack) {
        // mediaProperty comes from the caller here, unlike the detail queries, where it is
        // hard-coded.
        mHttpHandler.sendPost(hashCode, Param.Url.queryOrderMode,
                toList(KeyValue.get("huanId", huanId), KeyValue.get("buyId", buyId), KeyValue.get(
                        "mediaProperty", mediaProperty)), callBack);
    }

    /**
     * 添加或删除收藏
     */
    public static void collect(int hashCode, String huanId, String collectionId, boolean
            isCollected, HttpHandler.HttpCallBack<CollectionModel> callBack) {
        // Defaults to the add endpoint; isCollected describes the current state, so false leads to
        // addCollection.
        String url = Param.Url.addCollection;
        if (isCollected) {
            // When the item is already collected the call cancels it instead, so passing true for
            // an uncollected item sends a cancel request; both endpoints get the same two pairs.
            url = Param.Url.cancelCollection;
        }
        mHttpHandler.sendPost(hashCode, url, toList(KeyValue.get("huanId", huanId), KeyValue.get("collectionId",
                collectionId)), callBack);
    }

    /**
     * 查询是否存在收藏
     */
    public static void checkCollection(int hashCode, String huanId, String collectionId, HttpHandler.HttpCallBack<CollectionModel>
            callBack) {
        // Reads the collection state for the same huanId and collectionId pair that collect sends,
        // returning a CollectionModel like collect does.
        mHttpHandler.sendPost(hashCode, Param.Url.checkCollection, toList(KeyValue.get("huanId", huanId), KeyValue.get
                ("collectionId",
                        collectionId)), callBack);
    }

    /**
     * 查询收藏列表
     */
    public static void queryCollectionList(int hashCode, String huanId, int pageNo, int pageSize, HttpHandler.HttpCallBack<CollectionListModel> callBack) {
        // Only huanId and paging are sent; the callback receives one CollectionListModel for the
        // requested page.
        mHttpHandler.sendPost(hashCode, Param.Url.queryCollectionList, toList(KeyValue.get("huanId", huanId), KeyValue.get("pageNo", String.valueOf(pageNo)), KeyValue.get
                ("pageSize",
                        String.valueOf(pageSize))), callBack);
    }

    /**
     * 获取贝壳排行
     */
    public static void queryShellRanking(int hashCode, String huanId, HttpHandler.HttpCallBack<ShellRankingModel> callBack) {
        // Ranking is requested with huanId alone.
        mHttpHandler.sendPost(hashCode, Param.Url.queryShellRanking, toList(KeyValue.get("huanId", huanId)), callBack);
    }

    /**
     * 查询签到信息
     */
    public static void checkSign(int hashCode, String huanId, String taskId, HttpHandler.HttpCallBack<SigninModel> callBack) {
        // Same two pairs as sign, taskId then huanId; only the endpoint and the callback type
        // differ.
        mHttpHandler.sendPost(hashCode, Param.Url.checkSign, toList(KeyValue.get("taskId", taskId), KeyValue.get
                ("huanId",
                        huanId)), callBack);
    }

    /**
     * 执行签到
     */
    public static void sign(int hashCode, String huanId, String taskId, HttpHandler.HttpCallBack<ResultBooleanModel>
            callBack) {
        // Performs the sign-in itself; the callback gets a ResultBooleanModel instead of the
        // SigninModel that checkSign returns.
        mHttpHandler.sendPost(hashCode, Param.Url.sign, toList(KeyValue.get("taskId", taskId), KeyValue.get("huanId",
                huanId)), callBack);
    }

    /**
     * 查询图片资源
     */
    public static void queryImgRes(String type, HttpHandler
            .HttpCallBack<ImageModel> callBack) {
        // Uses the sendPost overload without a hashCode, as userLogin does.
        mHttpHandler.sendPost(Param.Url.queryImgResInfo, toList(KeyValue.get("type", type)), callBack);
    }

    /**
     * 贝壳线上充值列表
     */
    public static void queryShellOnlineRechargeList(int hashCode, HttpHandler.HttpCallBack<List<ShellRechargeModel>>
            callBack) {
        // The recharge options take no input, so no parameter list is built.
        mHttpHandler.sendPost(hashCode, Param.Url.getShellOnlineRechargeList, null, callBack);
    }

    /**
     * 贝壳卡充值
     */
    public static void shellCardRecharge(int hasCode, String cardNum, String huanId, HttpHandler
            .HttpCallBack<ShellCardModel> callBack) {
        // The first argument, named hasCode here, is forwarded in the same position where the
        // other methods pass hashCode.
        mHttpHandler.sendPost(hasCode, Param.Url.shellCardRecharge, toList(KeyValue.get("huanId", huanId), KeyValue.get
                ("cardNum", cardNum)), callBack);
    }

    public static void queryPayMethodList(int hashCode, HttpHandler
            .HttpCallBack<List<PayMethodModel>> callBack) {
        // The payment-method list takes no parameters.
        mHttpHandler.sendPost(hashCode, Param.Url.getPayMethodList, null, callBack);
    }

    public static void queryShellCount(int hashCode, String huanId, HttpHandler
            .HttpCallBack<ResultIntModel> callBack) {
        // The shell balance is requested by huanId only, and the callback receives a
        // ResultIntModel.
        mHttpHandler.sendPost(hashCode, Param.Url.getShellCount, toList(KeyValue.get("huanId", huanId)), callBack);
    }

    public static void queryApps(int hashCode, String appId, String device, HttpHandler.HttpCallBack<AppsModel> callBack) {
        // The appId argument is sent under the lowercase key "appid", and device is passed through
        // unchanged.
        mHttpHandler.sendPost(hashCode, Param.Url.getApps, toList(KeyValue.get("appid", appId), KeyValue.get("device", device)), callBack);
    }

    public static void shellPay(int hashCode, String orderNum, HttpHandler
            .HttpCallBack<String> callBack) {
        // Sends only the orderNum; openMonthlyPay posts the same single key to a different
        // endpoint.
        mHttpHandler.sendPost(hashCode, Param.Url.shellPay, toList(KeyValue.get("orderNum", orderNum)), callBack);
    }

    public static void queryQRCode(int hashCode, String huanId, String buyId, String buyName, String keyId, String buyType, float price,
                                   String payType, String type, HttpHandler
                                           .HttpCallBack<QRCodeModel> callBack) {
        // The float price is turned into text with String.valueOf, so 9.9f is sent as "9.9" and
        // 10f as "10.0"; this variant also sends the extra type pair that queryUnionPayCode omits.
        mHttpHandler.sendPost(hashCode, Param.Url.initQRCode, toList(KeyValue.get("huanId", huanId), KeyValue
                .get("buyId", buyId), KeyValue.get("buyName", buyName), KeyValue.get("keyId", keyId), KeyValue
                        .get("buyType", buyType),
                KeyValue.get("price", String.valueOf(price)), KeyValue.get("payType", payType), KeyValue
                        .get("type", type)), callBack);
    }

    public static void queryUnionPayCode(int hashCode, String huanId, String buyId, String buyName, String keyId, String buyType, float
            price,
                                         String payType, HttpHandler
                                                 .HttpCallBack<QRCodeModel> callBack) {
        // Same pairs as queryQRCode minus type, posted to queryUnionPayCode; the callback is still
        // typed QRCodeModel.
        mHttpHandler.sendPost(hashCode, Param.Url.queryUnionPayCode, toList(KeyValue.get("huanId", huanId), KeyValue
                .get("buyId", buyId), KeyValue.get("buyName", buyName), KeyValue.get("keyId", keyId), KeyValue
                        .get("buyType", buyType),
                KeyValue.get("price", String.valueOf(price)), KeyValue.get("payType", payType)), callBack);
    }

    public static void queryQRCodeOrderStatus(String mQRCodeType, int hashCode, String huanId, String orderNum, HttpHandler
            .HttpCallBack<QRCodeStatusModel> callBack) {
        // TextUtils.equals is null-tolerant and case-sensitive, so only the exact string
        // "UNIONPAY" selects queryUnionQROrder; null, "unionpay" and any other value fall back to
        // queryQROrder.
        mHttpHandler.sendPost(hashCode, TextUtils.equals("UNIONPAY", mQRCodeType) ? Param.Url.queryUnionQROrder : Param.Url
                .queryQROrder, toList(KeyValue.get
                ("huanId", huanId), KeyValue.get("orderNum", orderNum)), callBack);
    }

    /**
     * 点赞
     */
    public static void addPraise(int hashCode, String huanId, String pid, HttpHandler.HttpCallBack<ProductDetailModel> callBack) {
        // Posts to the eduHits endpoint, and the callback is typed ProductDetailModel.
        mHttpHandler.sendPost(hashCode, Param.Url.eduHits, toList(KeyValue.get("huanId", huanId), KeyValue
                .get("pid", pid)), callBack);
    }

    /**
     * 检查点赞
     */
    public static void checkPraise(int hashCode, String huanId, String pid, HttpHandler.HttpCallBack<String>
            callBack) {
        // Same huanId and pid pair as addPraise, but the callback is typed String.
        mHttpHandler.sendPost(hashCode, Param.Url.checkPraise, toList(KeyValue.get("huanId", huanId), KeyValue
                .get("pid", pid)), callBack);
    }

    /**
     * 检查更新
     */
    public static void checkUpdate(int hashCode, String updateWay, String clientType, HttpHandler.HttpCallBack<UpdateModel>
            callBack) {
        // Only updateWay and clientType are sent; nothing in this call identifies the user.
        mHttpHandler.sendPost(hashCode, Param.Url.apkInfo_upgrade, toList(KeyValue.get("updateWay",
                updateWay),
                KeyValue.get("clientType",
                        clientType)), callBack);
    }

    /**
     * 获取观看记录
     */
    public static void queryHistory(int hashCode, String huanId, int month, int pageSize,
                                    int count, HttpHandler.HttpCallBack<HistoryModel> callBack) {
        // Integers are turned into text by concatenating with "", so month 3 becomes "3"; the
        // pairs go out in the order month, count, pageSize, which differs from the parameter
        // order.
        mHttpHandler.sendPost(hashCode, Param.Url.queryHistory, toList(KeyValue.get("huanId", huanId),
                KeyValue.get("month", month + ""), KeyValue.get("count", count + ""), KeyValue.get("pageSize",
                        pageSize + "")),
                callBack);
    }

    /**
     * 删除观看记录
     */
    public static void deletePlayHistory(int hashCode, String huanId,
                                         HttpHandler.HttpCallBack<HistoryDeleteModel> callBack) {
        // Only huanId is sent; no record identifier is passed to the delete endpoint.
        mHttpHandler.sendPost(hashCode, Param.Url.deleteHistory, toList(KeyValue.get("huanId", huanId)),
                callBack);
    }

    /**
     * 获取长虹桌面数据
     */
    public static void queryChLauncherData(int hashCode,
                                           HttpHandler.HttpCallBack<String> callBack) {
        // The only request in this class sent with sendGet; it takes no parameters, and the
        // callback is typed String.
        mHttpHandler.sendGet(hashCode, Param.Url.GET_CH_LAUNCHER_DATA, null, callBack);
    }

    /**
     * 通过Domy获取令牌
     */
    public static void getTokenByDomy(int hashCode, OrderModel orderInfo,
                                      HttpHandler.HttpCallBack<String> callBack) {

        // orderInfo is dereferenced right away, so it must not be null; the cashAmt pair is built
        // with String.valueOf from orderInfo.price, while huanId is read from the field and the
        // order number from getOrderNum().
        mHttpHandler.sendPost(hashCode, Param.Url.GET_DOMY_TOKEN_URL, toList(KeyValue.get("huanId",
                orderInfo.huanId), KeyValue.get("orderNum", orderInfo
                .getOrderNum()), KeyValue.get("cashAmt", String.valueOf(orderInfo.price))),
                callBack);
    }

    /**
     * 查询卡绑定信息
     */
    public static void queryCardBindInfo(int hashCode, String huanId,
                                         HttpHandler
                                                 .HttpCallBack<CardBindInfoModel> callBack) {

        // Binding details are requested by huanId alone.
        mHttpHandler.sendPost(hashCode, Param.Url.queryBindCardInfo, toList(KeyValue.get("huanId",
                huanId)),
                callBack);
    }

    /**
     * 解除卡绑定
     */
    public static void setReleaseCardBind(int hashCode, String huanId,
                                          HttpHandler
                                                  .HttpCallBack<String> callBack) {

        // Releasing the binding also sends only huanId, and the callback is typed String.
        mHttpHandler.sendPost(hashCode, Param.Url.releaseBindCard, toList(KeyValue.get("huanId",
                huanId)),
                callBack);
    }

    /**
     * 包月支付-创建订单
     */
    public static void setMonthlyPayOrderInfo(int hashCode, String huanId, String buyId, String buyName, String keyId,
                                              String buyType, float price, String payType,
                                              HttpHandler.HttpCallBack<MonthlyOrderModel> callBack) {
        // Sends exactly the same pairs as queryUnionPayCode, with price converted the same way,
        // but posts them to initSDKPay and maps the reply to MonthlyOrderModel.
        mHttpHandler.sendPost(hashCode, Param.Url.initSDKPay, toList(KeyValue.get("huanId", huanId),
                KeyValue.get("buyId", buyId), KeyValue.get("buyName", buyName), KeyValue.get("keyId", keyId), KeyValue
                        .get("buyType", buyType),
                KeyValue.get("price", String.valueOf(price)), KeyValue.get("payType", payType)), callBack);
    }

    /**
     * 开通包月支付
     */
    public static void openMonthlyPay(int hashCode, String orderNum,
                                      HttpHandler.HttpCallBack<String> callBack) {
        // Takes only an orderNum, with no user or price data, and posts it to initPayChannel.
        mHttpHandler.sendPost(hashCode, Param.Url.initPayChannel, toList(KeyValue.get("orderNum", orderNum)), callBack);
    }

    /**
     * 取消续费
     */
    public static void cancelMonthlyOrder(int hashCode, String huanId, String
            buyId, String payType, HttpHandler
                                                  .HttpCallBack<CancelMothlyPaidModel> callBack) {
        // Cancelling identifies the subscription by huanId, buyId and payType together.
        mHttpHandler.sendPost(hashCode, Param.Url.cancelKeepMonthOrder, toList(KeyValue.get("huanId",
                huanId), KeyValue.get("buyId", buyId), KeyValue.get("payType", payType)),
                callBack);
    }

    public static void queryPopularAndHotData(int hashCode, String huanId, String keyId,
                                              String device, String num,
                                              HttpHandler.HttpCallBack<HotOrPopularListModel> callBack) {
        // Always requests page "1", and the caller's num string is sent unchanged as pageSize, for
        // example "8" for eight items.
        mHttpHandler.sendPost(hashCode, Param.Url.queryProductPackageList, toList(KeyValue.get("huanId",
                huanId), KeyValue.get("pageNo", "1"), KeyValue.get("pageSize", num), KeyValue.get("keyId",
                        keyId),
                KeyValue
                        .get("device",
                                device)),
                callBack);
    }

    public static void loadAllQuestion(int hashCode, String huanId,
                                       HttpHandler.HttpCallBack<AnswerDetailModel> callBack) {

        // Only huanId varies between calls; pid is fixed to "9670" and pageSize to "10".
        mHttpHandler.sendPost(hashCode, Param.Url.loadQuestion, toList(KeyValue.get("huanId", huanId),
                KeyValue.get("pid", "9670"), KeyValue.get("pageSize", "10")),
                callBack);
    }

    public static void loadQuestion(int hashCode, String url,
                                    HttpHandler.HttpCallBack<QuestionModel> callBack) {
        // Posts to whatever URL the caller supplies instead of a Param.Url constant, with no
        // parameters, so any query data must already be part of the url.
        mHttpHandler.sendPost(hashCode, url, null, callBack);
    }
}
