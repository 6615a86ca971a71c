/*
 * Pairs an address type string with one AddressResult, held in addressList even though it is a
 * single object.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AppAddressInfoResult implements Serializable {
    public String addressType;
    public AddressResult addressList;
}
