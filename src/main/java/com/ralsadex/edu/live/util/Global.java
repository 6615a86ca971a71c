/*
 * Process-wide holder for device and channel fields that other code fills in and ParameterUtil
 * reads, plus user id, token, expiry and QR code data persisted in the SharedPreferences file
 * "shred". The preferences are opened in the static initializer, so Aapplication.getInstance()
 * must be ready before Global is first used. getQrCodeUrl returns the cached QR bean at once and
 * may start an asynchronous request; a refreshed bean arrives later through mQrCodeBean, an
 * EventBus post and the stored preferences.
 */
package com.ralsadex.edu.live.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.QrCodeBean;
import com.ralsadex.edu.live.serviceim.ServiceimManager;
import com.ralsadex.edu.live.serviceim.StringInterface;

import org.greenrobot.eventbus.EventBus;

public class Global {
	public static String channel_code = "";
	public static String channel_name = "";
	public static String device_type = "";
	public static String mac = "";
	public static String dnum = "";
	public static String original_id = "";
	public static String app_version = "";
	public static String system_version = "";
	public static String huanid = "";
	public static String useid = "";
	public static String sn = "";
	public static String company = "";
	public static String language = "";
	public static String package_name = "";
	public static String app_version_name = "";
	public static String player_name = "";

	/**
	 * Mode 0 is MODE_PRIVATE; the file is opened once when the class loads.
	 */
	private static SharedPreferences preferences = Aapplication.getInstance().getSharedPreferences("shred", 0);

	public static QrCodeBean mQrCodeBean;
	public static void setUserId(String user_id){
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("user_id", user_id);
		// commit writes synchronously on the calling thread, so the value is on disk when the
		// setter returns.
		edit.commit();
	}
	public static String getUserId(){
		String user_id = preferences.getString("user_id", "");
		return user_id;
	}

	public static void setToken(String token) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("token", token);
		edit.commit();
	}

	public static void setExpiredTime(String expired_time) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString("expired_time", expired_time);
		edit.commit();
	}

	public static String getToken(){
		String token = preferences.getString("token", "");
		return token;
	}

	public static String getExpiredTime() {
		String token = preferences.getString("expired_time", "");
		return token;
	}

	public static QrCodeBean getQrCodeUrl() {
		String url = "";
		long expired_time = 0;
		// "qr_code_new" is only set true by a successful fetch below; while it is false a request
		// is always made.
		boolean isNew = preferences.getBoolean("qr_code_new", false);
		if (mQrCodeBean == null) {
			url = preferences.getString("qr_code_url", "");
			String img = preferences.getString("qr_code_img", "");
			expired_time = preferences.getLong("qr_code_expired_time", 0l);
			// The stored code is restored only if its expiry is later than now, its image is
			// non-empty and the new flag is set; e.g. expiry 100 with current time 200 leaves
			// mQrCodeBean null.
			if (!(expired_time <= TimeUtils.getCurrentTime() || TextUtils.isEmpty(img)) && isNew) {
				mQrCodeBean = new QrCodeBean();
				mQrCodeBean.setQr_code_url(url);
				mQrCodeBean.setQr_code_img(img);
				mQrCodeBean.setExpire_time(expired_time);
			}
		} else {
			// With a cached bean the preferences are not read again.
			url = mQrCodeBean.getQr_code_url();
			expired_time = mQrCodeBean.getExpire_time();
		}

		boolean needRequest = true;

		// Expired or missing URL means a new code is needed; e.g. expiry 300 with current time 200
		// and a non-empty URL skips the request.
		if (expired_time <= TimeUtils.getCurrentTime() || TextUtils.isEmpty(url)) {
			needRequest = true;
		} else {
			needRequest = false;
		}

		if (!isNew) {
			needRequest = true;
		}

		if (needRequest) {
			// The request runs asynchronously, so this call returns the old bean, possibly null,
			// and callers learn of the new one through EventBus.
			ServiceimManager.getQrCode(new StringInterface() {
				@Override
				public void onPrepare() {

				}

				@Override
				public void onSuccess(String str) {
					JsonParser parser = JsonParser.getInstance();
					GeneralResponse<QrCodeBean> bean = parser.parseJson(str, new TypeToken<GeneralResponse<QrCodeBean>>() {
					}.getType());
					// Only responses with data and a non-empty URL are posted and stored.
					// mQrCodeBean is replaced here as well, so later calls see the refreshed code.
					if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getQr_code_url())) {
						QrCodeBean qrCodeBean = bean.getData();
						mQrCodeBean = qrCodeBean;
						EventBus.getDefault().post(qrCodeBean);
						SharedPreferences.Editor edit = preferences.edit();
						edit.putString("qr_code_url", qrCodeBean.getQr_code_url());
						edit.putString("qr_code_img", qrCodeBean.getQr_code_img());
						edit.putLong("qr_code_expired_time", qrCodeBean.getExpire_time());
						edit.putBoolean("qr_code_new", true);
						edit.commit();

					}
				}

				@Override
				public void onFailure(int errorType, Exception e) {

				}
			});
		}

		return mQrCodeBean;
	}

	public static boolean isLibrary() {
		return true;
	}

}
