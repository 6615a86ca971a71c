/*
 * Plain data holder with four public string fields that the LoganSquare mapper reads and writes
 * directly. It is Serializable, and toString prints all four values.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AccountChangeEntity implements Serializable {

    public String customerCode;
    public String loginTime;
    public String platFormId;
    public String subscriberId;

    @Override
    public String toString() {
        return "AccountChangeEntity{" +
                "platFormId='" + platFormId + '\'' +
                ", subscriberId='" + subscriberId + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", loginTime='" + loginTime + '\'' +
                '}';
    }
}
