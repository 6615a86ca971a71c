/*
 * Holds a customer's profile fields plus a nested AccountSecretEntity whose token, ids, reply code
 * and error details are read through getters that tolerate a missing entity. Most profile fields
 * are public and assigned directly by the JSON mapper. nickName, headerUrl, mobilePhone and
 * mobilePhoneChecked go through accessors, and setting the mobile number also refreshes the masked
 * disPlayPhone. String getters return "" instead of null.
 */
package com.ju.component.account.entity;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * @Description: 鉴权信息
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AccountCustomerInfo implements Serializable{
    /**
     * Values of the nested entity's reply string; getName compares against REPLY_LOGIN.
     */
    public static final String REPLY_ERROR = "1";
    public static final String REPLY_LOGIN = "0";
    public static final String REPLY_ANOY = "2";
    public static final String REPLY_OFFLINE = "3";

    public static class RefreshType {
        public final static int TYPE_ALL = 1;
        public final static int TYPE_SECRET = 2;
        public final static int TYPE_DETAIL = 3;
    }


    /* 客户信息*/
    public String customerPicId;
    public String loginName;
    public String customerPicUrl;
    public String deviceName;
    public String email;
    public int emailChecked;
    public String idNumber;
    public long idType;
    public long birthday;
    public String birthdayExt;
    public String phone;
    public String address;
    public String zipCode;
    public boolean isDetailInfoValid;
    public String disPlayPhone;
    public boolean isOnlineData; // 数据是否从网络获取，ture为网络获取，false为本地获取

    private String nickName;
    private String headerUrl;
    private int mobilePhoneChecked;
    private String mobilePhone;
    /**
     * -1 stays as the value when parsed JSON has no sex key.
     */
    public int sex = -1;

    /**
     * Defaults apply only when the key is absent from parsed JSON; an explicit JSON null sets
     * these boxed fields to null.
     */
    public Boolean isUseSubPin = true;
    /* 注册类型 */
    public Integer registType = 0;

    private AccountSecretEntity customerInfo;

    public AccountSecretEntity getCustomerInfo() {
        // Creating the entity on first access means this getter never returns null, but it also
        // stores an empty entity on the object as a side effect.
        if (customerInfo == null) {
            customerInfo = new AccountSecretEntity();
        }
        return customerInfo;
    }

    public void setCustomerInfo(AccountSecretEntity customerInfo) {
        this.customerInfo = customerInfo;
    }
    /**
     * token验证码
     *
     * @return
     */
    public String getToken() {
        // A missing nested entity and an empty token both give "". The other string getters below
        // follow the same rule, and all of them read the field directly, so they never create an
        // entity.
        if (null!=customerInfo && !TextUtils.isEmpty(customerInfo.token)) {
            return customerInfo.token;
        }
        return "";
    }

    /**
     * 用户标识id
     *
     * @return
     */
    public String getCustomerId() {
        if (null!=customerInfo && !TextUtils.isEmpty(customerInfo.customerId)) {
            return customerInfo.customerId;
        }
        return "";
    }

    /**
     * 返回码: 0 REPLY_LOGIN 登录   1 REPLY_ERROR 错误    2 REPLY_ANOY 匿名   3 REPLY_OFFLINE 离线
     *
     * @return
     */
    public String getReply() {
        if (null!=customerInfo && !TextUtils.isEmpty(customerInfo.reply)) {
            return customerInfo.reply;
        }
        return "";
    }

    /**
     * 有效期
     *
     * @return
     */
    public int getValidTime() {
        // Reads the field directly rather than through getCustomerInfo; 0 means no entity is set.
        return null!=customerInfo ? customerInfo.validTime : 0;
    }

    /**
     * 订户标识id
     *
     * @return
     */
    public String getSubscriberId() {
        if (null!=customerInfo && !TextUtils.isEmpty(customerInfo.subscriberId)) {
            return customerInfo.subscriberId;
        }
        return "";
    }

    /**
     * 错误码
     *
     * @return
     */
    public String getErrCode() {
        if (null!=customerInfo && !TextUtils.isEmpty(customerInfo.errCode)) {
            return customerInfo.errCode;
        }
        return "";
    }

    /**
     * 错误描述
     *
     * @return
     */
    public String getErrDesc() {
        if (null!=customerInfo && !TextUtils.isEmpty(customerInfo.errDesc)) {
            return customerInfo.errDesc;
        }
        return "";
    }

    /**
     * 用户昵称
     *
     * @return
     */
    public String getName() {
        // A stored name wins. Otherwise, only for a logged-in reply ("0"), the literal string
        // "nickName" is returned; every other reply, or no entity at all, gives "".
        if (null != customerInfo) {
            if (!TextUtils.isEmpty(customerInfo.name)) {
                return customerInfo.name;
            }
            if (REPLY_LOGIN.equals(customerInfo.reply)) {
                return "nickName";
            }
        }
        return "";
    }
    //最近一次登录时间
    public long getLoginTime() {
        return null!=customerInfo ? customerInfo.loginTime : 0L;
    }

    public String getNickName() {
        return TextUtils.isEmpty(nickName) ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderUrl() {
        return TextUtils.isEmpty(headerUrl) ? "" : headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public int getMobilePhoneChecked() {
        return mobilePhoneChecked;
    }

    public void setMobilePhoneChecked(int mobilePhoneChecked) {
        this.mobilePhoneChecked = mobilePhoneChecked;
    }

    public String getMobilePhone() {
        return TextUtils.isEmpty(mobilePhone) ? "" : mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
        // Keeps the masked copy in step with the number; for example "12345678901" stores
        // disPlayPhone "123****8901".
        disPlayPhone = getDisplayPhone(mobilePhone);
    }

    /**
     * 手机号可用显示phone
     * 132****1234
     * @return
     */
    public static String getDisplayPhone(String str) {

        // Masks characters 3 to 6 of an all-digit string longer than seven characters:
        // "12345678901" gives "123" + "****" + "8901", and "12345678" gives "123****8". Null,
        // empty, non-digit or shorter input is returned unchanged, so null stays null.
        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str) && str.length() > 7) {
            return str.substring(0, 3) + "****" + str.substring(7);
        }
        return str;
    }


    public static final int INVALIDE_NUM = 0;
    public static final String INVALID_STRING = "";
    public static final String INVALID_NULL = "null";

    @Override
    public String toString() {
        // Prints only the nested entity and the private fields, not the public profile fields.
        return "AccountCustomerInfo{" +
                "customerInfo=" + customerInfo +
                ", nickName='" + nickName + '\'' +
                ", headerUrl='" + headerUrl + '\'' +
                ", mobilePhoneChecked=" + mobilePhoneChecked +
                ", mobilePhone='" + mobilePhone + '\'' +
                '}';
    }


    /**
     * Fixed so that Java deserialization checks against this value rather than one computed from
     * the class shape.
     */
    private static final long serialVersionUID = 2435778660357285309L;
}
