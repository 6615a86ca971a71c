/*
 * Reply to a sign-on request. It adds subscriber and customer ids, an access token with its
 * creation and expiry values, and a refresh token with its expiry to the base reply. The paired
 * mapper reads and writes these public fields.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SignonInfoReply extends BaseJsonReply {
  public int subscriberId;

  public int customerId;

  public String token;

  public long tokenCreateTime;

  public int tokenExpiredTime;

  public String refreshToken;

  public int refreshTokenExpiredTime;

  /**
   * Lists only the fields declared here, not the inherited ones, and prints the token values in
   * full.
   */
  @Override
  public String toString() {
    return "SignonInfoReply{" +
        "subscriberId=" + subscriberId +
        ", customerId=" + customerId +
        ", token='" + token + '\'' +
        ", tokenCreateTime=" + tokenCreateTime +
        ", tokenExpiredTime=" + tokenExpiredTime +
        ", refreshToken='" + refreshToken + '\'' +
        ", refreshTokenExpiredTime=" + refreshTokenExpiredTime +
        '}';
  }
}
