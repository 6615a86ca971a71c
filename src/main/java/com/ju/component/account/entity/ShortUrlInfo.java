/*
 * Holds a short-link reply with a result code, a data string, a session id and an expiry in
 * seconds, plus a toString that prints every field.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ShortUrlInfo implements Serializable {
  /**
   * Defaults to -1, so a reply that lacks this key reads as -1 rather than 0.
   */
  public int    resultCode = -1;
  public String data;
  public String sessionId;
  public long expiredSeconds;

  @Override
  public String toString() {
    return "ShortUrlInfo{" +
        "resultCode=" + resultCode +
        ", data='" + data + '\'' +
        ", sessionId='" + sessionId + '\'' +
        ", expiredSeconds=" + expiredSeconds +
        '}';
  }
}
