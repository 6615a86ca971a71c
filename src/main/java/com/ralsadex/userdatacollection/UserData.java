/*
 * Holds device and app identity strings for the data collector in plain fields, with getters and
 * setters that store and return values unchanged, so any field stays null until it is set.
 */
package com.ralsadex.userdatacollection;

public class UserData {

	private String mac;
	private String IMEI;
	private String did;
	private String phone_model;
	private String app_id;
	private String channel;	
	private String app_key;
	private String sdk_ver;
	private String dnum;
	private String client_type;
	private String mac_line;
	private String phone_brand;

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getIMEI() {
		return IMEI;
	}

	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	public String getPhoneModel() {
		return phone_model;
	}

	/**
	 * Accessor names use camel case while the fields use underscores, so for example setPhoneModel
	 * writes phone_model.
	 */
	public void setPhoneModel(String phone_model) {
		this.phone_model = phone_model;
	}

	public String getAppId() {
		return app_id;
	}

	public void setAppId(String app_id) {
		this.app_id = app_id;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getAppKey() {
		return app_key;
	}

	public void setAppKey(String app_key) {
		this.app_key = app_key;
	}

	public String getSdkVer() {
		return sdk_ver;
	}

	public void setSdkVer(String sdk_ver) {
		this.sdk_ver = sdk_ver;
	}

}
