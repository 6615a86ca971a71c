/*
 * Base activity that, on creation, starts the update download service, records its class name
 * through GlobalMethod, initializes the push SDK and reports resume and pause to the analytics
 * SDK. On destroy, only an activity whose class name matches the recorded base name stops the push
 * service and clears that record. Every instance also cancels the HTTP requests tagged with its
 * hashCode. loadShellCount posts a huanId under that same tag and reports the count through the
 * callback.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lorvirel.edu.lexue.frontend.callback.RequestShellCountCallBack;
import com.lorvirel.edu.lexue.frontend.service.UpdateDownloadService;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lorvirel.edu.lexue.frontend.utils.Param;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends FragmentActivity {

	/**
	 * This is set to the activity itself in onCreate so that subclasses and anonymous callbacks
	 * can use it as a Context.
	 */
	protected Activity mContext;

	/**
	 * 用于对语音输入进行回调
	 */
	protected MyISceneListener myISceneListener;

	public interface MyISceneListener {
		void initVoice();
		void releaseVoice();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		// 启动更新下载服务
		Intent intent = new Intent(getApplicationContext(), UpdateDownloadService.class);
		startService(intent);

		//记录当前activity的类名
		GlobalMethod.addBaseActivityName(getClass().getName());

		//初始化个推
		PushManager.getInstance().initialize(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {

		//如果该Activity是记录的基础Activity，则在释放该Activity之前还需停止个推的服务
		if(TextUtils.equals(getClass().getName(),GlobalMethod.getBaseActivityName())) {
			// This runs only for the activity whose name was recorded as the base one, so other
			// activities closing leave the push service running.
			PushManager.getInstance().stopService(getApplicationContext());
			GlobalMethod.clearBaseActivityName();
		}

		// This cancels requests registered under this activity's hashCode, which is the same key
		// loadShellCount passes to sendPost.
		HttpHelp.cancel(hashCode());
		super.onDestroy();
	}

	/**
	 * 刷新积分(电子币)
	 */
	protected void loadShellCount(String huanId, final RequestShellCountCallBack callBack) {

		RequestParams maps = new RequestParams();
		maps.addBodyParameter("huanId", huanId);
		HttpHelp.sendPost(hashCode(), Param.Url.GET_SHELL_COUNT, maps, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				// An empty response body invokes no callback at all, unlike the failure paths
				// below.
				if (!TextUtils.isEmpty(result)) {
					int mShellCount;
					try {
						JSONObject jsonObject = JSON.parseObject(result);
						// For a body such as {"code":"200","info":15}, the callback gets 15 and
						// the global SHELL_COUNT becomes 15.
						if (TextUtils.equals("200", jsonObject.getString("code"))) {
							mShellCount = jsonObject.getIntValue("info");

							if (callBack != null) {
								// The global count is updated only when a callback was supplied.
								ConstantUtil.SHELL_COUNT = mShellCount;
								callBack.onResult(mShellCount);
							}

							// The return skips the fallback below, so a 0.0 result means a non-200
							// code or a parse error.
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// A code other than "200", or JSON that fails to parse, reports 0.0.
					if (callBack != null) {
						callBack.onResult(0.0);
					}

				}
			}

			@Override
			public void onFailure(HttpException e, String s) {

				// A network failure also reports 0.0, so callers cannot tell it apart from a real
				// count of zero.
				if (callBack != null) {
					callBack.onResult(0.0);
				}

			}
		});
	}

}
