/*
 * Feeds launcher items to the DataManageService base by turning a JSON array into Info entries
 * with launch intents. initDataList calls getData before deferring to the base. parseJson builds
 * the list, hands it to onDataInited and caches the raw JSON under KEY_DATA. When parsing fails it
 * falls back to the cached JSON through getHistory, and reports null when the cache is empty or is
 * the very text that just failed, which ends the retry.
 */
package com.lorvirel.edu.lexue.frontend.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syvovio.data.service.aidl.Info;
import com.syvovio.minihomedataclient.ChLogger;
import com.syvovio.minihomedataclient.DataManageService;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LauncherDataService extends DataManageService {

    private static final String TAG = LauncherDataService.class.getSimpleName() + " ::: ";
    private final String KEY_DATA = "KEY_DATA";

    private List<Info> mList;

    public LauncherDataService() {
    }

    @Override
    public void onCreate() {
        ChLogger.print(true, TAG + "LauncherDataService START!");
        super.onCreate();
    }

    @Override
    protected ArrayList<Info> initDataList() {
        getData();
        return super.initDataList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
    }

    private void parseJson(String json) {
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<Info> list = new ArrayList<Info>();
            // Each element needs args with title, description, imageUrl and link_type, plus width,
            // height, mediaProperty, prior and its branch fields; getString throws on a missing
            // key, which fails the whole array.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonAll = array.getJSONObject(i);
                JSONObject jsonArgs = jsonAll.getJSONObject("args");
                Info dataInfo = new Info(jsonArgs.getString("title"), jsonArgs.getString
                        ("description"), jsonArgs.getString("imageUrl"), jsonArgs.getString("link_type"));
                dataInfo.setImageSize(jsonAll.getInt("width"), jsonAll.getInt("height"));
                Intent intent = new Intent();
                // 添加intent flag
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String mediaProperty = jsonAll.getString("mediaProperty");
                // App items: this own package opens the given action on the history page, another
                // installed package uses its launch intent, and anything else falls back to the
                // main action with the appid.
                if ("app".equalsIgnoreCase(mediaProperty)) {
                    if (GlobalMethod.isInstalledApp(this, jsonAll.getString("apkpkgname"))) {
                        if (jsonAll.getString("apkpkgname").equals("com.lorvirel.edu.lexue.frontend")) {
                            intent.setAction(jsonAll.getString("action"));
                            intent.putExtra("commonPackageListUI", "history");
                        } else {
                            PackageManager packageManager = getPackageManager();
                            Intent launchIntent = packageManager.getLaunchIntentForPackage(jsonAll.getString("apkpkgname"));
                            if (launchIntent != null) {
                                // Replaces the intent built above, so only the launch intent's own
                                // flags apply.
                                intent = launchIntent;
                            } else {
                                intent.setAction("com.lorvirel.edu.lexue.frontend.action.MAIN");
                                // optString gives an empty appid when the key is missing, while
                                // the uninstalled branch uses getString and fails the parse
                                // instead.
                                intent.putExtra("appid", jsonAll.optString("appid"));
                            }
                        }
                    } else {
                        intent.setAction("com.lorvirel.edu.lexue.frontend.action.MAIN");
                        intent.putExtra("appid", jsonAll.getString("appid"));
                    }
                } else if ("newtopic".equalsIgnoreCase(mediaProperty) || "zone".equalsIgnoreCase(mediaProperty)) {
                    // Topic and zone items also pass the background poster and the property
                    // itself; all other types get only pid and action.
                    intent.putExtra("pid", jsonAll.getString("pid"));
                    intent.setAction(jsonAll.getString("action"));
                    intent.putExtra("bgPoster", jsonAll.getString("bgPoster"));
                    intent.putExtra("mediaProperty", mediaProperty);
                } else {
                    intent.putExtra("pid", jsonAll.getString("pid"));
                    intent.setAction(jsonAll.getString("action"));
                }
                dataInfo.setIntent(intent);
                // 添加字段控制优先级
                if (jsonAll.getString("prior").equals("1")) {
                    list.add(0, dataInfo);
                } else {
                    list.add(dataInfo);
                }
            }
            onDataInited(list);

            // The cache is written only after a full parse and handoff, so it always holds JSON
            // that parsed.
            GlobalMethod.savePreference(getApplicationContext(), KEY_DATA, json);

        } catch (Exception e) {
            e.printStackTrace();
            // Equal to the cache means the cached copy itself failed, so null stops the recursion
            // instead of reparsing it again.
            if (TextUtils.equals(json, GlobalMethod.getPreferences(getApplicationContext(), KEY_DATA))) {
                onDataInited(null);
            } else {
                getHistory();
            }
        }
    }

    private void getHistory() {
        String data = GlobalMethod.getPreferences(getApplicationContext(), KEY_DATA);
        // With no cached data there is nothing to fall back to, so the base receives null.
        if (!TextUtils.isEmpty(data)) {
            parseJson(data);
        } else {
            onDataInited(null);
        }
    }
}
