/*
 * Serializable record of one item to report: a count, status, code, message and an untyped detail
 * object.
 */
package com.ju.component.rights.gamesdk.entity;

import java.io.Serializable;

/**
 * 需要进行上报的信息
 * 
 */
public class ReportInfo implements Serializable {
	public int count;
	public String status;
	public String code;
	public String message;
	public Object detail;
}
