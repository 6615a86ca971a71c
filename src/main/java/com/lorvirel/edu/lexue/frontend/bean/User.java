/*
 * Holds one user account: ids, passwords, device data, timestamps and three integer counters,
 * serializable and exposed both as public fields and through getters and setters.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

public class User implements Serializable{

	/**
	 * Fixed serialization version; keep it unchanged so stored or passed instances stay readable.
	 */
	private static final long serialVersionUID = -2041600054802121465L;

	public String id;
	public String huanid;
	/**
	 * pwd and displaypwd are separate fields; nothing here keeps them in step, so each must be set
	 * on its own.
	 */
	public String pwd;
	public String displaypwd;
	public String macs;
	public String devicetype;
	public String registertype;
	/**
	 * Times are strings, so comparing or sorting them depends on their text format.
	 */
	public String lastlogintime;
	public String createtime;
	/**
	 * The counters are primitive ints, so an unset counter reads 0 rather than null.
	 */
	public int shellCount;
	public int signinCount;
	public int signinTotal;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHuanid() {
		return huanid;
	}
	public void setHuanid(String huanid) {
		this.huanid = huanid;
	}
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public String getDisplaypwd() {
		return displaypwd;
	}
	public void setDisplaypwd(String displaypwd) {
		this.displaypwd = displaypwd;
	}
	public String getMacs() {
		return macs;
	}
	public void setMacs(String macs) {
		this.macs = macs;
	}
	public String getDevicetype() {
		return devicetype;
	}
	public void setDevicetype(String devicetype) {
		this.devicetype = devicetype;
	}
	public String getRegistertype() {
		return registertype;
	}
	public void setRegistertype(String registertype) {
		this.registertype = registertype;
	}
	public String getLastlogintime() {
		return lastlogintime;
	}
	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public int getShellCount() {
		return shellCount;
	}

	public void setShellCount(int shellCount) {
		this.shellCount = shellCount;
	}
	
	public int getSigninCount() {
		return signinCount;
	}

	public void setSigninCount(int signinCount) {
		this.signinCount = signinCount;
	}
	
	

	public int getSigninTotal() {
		return signinTotal;
	}

	public void setSigninTotal(int signinTotal) {
		this.signinTotal = signinTotal;
	}

}
