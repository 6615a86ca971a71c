package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The customer's details as the account server nests them under "response".
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomerInfoDetailResponse extends AccountDetailInfo {
}
