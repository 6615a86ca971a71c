/*
 * Serializable envelope whose only content is the GetServiceListReply found under the JSON member
 * "response".
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GetServiceListResponse implements Serializable {
    public GetServiceListReply response;
}
