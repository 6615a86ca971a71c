package com.ralsadex.edu.live.serviceim;

/**
 * <p>
 * 返回JSON string的回调接口
 * </p>
 *
 */
public interface StringInterface {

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
	 * 发送网络请求前的回调
	 */
	public void onPrepare();

	/**
	 * 成功时回调方法
	 * 
	 * @param response
	 */
	public void onSuccess(String response);

	/**
	 * 失败时回调方法
	 * 
	 * @param errorCode
	 *            错误码
	 * @param e
	 *            异常对象
	 */
	public void onFailure(int errorCode, Exception e);

} // StringInterface
