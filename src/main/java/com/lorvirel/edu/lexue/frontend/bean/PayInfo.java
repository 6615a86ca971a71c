/*
 * Describes one payment: purchase type, payment mode, price, a class id and pId, filled either by
 * the five-argument constructor or through setters after the empty one.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;

public class PayInfo	implements Serializable{
	
	private static final long serialVersionUID = 5742097299596801722L;
	
	
	public PayInfo(String buyType,String payMode,float price,String classId,String pId){
		this.buyType = buyType;
		this.payMode = payMode;
		this.price = price;
		this.classId = classId;
		this.pId = pId;
	}
	
	/**
	 * Leaves the strings null and price at 0.0f until setters fill them.
	 */
	public PayInfo(){
		
	}
	
	private String buyType;
	private String payMode;
	/**
	 * A float, so decimal amounts such as 0.1 are held only approximately.
	 */
	private float price;
	private String classId;
	private String pId;
	
	public String getBuyType() {
		return buyType;
	}
	public void setBuyType(String buyType) {
		this.buyType = buyType;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getPId() {
		return pId;
	}

	public void setPId(String pId) {
		this.pId = pId;
	}
	
}
