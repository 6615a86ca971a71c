/*
 * Defines the account component's operation contract. Every method returns void, and results
 * arrive later through the ICallback the caller supplies, via onSuccess with a typed value or
 * onFailure with an error code and message. Those results include login history, third-party
 * binding details, verification-code outcomes, logout results and short codes. A few methods
 * (sendLogoutBroadcast, showVipAccountDialog, getSSO) take no callback at all, so callers get no
 * direct completion signal from them. Each method carries a JuMethodAnnotation whose description
 * mirrors its Javadoc.
 */
package com.ju.component.account.api.action;

import com.ju.api.annotation.JuClassAnnotation;
import com.ju.api.annotation.JuMethodAnnotation;
import com.ju.api.base.ICallback;
import com.ju.component.account.entity.AccountChangeEntity;
import com.ju.component.account.entity.HistoryResponse;
import com.ju.component.account.entity.ShortUrlInfo;
import com.ju.component.account.entity.ThirdBindInfoReply;

import java.util.Map;

/**
 * 账号组件操作接口
 */

@JuClassAnnotation(description = "账号组件操作接口")
public interface IAction {

    /**
     * 获取账号登录历史
     * @param vodId
     * @param vodType
     * @param startTime
     * @param endTime
     * @param staticIdType
     * @param iCallback   回调:
     *       onSuccess(HistoryResponse HistoryResponse)
     *       onFailure(int errorCode, String errorMessage)
     *
     */
    @JuMethodAnnotation(description = "获取账号登录历史",parameters ="AccountType.HistoryType",returnDes ="")
    void getAccountHistoryInfo(String vodId, int vodType, String startTime, String endTime, String staticIdType, ICallback<HistoryResponse> iCallback);

    /**
     * 查询第三方绑定关系
     * @param thirdPlatformId 第三方platformId
     * @param iCallback   回调:
     *       onSuccess(ThirdBindInfoReply boundInfo)
     *       onFailure(int error, String message)
     *
     */
    @JuMethodAnnotation(description = "查询第三方绑定关系",parameters ="callback : 数据回调； thirdPlatformId : 第三方platformId; callbackParams ： 传入参数",returnDes ="")
    void getThirdAccountInfo(int thirdPlatformId, ICallback<ThirdBindInfoReply> iCallback, String callbackParams, String extraRequestParams);

    /**
     * 发送手机验证码
     *
     * @param phoneNum 手机号码
     * @param callBack 修改结果
     */
    @JuMethodAnnotation(description = "发送手机验证码",parameters ="phoneNum : 手机号码； callBack ： 修改结果",returnDes ="")
    void sendMobileAuthCode(String phoneNum, final ICallback<Boolean> callBack);

    /**
     * 发送手机验证码
     *
     * @param phoneNum 手机号码
     * @param authCode  验证码
     * @param callBack 修改结果
     */
    @JuMethodAnnotation(description = "发送手机验证码",parameters ="phoneNum : 手机号码； authCode : 验证码; callBack ： 修改结果",returnDes ="")
    void checkMobileAuthCode(final String phoneNum, final String authCode, final ICallback<Boolean> callBack);

    /**
     * 退出登录
     *
     * @param callBack   回调登出结果
     */
    @JuMethodAnnotation(description = "退出登录",parameters ="callback : 回调登出结果",returnDes ="")
    void logout(final ICallback<Boolean> callBack);


    /**
     * 发送退出登录广播，清除本地账号信息,不会调用系统端接口
     */
     @JuMethodAnnotation(description = "发送退出登录广播，清除本地账号信息,不会调用系统端接口", parameters = "",returnDes = "")
     void sendLogoutBroadcast();

    /**
     * 展示权益账号切换对话框
     */
    @JuMethodAnnotation(description = "展示权益账号切换对话框", parameters = "", returnDes = "")
    void showVipAccountDialog();

    /**
     * 通过消息推送触发的登录轮训，未登录轮训登录
     */
    @JuMethodAnnotation(description = "通过消息推送触发的登录轮训，未登录轮训登录", parameters = "", returnDes = "")
    void getSSO();


    /**
     * 一个账号登录时，登录另外一个账号
     */
    @JuMethodAnnotation(description = "一个账号登录时，登录另外一个账号", parameters = "",returnDes = "")
    void accountChange(AccountChangeEntity params, ICallback<Boolean> callback);

    /**
     * 异步读数据
     */
    @JuMethodAnnotation(description = "异步读数据", parameters = "entityClass : 读取数据类，支持类型{com.ju.component.account.entity.BaseJsonReply, " +
            "updateType : 读取数据方式，JuMethodConstants.AsyncUpdateParam； " +
            "callback ： 回调结果, onFailure时， errorCode是JuMethodConstants.AsyncReturn", returnDes = "")
    <T> void asyncActionInfo(Map<String, String> params, Class<T> entityClass, int updateType, ICallback callback);

    /**
     * This overload lets the caller name the endpoint through api and delivers the short code as a
     * bare String. It shares its annotation text with the next overload, so the signatures are the
     * only way to tell the two apart.
     */
    @JuMethodAnnotation(description = "长码转短码",parameters ="params : 参数； api ： 接口； callback : 回调短码",returnDes ="")
    void longUrlToShortUrl(Map<String, String> params, String api, ICallback<String> iCallback);

    /**
     * This overload takes no api argument and reports a ShortUrlInfo entity rather than a String,
     * so callers read the short code out of that object. Java picks this overload or the previous
     * one by argument count.
     */
    @JuMethodAnnotation(description = "长码转短码",parameters ="params : 参数； api ： 接口； callback : 回调短码",returnDes ="")
    void longUrlToShortUrl(Map<String, String> params, ICallback<ShortUrlInfo> iCallback);
}
