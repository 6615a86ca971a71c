/*
 * LoganSquare-mapped envelope whose response field carries the PayStatusBean with the actual
 * status values.
 */
package com.ju.component.rights.gamesdk.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PayStatusResponse implements Serializable {
    public PayStatusBean response;
}
