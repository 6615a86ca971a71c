package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Result code plus the error the account server gives with a failed reply.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseJsonReply extends BaseReply {
    public int errorCode;
    public String errorDesc;
}
