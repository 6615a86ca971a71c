/*
 * Serializable bundle of payment parameters. It holds app and goods details, the price and count
 * as strings, a notify URL, a flow type, and plan and product identifiers. It also holds
 * order-side values: a sub trade number, a status code, a third-party user id and a contract
 * display account. toString prints every field and quotes the string ones.
 */
package com.ju.component.rights.gamesdk.entity;

import java.io.Serializable;

public class PayParamsInfo implements Serializable {
    public String appName;
    public String tradeNum; // 请求流水
    /**
     * Price and count are strings, so any caller doing arithmetic must parse them first and handle
     * malformed text.
     */
    public String goodsPrice;
    public String goodsName;
    public String goodsDesc;
    public String goodsCount;
    public String notifyUrl;
    public int flowType;
    public String planId;
    public String productNo;
    public String productAvailDays;
    public String body;
    public String relationFlag;

    public String subTradeNo; // 订单号
    public int status; // 状态码
    public String thirdUserId;
    public String contractDisplayAccount;

    @Override
    public String toString() {
        return "PayParamsInfo{" +
                "appName='" + appName + '\'' +
                ", tradeNum='" + tradeNum + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", goodsCount='" + goodsCount + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", flowType=" + flowType +
                ", planId='" + planId + '\'' +
                ", productNo='" + productNo + '\'' +
                ", productAvailDays='" + productAvailDays + '\'' +
                ", body='" + body + '\'' +
                ", relationFlag='" + relationFlag + '\'' +
                ", subTradeNo='" + subTradeNo + '\'' +
                ", status=" + status +
                ", thirdUserId='" + thirdUserId + '\'' +
                ", contractDisplayAccount='" + contractDisplayAccount + '\'' +
                '}';
    }
}
