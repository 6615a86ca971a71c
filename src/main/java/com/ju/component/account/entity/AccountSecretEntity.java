/*
 * Holds a token and its related identifiers, name, validity, login time and error details, filled
 * from JSON by its LoganSquare mapper. The int constants are status codes. Because they are
 * static, neither LoganSquare nor Java serialization writes them.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AccountSecretEntity implements Serializable {
    public static final int LOGIN = 1;//已登录
    public static final int LOGOUT = 2;//未登录,需要登录

    /**
     * 匿名用户访问
     */
    public static final int ANOY = 3;//匿名
    public static final int ERROR = 4;//登录失败

    public String token;
    public String customerId;
    public String reply;
    public String subscriberId;
    public String name;
    public int validTime;
    public String errCode;
    public String errDesc;
    public long loginTime;
    /**
     * isFirstCallBack is parsed and serialized like the other fields but is left out of toString.
     */
    public boolean isFirstCallBack;


    @Override
    public String toString() {
        return "AccountSecretEntity{" +
                "token='" + token + '\'' +
                ", customerId='" + customerId + '\'' +
                ", reply='" + reply + '\'' +
                ", subscriberId='" + subscriberId + '\'' +
                ", name='" + name + '\'' +
                ", validTime=" + validTime +
                ", errCode='" + errCode + '\'' +
                ", errDesc='" + errDesc + '\'' +
                ", loginTime=" + loginTime +
                '}';
    }
}
