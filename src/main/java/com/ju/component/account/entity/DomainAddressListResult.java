/*
 * Holds the entries parsed from the addressInfo array. An entry may be null when the array held a
 * value that was not an object.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DomainAddressListResult implements Serializable {
    public List<AppAddressInfoResult> addressInfo;
}
