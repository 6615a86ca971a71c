/*
 * Wraps a native RTMP library. A static block loads the library when the class initializes, and
 * the native methods start, stop and configure it. Two Java methods hand values to optional
 * callbacks: onNativeCallback logs each error code and forwards it, and checkFirstFrame returns
 * whatever the frame callback reports.
 */
package com.ralsadex.rtmplib;

import android.util.Log;

public class RtmpJNI {
	static {
		System.loadLibrary("funsrtmp");
	}

	/**
	 * RTMP-side errors sit in -1001 to -1005 and local-server errors in -1100 to -1106, so the two
	 * groups never overlap.
	 */
	public static final int JNI_RTMP_ERROR_RTMP_SETUPURL = -1001;
	public static final int JNI_RTMP_ERROR_RTMP_CONNECT = -1002;
	public static final int JNI_RTMP_ERROR_RTMP_CONNECTSTREAM = -1003;
	public static final int JNI_RTMP_ERROR_RTMP_READ = -1004;
	public static final int JNI_RTMP_ERROR_RTMP_LONG_TIME_CANT_READ = -1005;

	public static final int ERROR_SVR_LISTEN_ERROR = -1100;
	public static final int ERROR_SVR_BIND_SOCKET_ERROR = -1101;
	public static final int ERROR_SVR_CREATE_SOCKET_ERROR = -1102;
	public static final int ERROR_SVR_SEND_HTTP_HEAD_ERROR = -1103;
	public static final int ERROR_SVR_SEND_HTTP_DATA_ERROR = -1104;
	public static final int ERROR_SVR_LIVE_TIME_TOO_LONG = -1105;
	public static final int ERROR_SVR_LIVE_NO_FRAME_DATA = -1106;

	/**
	 * Both callbacks start as null, and the setters can replace or clear them at any time.
	 */
	private RtmpJNICallback errorCallback = null;
	private RtmpJNIFirstFrame checkFirstFrameCallback = null;

	public void setErrorCallback(final RtmpJNICallback callback) {
		this.errorCallback = callback;
	}

	public void setCheckFrameCallback(final RtmpJNIFirstFrame callback) {
		this.checkFirstFrameCallback = callback;
	}

	/**
	 * Native时错误回调
	 * 
	 * @param errorCode
	 */
	public void onNativeCallback(int errorCode) {
		Log.d("Native", "native error " + errorCode);
		if (errorCallback != null) {
			errorCallback.onCallback(errorCode);
		}
	}

	/**
	 * Native检查首帧，未设置回调时返回0
	 */
	public int checkFirstFrame() {
		if (checkFirstFrameCallback != null) {
			return checkFirstFrameCallback.onCheckFrame();
		}
		return 0;
	}

	public native int rtmpInit(int rsp_type);

	public native int rtmpDeInit();

	public native int rtmpStart(String url);

	public native int rtmpSetRspType(int rsp_type);

	public native int rtmpStop();

	public native int rtmpSetCheckFrameSize(int check_frame_size_ms);

	public native int rtmpGetCheckFrameSize();
}
