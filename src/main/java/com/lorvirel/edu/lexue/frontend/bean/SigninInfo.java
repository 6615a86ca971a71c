/*
 * Holds the outcome of one task sign-in: the signin flag, reward, client code, huanId and a
 * message; unlike the other beans it is not Serializable, so it cannot go into a Bundle through
 * putSerializable.
 */
package com.lorvirel.edu.lexue.frontend.bean;

public class SigninInfo {

	public String taskId;
	/**
	 * A primitive boolean, so it reads false until set.
	 */
	public boolean signin;
	public String reward;
	public String clientCode;
	public String huanId;
	public String msg;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public boolean isSignin() {
		return signin;
	}

	public void setSignin(boolean signin) {
		this.signin = signin;
	}

	public String getReward() {
		return reward;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public String getHuanId() {
		return huanId;
	}

	public void setHuanId(String huanId) {
		this.huanId = huanId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
