/*
 * Resolves the signed-in user for the app and reports the result through LoginCallBack. A user is
 * taken first from the UserModel EduApp holds, then from the JSON saved under the preference
 * userJsonStr, and otherwise fetched by posting the device MAC to LOGIN_BY_MAC. On the QHD channel
 * a blank User replaces whatever was found, and no request is sent. The resolved user is written
 * to ConstantUtil.HUAN_ID and EduApp.setUser before onSuccess, and the payment code later reads
 * HUAN_ID. Failures carry the negative codes declared below.
 */
package com.lorvirel.edu.lexue.frontend.util;

import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.bean.User;
import com.lorvirel.edu.lexue.frontend.models.UserModel;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;

/**
 * 登录工具类
 */
public class LoginUtil {

	public static final int EXCEPTION_CODE_NULL_CONTEXT = -800;
	public static final int EXCEPTION_CODE_NULL_MAC = -801;
	public static final int EXCEPTION_CODE_UNKNOWN_SERVER_EXCEPTION = -802;

	/**
	 * onStart is optional and fires only on the network path; the local and QHD paths call
	 * onSuccess directly on the calling thread without it.
	 */
	public abstract static class LoginCallBack {

		public void onStart() {
		}

		/**
		 * mac登录成功
		 * 
		 * @param user
		 */
		public abstract void onSuccess(User user);

		/** mac登录失败 */
		public abstract void onFailure(HttpException error, String msg);

	}

	/**
	 * 优先使用本地保存的用户，否则以mac地址方式登录。
	 * 
	 * @param context
	 */
	public static void loginByMac(final Context context,
			final LoginCallBack callBack) {
		// Every use of callBack is null-checked, so a null callback just runs the login without
		// reporting.
		if (context == null) {
			if (callBack != null) {
				callBack.onFailure(new HttpException(EXCEPTION_CODE_NULL_CONTEXT,
						"context 为空"), "上下文context为空");
			}
			return;
		}

		User user = null;
		// A held UserModel carries only huanId, so the User built here has no other fields set.
		UserModel held = EduApp.getInstance().getUser_2();
		if (held != null) {
			user = new User();
			user.huanid = held.huanId;
		}

		// try to get local user if there is one
		if (user == null) {
			String userJsonStr = GlobalMethod.getPreferences(context,
					"userJsonStr");
			// The saved text is the raw login response: its info value is a JSON string whose own
			// info holds the User. Any parse error is swallowed and leaves user null, which falls
			// through to the MAC request.
			if (!TextUtils.isEmpty(userJsonStr.trim())) {
				try {
					String datas = JSON.parseObject(userJsonStr).getString(
							"info");
					String userDatas = JSON.parseObject(datas).getString("info");
					user = JSON.parseObject(userDatas, User.class);
				} catch (Exception e) {
				}
			}
		}

		// QHD渠道直接使用空用户
		if (ConstantUtil.UMENG_CHANNEL_QHD.equals(ChannelUtil.getChannelName(context))) {
			user = new User();
		}

		// if get local user succeed, no need to get user by http
		if (user != null) {
			ConstantUtil.HUAN_ID = user.huanid;
			EduApp.getInstance().setUser(toUserModel(user));
			if (callBack != null) {
				callBack.onSuccess(user);
			}
		} else {

			String mac = GlobalMethod.getMacAddress(context);
			if (TextUtils.isEmpty(mac.trim())) {
				if (callBack != null) {
					callBack.onFailure(new HttpException(EXCEPTION_CODE_NULL_MAC,
							"MAC地址为空"), "MAC地址为空，无法登录/注册！！");
				}
				return;
			}

			RequestParams params = new RequestParams();
			params.addBodyParameter(Param.Key.deviceType,
					Param.Value.devicetype_tv);
			params.addBodyParameter(Param.Key.mac, mac);
			HttpHelp.sendPost(Param.Url.LOGIN_BY_MAC, params,
					new RequestCallBack<String>() {

						@Override
						public void onStart() {

							if (callBack != null) {
								callBack.onStart();
							}
						}

						@Override
						public void onFailure(HttpException exception,
								String message) {

							if (callBack != null) {
								callBack.onFailure(exception, message);
							}
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String result = responseInfo.result;
							LogUtils.i("loginByMac result==" + result);

							if (GlobalMethod.isSucceedForHttpResponse(result,
									context, false)) {
								// Saving the raw response lets the next call resolve the user from
								// preferences without the network.
								GlobalMethod.savePreference(context,
										"userJsonStr", result);

								String datas = JSON.parseObject(result)
										.getString("info");
								String userDatas = JSON.parseObject(datas)
										.getString("info");
								User mUser = JSON.parseObject(userDatas,
										User.class);
								if (mUser != null) {
									ConstantUtil.HUAN_ID = mUser.huanid;
									EduApp.getInstance().setUser(toUserModel(mUser));
									if (callBack != null) {
										callBack.onSuccess(mUser);
									}

									return;
								}
							}

							// Reached when the success check fails or the parsed User is null.
							if (callBack != null) {
								callBack.onFailure(
										new HttpException(EXCEPTION_CODE_UNKNOWN_SERVER_EXCEPTION,
												"未知服务器异常"), "未知的服务器异常！！");
							}
						}
					});

		}
	}

	/** The app holds the signed-in user as a UserModel: the huanId is what the older screens share. */
	public static UserModel toUserModel(User user) {
		// A null user throws NullPointerException here.
		UserModel model = new UserModel();
		model.huanId = user.huanid;
		return model;
	}

}
