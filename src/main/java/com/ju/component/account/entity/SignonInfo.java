/*
 * Holds sign-on results: a reply code, a token, two ids, token timing values, and a refresh token
 * with its expiry. toString prints every field.
 */
package com.ju.component.account.entity;

public class SignonInfo {
  /**
   * Starts at 3 rather than 0 when nothing assigns it.
   */
  public int reply = 3;

  public String token;

  //uid
  public int subscriberId;

  //app内userId
  public int customerId;

  //有效日期
  public int tokenExpireTime;

  //token创建时间
  public int tokenCreateTime;

  //刷新token
  public String refreshToken;

  //刷新token有效期
  public int refreshTokenExpiredTime;

  /**
   * Prints every field, with both tokens in full.
   */
  @Override
  public String toString() {
    return "SignonInfo{" +
        "reply=" + reply +
        ", token='" + token + '\'' +
        ", subscriberId=" + subscriberId +
        ", customerId=" + customerId +
        ", tokenExpireTime=" + tokenExpireTime +
        ", tokenCreateTime='" + tokenCreateTime + '\'' +
        ", refreshToken='" + refreshToken + '\'' +
        ", refreshTokenExpiredTime=" + refreshTokenExpiredTime +
        '}';
  }
}
