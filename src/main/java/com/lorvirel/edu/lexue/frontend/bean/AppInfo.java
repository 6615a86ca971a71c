/*
 * Holds one app entry as plain string fields that the xUtils database layer can store as a row and
 * that Java serialization can carry; every field is public and also has a getter and setter, so
 * both ways read the same value.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class AppInfo implements Serializable{
	
	/**
	 * Fixed serialization version; changing it makes earlier serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7467729896933997188L;
	
	/**
	 * Marks auto_id as the xUtils table's id, stored under the column name auto_id.
	 */
	@Id(column="auto_id")
	public long auto_id;
	
	public long getAuto_id() {
		return auto_id;
	}
	public void setAuto_id(long _id) {
		this.auto_id = _id;
	}
	
	/**
	 * Every descriptive field is a string, the version code included, so any numeric use needs
	 * parsing by the caller.
	 */
	public String appid;
	public String pid;
	public String poster;
	public String title;
	public String apkpkgname;
	public String mainactivity;
	public String apkvername;
	public String apkvercode;
	public String appurl;
	public String otturl;
	public String summary;
	
	public String getAppid() {
		return appid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getPoster() {
		return poster;
	}
	public void setPoster(String poster) {
		this.poster = poster;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getApkpkgname() {
		return apkpkgname;
	}
	public void setApkpkgname(String apkpkgname) {
		this.apkpkgname = apkpkgname;
	}
	public String getMainactivity() {
		return mainactivity;
	}
	public void setMainactivity(String mainactivity) {
		this.mainactivity = mainactivity;
	}
	public String getApkvername() {
		return apkvername;
	}
	public void setApkvername(String apkvername) {
		this.apkvername = apkvername;
	}
	public String getApkvercode() {
		return apkvercode;
	}
	public void setApkvercode(String apkvercode) {
		this.apkvercode = apkvercode;
	}
	public String getAppurl() {
		return appurl;
	}
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}
	public String getOtturl() {
		return otturl;
	}
	public void setOtturl(String otturl) {
		this.otturl = otturl;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
}
