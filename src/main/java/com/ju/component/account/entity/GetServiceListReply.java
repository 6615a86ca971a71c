/*
 * Reply payload that adds a service address list, a domainVersion string and two long values to
 * the fields inherited from BaseReply.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GetServiceListReply extends BaseReply {

    public DomainAddressListResult appServiceList;
    public String domainVersion;
    public long timeStampRet;
    public long utcTime;

}
