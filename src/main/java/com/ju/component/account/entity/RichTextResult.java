/*
 * JSON model with an int result code and a list of two-string entries; the unannotated entry class
 * is read and written by its mapper through a TypeConverter.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class RichTextResult implements Serializable{
    public int resultCode;
    public List<RichContentsEntity> richContents;

    public static class RichContentsEntity {
        public String sceneCode;
        public String content;
    }
}
