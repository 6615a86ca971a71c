/*
 * Carries one purchase request as a serializable value holding what is bought, its type, zone,
 * price, pay method and monthly flag. The static factory fills it in one call, and toString
 * renders it for inspection, with null fields printed as null.
 */
package com.lorvirel.edu.lexue.frontend.models;

import java.io.Serializable;

public class PayInfoModel implements Serializable {
    private static final long serialVersionUID = 5742097299544801722L;
    /**
     * 购买的id
     */
    public String buyId;
    /**
     * 购买类型
     */
    public String buyType;
    /**
     * 区域id
     */
    public String zoneId;
    /**
     * 价格
     */
    public float price;
    /**
     * 支付方式
     */
    public String payType;
    /**
     * 是否包月
     */
    public String isKeepMonth;

    /**
     * Arguments run buyId, zoneId, buyType, payType, price, isKeepMonth, which is not field order.
     * All but price are String, so swapping two of them still compiles.
     */
    public static PayInfoModel get(String buyId, String zoneId,String buyType,String payType,float price,String isKeepMonth) {
        PayInfoModel model = new PayInfoModel();
        model.buyId = buyId;
        model.zoneId = zoneId;
        model.buyType = buyType;
        model.payType = payType;
        model.price = price;
        model.isKeepMonth = isKeepMonth;
        return model;
    }

    @Override
    public String toString() {
        return "PayInfoModel{" +
                "buyId='" + buyId + '\'' +
                ", buyType='" + buyType + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", price="+price+
                ", payType='" + payType + '\'' +
                ", isKeepMonth='" + isKeepMonth + '\'' +
                '}';
    }
}
