/*
 * Holds the result code that every account reply extends from.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Result code shared by the account server's replies.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseReply implements Serializable {
    /**
     * Starts at -1, so a reply without resultCode reads as -1 rather than 0.
     */
    public int resultCode = -1;

    public int getResultCode() {
        return resultCode;
    }
}
