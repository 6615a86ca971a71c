/*
 * LoganSquare-mapped envelope for the polling policy; the interval, count and other values sit in
 * the nested response object.
 */
package com.ju.component.rights.gamesdk.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 轮询策略返回信息实体类
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PollPolicyResponse implements Serializable{

	public PollPolicyReply response;
	
}
