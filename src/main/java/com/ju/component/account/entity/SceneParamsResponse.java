/*
 * Holds a reply with a result code and an array of page entries, each with a background picture
 * string. The mapper classes read and write these public fields by name.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SceneParamsResponse implements Serializable {
  public PageParams[] pageParams;
  public int resultCode;

  @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
  public static class PageParams implements Serializable {
    public String bgPic;
  }
}
