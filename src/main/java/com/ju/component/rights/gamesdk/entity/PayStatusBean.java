/*
 * Payment status reply that LoganSquare maps from JSON. Its predicates let a poller classify each
 * result: isSuccess reads resultCode, and isPaySuccess, isWait and isQrScan read orderStatus.
 */
package com.ju.component.rights.gamesdk.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * 支付状态响应实体
 *
 * 订单状态码：1：未支付，2、5：已支付，4:二维码扫码(未支付)
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PayStatusBean implements Serializable {
    /**
     * Stays -1 until parsing sets it, and isSuccess accepts only 0.
     */
    public int resultCode =-1 ;
    public int orderStatus;
    public String tradeStatusDesc;
    public String errorCode;
    public String errordesc;
    public List<String> paySucOrders;

    public boolean isSuccess(){
        return 0 == resultCode;
    }

    boolean isFail(){
        return false;
    }

    /**
     * A resultCode of 1 returns false before orderStatus is read. Any other code, even a non-zero
     * one, lets orderStatus 2 or 5 count as paid.
     */
    public boolean isPaySuccess(){
        if(1 == resultCode){
            return false;
        }
        return 2 == orderStatus || 5 == orderStatus ;
    }

    public boolean isWait(){
        return 1 == orderStatus;
    }

    public boolean isQrScan(){
        //扫了二维码但是还没支付
        return 4 == orderStatus ;
    }

    @Override
    public String toString() {
        // paySucOrders is not included in this text.
        return "{ resultCode:"+resultCode+
                ",orderStatus:"+orderStatus+
                ",tradeStatusDesc:"+tradeStatusDesc+
                ",errorCode:"+errorCode+
                ",errordesc:"+errordesc+"}";
    }
}
