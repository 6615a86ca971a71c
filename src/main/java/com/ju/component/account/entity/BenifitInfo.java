/*
 * Holds the five string fields of a benefit entry, mapped to JSON by its LoganSquare mapper and
 * usable with Java object serialization.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BenifitInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits to the class.
     */
    private static final long serialVersionUID = -340409035108460643L;
    public String vipName;
    public String expireDays;
    public String vipCode;
    public String vipType;
    public String productId;

    @Override
    public String toString() {
        return "BenifitInfo{" +
                "vipName='" + vipName + '\'' +
                ", expireDays='" + expireDays + '\'' +
                ", vipCode='" + vipCode + '\'' +
                ", vipType='" + vipType + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }
}
