/*
 * Reply to a permission check, filled from JSON by LoganSquare through its non-private fields.
 */
package com.ju.component.rights.gamesdk.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CheckPermissResponse implements Serializable {

	/**
	 * Starts at -1, so the value stays -1 unless parsing sets it.
	 */
	public int resultCode = -1;
	public String resultMsg;
	
	@Override
	public String toString() {
		return "CheckPermissResponse{" +
				"resultCode=" + resultCode +
				", resultMsg='" + resultMsg + '\'' +
				'}';
	}
}
