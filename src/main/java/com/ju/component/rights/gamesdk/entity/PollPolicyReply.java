/*
 * Polling policy read from a server reply. It carries the poll interval and maximum poll count, a
 * maximum query time in minutes, a delay, a signature server and a result code, all behind plain
 * getters and setters. It extends SharedBean and declares a fixed serialVersionUID.
 */
package com.ju.component.rights.gamesdk.entity;

import com.zalmevik.hitv.hicloud.bean.shared.SharedBean;

public class PollPolicyReply extends SharedBean{

	/**
	 * A fixed id lets previously serialized instances still deserialize while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = -143618675003460548L;
	private int interval;// 轮询时间间隔
	private int maxTimes;// 轮询最大次数
	private int maxQueryMinutes;
	private int delay;
	private String signatureServer;
	/**
	 * Unlike the int result codes in the other replies, this one is a String, so compare it as
	 * text.
	 */
	private String resultCode;
	
	

	public int getMaxQueryMinutes() {
		return maxQueryMinutes;
	}

	public void setMaxQueryMinutes(int maxQueryMinutes) {
		this.maxQueryMinutes = maxQueryMinutes;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public int getInterval() {
		return interval;
	}

	public int getMaxTimes() {
		return maxTimes;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setMaxTimes(int maxTimes) {
		this.maxTimes = maxTimes;
	}

	public String getSignatureServer() {
		return signatureServer;
	}

	public void setSignatureServer(String signatureServer) {
		this.signatureServer = signatureServer;
	}

}
