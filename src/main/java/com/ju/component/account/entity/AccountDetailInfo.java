/*
 * Holds one account's profile and status fields, read and written by its LoganSquare mapper
 * through the public fields. It implements Serializable so instances can also go through Java
 * object serialization.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AccountDetailInfo implements Serializable {
    /**
     * Starts at -1 so an object whose JSON had no resultCode field can be told apart from one that
     * carried 0.
     */
    public int resultCode = -1;
    public int errorCode;
    public String errorDesc;
    public String birthday;
    public String customerPicUrl;
    public String nickName;
    public String sex;
    public String mobilePhoneChecked;
    public String emailChecked;
    public String customerStatus;
    public long createdDate;
    public int registType;
    public String mobilePhone;
    public String loginName;
    public String email;

    @Override
    public String toString() {
        // Builds a one-line text of every field. Each string value is wrapped in single quotes, so
        // a null string prints as 'null'.
        return "AccountDetailInfo{" +
                "resultCode=" + resultCode +
                ", errorCode=" + errorCode +
                ", errorDesc='" + errorDesc + '\'' +
                ", birthday='" + birthday + '\'' +
                ", customerPicUrl='" + customerPicUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sex='" + sex + '\'' +
                ", mobilePhoneChecked='" + mobilePhoneChecked + '\'' +
                ", emailChecked='" + emailChecked + '\'' +
                ", customerStatus='" + customerStatus + '\'' +
                ", createdDate=" + createdDate +
                ", registType=" + registType +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", loginName='" + loginName + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
