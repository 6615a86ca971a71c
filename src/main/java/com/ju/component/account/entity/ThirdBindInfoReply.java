/*
 * Reply for binding a third-party account. It adds the third-party user id, access and refresh
 * tokens, an expiry, a nickname, a profile, a device id and a nested SpecificInfo block to the
 * BaseReply fields. The mapper classes read and write these public fields by their exact names.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ThirdBindInfoReply extends BaseReply {
  public String thirdUserId;
  public String thirdAccessToken;
  public int expireIn;
  public String thirdRefreshToken;
  public String thirdNickName;
  public String thirdUserProfile;
  public String deviceId;
  /**
   * Stays null unless the JSON carries an object under specificInfo.
   */
  public SpecificInfo specificInfo;

  /**
   * Prints only the fields declared here, with tokens in full and specificInfo through its own
   * toString.
   */
  @Override
  public String toString() {
    return "ThirdBindInfoReply{" +
        "thirdUserId='" + thirdUserId + '\'' +
        ", thirdAccessToken='" + thirdAccessToken + '\'' +
        ", expireIn=" + expireIn +
        ", thirdRefreshToken='" + thirdRefreshToken + '\'' +
        ", thirdNickName='" + thirdNickName + '\'' +
        ", thirdUserProfile='" + thirdUserProfile + '\'' +
        ", deviceId='" + deviceId + '\'' +
        ", specificInfo=" + specificInfo +
        '}';
  }

  /**
   * Nested block of seven strings. Its own mapper reads and writes it when it appears inside the
   * reply.
   */
  @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
  public static class SpecificInfo {
    public String openId;
    public String vusession;
    public String vToken;
    public String loginType;
    public String appid;
    public String ak;
    public String showUserId;

    /**
     * Prints all seven strings in full, null ones included.
     */
    @Override
    public String toString() {
      return "SpecificInfo{" +
          "openId='" + openId + '\'' +
          ", vusession='" + vusession + '\'' +
          ", vToken='" + vToken + '\'' +
          ", loginType='" + loginType + '\'' +
          ", appid='" + appid + '\'' +
          ", ak='" + ak + '\'' +
          ", showUserId='" + showUserId + '\'' +
          '}';
    }
  }
}
