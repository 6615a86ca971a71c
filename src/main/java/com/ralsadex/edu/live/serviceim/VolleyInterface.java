package com.ralsadex.edu.live.serviceim;

/**
 * Error codes mirror StringInterface value for value. Codes 1–3 are set locally, while 1001–1004
 * can pass straight through from the server's error_code.
 */
public interface VolleyInterface<T> {

	// 错误码：网络不可用
	public static final int ERROR_NETWORK = 1;
	// 错误码：网络返回的数据有问题
	public static final int ERROR_DATA = 2;
	// 错误码：服务器异常
	public static final int ERROR_SERVICE = 3;
	//  参数错误
	public static final int ERROR_PARAMATERS = 1001;
	//  用户未注册
	public static final int NO_REGISTER = 1002;
	//  没有权限
	public static final int NO_RIGHT = 1003;
	//  服务器异常
	public static final int ERROR_SERVICER = 1004;

	/**
	 * 成功是回调方法
	 */
	public void onSuccess(T str);

	/** 
	 * 失败时回调方法
	 * @param errorCode 错误码 
	 * @param e 异常对象
	 */
	public void onFailure(int errorCode, Exception e);

} // VolleyInterface
