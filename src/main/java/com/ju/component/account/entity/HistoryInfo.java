/*
 * Serializable record of one login entry, matching the JSON its mapper reads and writes. It holds
 * platform, account and profile strings, membership names, login flags and times, a mobile number,
 * two more profile strings and a list of BenifitInfo entries. Every field is public and may be
 * null.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HistoryInfo implements Serializable{
    /**
     * Fixed serialization id; changing it stops instances serialized under the old value from
     * deserializing with Java serialization.
     */
    private static final long serialVersionUID = 5793958554337099535L;
    public String platFormId ;//  平台ID
    public String platFormName ;//      平台名称
    public String loginName;//      登录账号
    public String nickName;//      用户昵称
    public String profileUrl;//      用户头像
    public String customerCode;//      用户编号
    public String subscriberId;//      用户标识
    public List<String> vipNames;//      用户会员权限
    public String lastLoginFlag;//       是否最近登录
    public String lastLoginTime;//       最近登录时间
    public String loginTime;//       登录时间
    public String mobile;//     登录时手机号码
    public String kgNickName;
    public String kgProfileUrl;
    public List<BenifitInfo> benifitList;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null', while lists
        // print through their own toString.
        return "HistoryInfo{" +
                "platFormId='" + platFormId + '\'' +
                ", platFormName='" + platFormName + '\'' +
                ", loginName='" + loginName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", subscriberId='" + subscriberId + '\'' +
                ", vipNames=" + vipNames +
                ", lastLoginFlag='" + lastLoginFlag + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", mobile='" + mobile + '\'' +
                ", kgNickName='" + kgNickName + '\'' +
                ", kgProfileUrl='" + kgProfileUrl + '\'' +
                ", benifitList=" + benifitList +
                '}';
    }
}
