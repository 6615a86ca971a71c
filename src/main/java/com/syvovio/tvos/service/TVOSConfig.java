/*
 * Loads the TV applications and reset exemptions from the tvos_tvapp_config XML resource of the
 * context's package and answers lookups against them. initTvAppListInfo must run first and may run
 * again, as it clears and refills the three lists; apps whose package is not installed at load
 * time are left out. The lookups scan the installed apps in file order and return the first match
 * or null, and the unreset packages come back as fresh arrays split by reset kind. The top-task
 * helpers ask ActivityManager for the most recent task.
 */
package com.syvovio.tvos.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.TvosTvAppConfigXmlInfo;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV applications that the TV OS starts (ATV, DTV, settings, factory, screen saver, hotel),
 * read from res/xml/tvos_tvapp_config.xml; only those whose package is installed count.
 */
public class TVOSConfig {
    private static final String TAG = "[TVOS]TVOSConfig";
    private static TVOSConfig _tvosConfig = null;
    private final Context mContext;
    private final List<TvosTvAppConfigXmlInfo> mInstalledApps = new ArrayList<TvosTvAppConfigXmlInfo>();
    private final List<String> mSettingUnResetPackages = new ArrayList<String>();
    private final List<String> mFactoryUnResetPackages = new ArrayList<String>();

    private TVOSConfig(Context context) {
        mContext = context;
    }

    /**
     * The first caller's context is kept; contexts passed on later calls are ignored.
     */
    protected static synchronized TVOSConfig getInstance(Context context) {
        if (_tvosConfig == null) {
            _tvosConfig = new TVOSConfig(context);
        }
        return _tvosConfig;
    }

    public void initTvAppListInfo() {
        mInstalledApps.clear();
        mSettingUnResetPackages.clear();
        mFactoryUnResetPackages.clear();
        // getIdentifier yields 0 when the resource is absent; the lists then stay empty, as they
        // were already cleared.
        int id = mContext.getResources().getIdentifier("tvos_tvapp_config", "xml", mContext.getPackageName());
        if (id == 0) {
            Log.e(TAG, "no tvos_tvapp_config");
            return;
        }
        XmlResourceParser parser = mContext.getResources().getXml(id);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("app".equals(parser.getName())) {
                    TvosTvAppConfigXmlInfo app = new TvosTvAppConfigXmlInfo();
                    app.strName = parser.getAttributeValue(null, "name");
                    // A missing count defaults to 1 and a missing keyCode to -1, the values the
                    // name-count and key-code lookups compare against.
                    app.iCount = parser.getAttributeIntValue(null, "count", 1);
                    app.strPackageName = parser.getAttributeValue(null, "package");
                    app.strMainActivity = parser.getAttributeValue(null, "activity");
                    app.strService = parser.getAttributeValue(null, "service");
                    app.bStartByActivity = app.strMainActivity != null;
                    app.iKeyCode = parser.getAttributeIntValue(null, "keyCode", -1);
                    String source = parser.getAttributeValue(null, "source");
                    // valueOf throws IllegalArgumentException for a name not in the enum; the
                    // catch below then ends the whole parse, keeping only the entries read before
                    // this tag.
                    app.eInputSource = source == null ? null : EnumInputSource.valueOf(source);
                    String scenes = parser.getAttributeValue(null, "scenes");
                    app.ePlayerSense = scenes == null ? null : ENUMPlayerScenes.valueOf(scenes);
                    // Installation is checked once here, so a package installed later is seen only
                    // after the next initTvAppListInfo.
                    if (isInstalled(app.strPackageName)) {
                        mInstalledApps.add(app);
                    }
                } else if ("unreset".equals(parser.getName())) {
                    String pkg = parser.getAttributeValue(null, "package");
                    // reset="factory" files the package under factory reset; any other value, or
                    // none, files it under settings reset.
                    if ("factory".equals(parser.getAttributeValue(null, "reset"))) {
                        mFactoryUnResetPackages.add(pkg);
                    } else {
                        mSettingUnResetPackages.add(pkg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "tvos_tvapp_config: " + e);
        } finally {
            parser.close();
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is read as
            // not installed.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public TvosTvAppConfigXmlInfo getInstalledTvAppWithNameCount(String name, int count) {
        for (TvosTvAppConfigXmlInfo app : mInstalledApps) {
            if (name.equals(app.strName) && app.iCount == count) {
                return app;
            }
        }
        return null;
    }

    /**
     * Apps with no keyCode attribute hold -1, so asking for -1 returns the first of them.
     */
    public TvosTvAppConfigXmlInfo getInstalledTvAppWithKeyCodeMatch(int keyCode) {
        for (TvosTvAppConfigXmlInfo app : mInstalledApps) {
            if (app.iKeyCode == keyCode) {
                return app;
            }
        }
        return null;
    }

    public TvosTvAppConfigXmlInfo getInstalledTvAppWithSourceMatch(EnumInputSource source) {
        for (TvosTvAppConfigXmlInfo app : mInstalledApps) {
            // Compared by identity; a null source matches the first app with no source attribute.
            if (app.eInputSource == source) {
                return app;
            }
        }
        return null;
    }

    /** The installed apps that play an input source of their own (the ATV app plays the others). */
    public List<TvosTvAppConfigXmlInfo> getInstalledExtSource() {
        List<TvosTvAppConfigXmlInfo> list = new ArrayList<TvosTvAppConfigXmlInfo>();
        for (TvosTvAppConfigXmlInfo app : mInstalledApps) {
            // Only apps with a source attribute count, and the app named Atv_app is left out even
            // if it has one.
            if (app.eInputSource != null && !"Atv_app".equals(app.strName)) {
                list.add(app);
            }
        }
        return list;
    }

    public boolean isAtvAppInstalled() {
        return getInstalledTvAppWithNameCount("Atv_app", 1) != null;
    }

    /** The player scene that a requested resource leads to. */
    public ENUMPlayerScenes getPlayerScenes(EnumResource resource) {
        // Only ATV and NET have scenes of their own; every other resource maps to OTHER.
        switch (resource) {
            case CH_RESOURCE_ATV:
                return ENUMPlayerScenes.EN_PLAYER_SCENES_ATV;
            case CH_RESOURCE_NET:
                return ENUMPlayerScenes.EN_PLAYER_SCENES_MMP;
            default:
                return ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
        }
    }

    public String getTopTaskPackageName() {
        // Asks for at most one task, the most recent; with no task the result is the empty string.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager().getRunningTasks(1);
        return tasks.isEmpty() ? "" : tasks.get(0).topActivity.getPackageName();
    }

    public String getTopTaskActivityName() {
        List<ActivityManager.RunningTaskInfo> tasks = activityManager().getRunningTasks(1);
        return tasks.isEmpty() ? "" : tasks.get(0).topActivity.getClassName();
    }

    private ActivityManager activityManager() {
        return (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public String[] getSettingUnResetPackages() {
        // toArray copies, so callers cannot change the stored list through the result.
        return mSettingUnResetPackages.toArray(new String[0]);
    }

    public String[] getFactoryUnResetPackages() {
        return mFactoryUnResetPackages.toArray(new String[0]);
    }
}
