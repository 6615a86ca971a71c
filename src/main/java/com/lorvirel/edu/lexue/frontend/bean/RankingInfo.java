/*
 * One ranking entry pairing a huanId with its shellCount, both kept as strings in package-private
 * fields reached through the accessors.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

public class RankingInfo implements Serializable{
	String huanId;
	String shellCount;
	public String getHuanId() {
		return huanId;
	}
	public void setHuanId(String huanId) {
		this.huanId = huanId;
	}
	public String getShellCount() {
		return shellCount;
	}
	public void setShellCount(String shellCount) {
		this.shellCount = shellCount;
	}
	
}
