/*
 * Declares two callbacks: one receives an AppStartType and Intent, the other an AdContentStyle and
 * URL.
 */
package tv.huan.ad.net;

import android.content.Intent;

import tv.huan.ad.bean.AdContentStyle;
import tv.huan.ad.bean.AppStartType;

public interface OpenThirdCallBack {
	void openThirdApp(AppStartType type, Intent intent);
	void openUrl(AdContentStyle target, String url);
}
