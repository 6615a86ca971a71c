/*
 * Groups one item's detail data: two strings, a main PackageInfo, a list of bound PackageInfo
 * entries and a list of Media entries; serializing it also requires PackageInfo and Media to be
 * serializable.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Details implements Serializable {
	private static final long serialVersionUID = 2427796884277812769L;
	public String enshrine;
	public String deal;
	public PackageInfo packageInfo;
	/**
	 * Either list may be null or empty; nothing here turns null into an empty list.
	 */
	public ArrayList<PackageInfo> boundPackageInfo;
	public ArrayList<Media> info;

	public ArrayList<Media> getInfo() {
		return info;
	}

	public void setInfo(ArrayList<Media> info) {
		this.info = info;
	}

	public String getEnshrine() {
		return enshrine;
	}

	public void setEnshrine(String enshrine) {
		this.enshrine = enshrine;
	}

	public String getDeal() {
		return deal;
	}

	public void setDeal(String deal) {
		this.deal = deal;
	}

	public PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	public ArrayList<PackageInfo> getBoundPackageInfo() {
		return boundPackageInfo;
	}

	public void setBoundPackageInfo(ArrayList<PackageInfo> boundPackageInfo) {
		this.boundPackageInfo = boundPackageInfo;
	}
	
}
