/*
 * LoganSquare-mapped scene configuration: a result code and an array of PageParams. Each
 * PageParams ties a scene code to shared SDK settings, payment and consumption limits for adults
 * and adolescents, and real-name rules. The nested classes carry their own JsonObject annotations
 * so that LoganSquare can parse them as nested objects.
 */
package com.ju.component.rights.gamesdk.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SdkSceneResponse implements Serializable {

	/**
	 * Stays -1 until parsing sets it.
	 */
	public int resultCode = -1;
	public PageParams[] pageParams;
	
	@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
	public static class PageParams implements Serializable {
		public String sceneCode;
		public CommonInfo common;
		public AntiAddiction antiAddiction;
		public RealNameAuth realNameAuth;
	}

	//sdk公共配置
	@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
	public static class CommonInfo implements Serializable {
		public int isGamePreventSwitch;
		/**
		 * An hour of day. A start above the end, such as 22 to 8, wraps past midnight in
		 * AntiAddService's hour check.
		 */
		public int limitStartTime;  //0-23 点
		public int limitEndTime;  //同上
		public String limitTips;
		/**
		 * Seconds between usage reports in AntiAddService, which multiplies the value by 1000 for
		 * its handler delay.
		 */
		public int uploadLogInterval;
	}

	@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
	//游戏实名认证
	public static class RealNameAuth implements Serializable {
		public String realNameType;
		public String realNameTimeLimit;
	}

	//游戏未成年人消费限制配置
	@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
	public static class AntiAddiction implements Serializable {
		public int paymentLimitSwitch;
		public int singlePaymentLimitAdult;
		public int singlePaymentLimitAdolescent;
		public int monthlyConsumeLimitAdult;
		public int monthlyConsumeLimitAdolescent;
		public String gamePaymentLimitChildTip;
		public String gamePaymentLimitTip;
		public String gameConsumeLimitTip;
	}


}
