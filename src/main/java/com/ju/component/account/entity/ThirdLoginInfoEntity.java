/*
 * Holds the credentials and profile of a user signed in through a third-party account: access
 * token, token expiry, user ID, display name and avatar URL. It is a plain bean. The @JsonObject
 * policy lets LoganSquare map it through its non-private fields and accessors, and Serializable
 * allows it to be put in an Intent or written with Java serialization.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 第三方登录凭证
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ThirdLoginInfoEntity implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable while the set of fields remains compatible.
	 */
	private static final long serialVersionUID = 1402850997359526544L;
	/**
	 * 登录的accessToken
	 */
	private String thirdAccessToken;
	/**
	 * 登录成功后过期的时间
	 */
	private long thirdTokenExpireIn;
	/**
	 * 登录的用户ID
	 */
	private String thirdUserId;

	/**
	 * 登录的用户名称
	 */
	private String thirdUserName;
	/**
	 * 头像链接
	 */
	private String thirdProfileUrl;

	public String getThirdAccessToken() {
		return thirdAccessToken;
	}

	public void setThirdAccessToken(String thirdAccessToken) {
		this.thirdAccessToken = thirdAccessToken;
	}

	public long getThirdTokenExpireIn() {
		return thirdTokenExpireIn;
	}

	public void setThirdTokenExpireIn(long thirdTokenExpireIn) {
		this.thirdTokenExpireIn = thirdTokenExpireIn;
	}

	public String getThirdUserId() {
		return thirdUserId;
	}

	public void setThirdUserId(String thirdUserId) {
		this.thirdUserId = thirdUserId;
	}

	public String getThirdUserName() {
		return thirdUserName;
	}

	public void setThirdUserName(String thirdUserName) {
		this.thirdUserName = thirdUserName;
	}

	public String getThirdProfileUrl() {
		return thirdProfileUrl;
	}

	public void setThirdProfileUrl(String thirdProfileUrl) {
		this.thirdProfileUrl = thirdProfileUrl;
	}

}
