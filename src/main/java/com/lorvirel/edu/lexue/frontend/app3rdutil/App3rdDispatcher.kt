/*
 * Sends a deeplink request on to another installed app, and falls back to an app-store page or a
 * toast when nothing on the device can handle it. A MessageBean.Deeplink is copied into an
 * App3rdConfig, and its openType picks one of four paths: find a URL scheme, build an explicit
 * activity intent, build an action intent, or use the package's launcher intent. Most helpers
 * parse the JSON string in config.parameter into Parameter entries and read package names, URIs,
 * actions or typed extras from them. handleDispatchIntent is the entry point, and some lookups
 * write their results back into the config (openType, action, appName).
 */
package com.lorvirel.edu.lexue.frontend.app3rdutil

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvirel.edu.lexue.frontend.models.MessageBean
import com.lorvirel.edu.lexue.frontend.upgrade.ApkInstallManager
import com.lorvirel.edu.lexue.frontend.upgrade.PlatformCompatUtil

/** 第三方app分发器 */

class App3rdDispatcher {

    /**
     * All logic lives in companion functions that share no state except the log TAG.
     */
    companion object {
        const val TAG = "App3rdDispatcher"

        /**
         * 通过deeplink跳转到 第三方app
         */
        fun to3AppWithDeeplink(dplink: MessageBean.Deeplink, activity: Activity, finishActivity: Boolean = true) {
            // Copies each deeplink field into a new config, with apkName stored as appName, so
            // deeplinks and other configs go through the same dispatch path.
            val config = App3rdConfig()
            config.action = dplink.action
            config.openType = dplink.openType
            config.url = dplink.url
            config.appName = dplink.apkName
            config.activity = dplink.activity
            config.packageName = dplink.packageName
            config.parameter = dplink.parameter
            handleDispatchIntent(activity, config, finishActivity)
        }

        /**
         * 判断一个packageName包名的app是否安装
         */
        fun isInstalledApp(context: Context, pkgname: String?): Boolean {
            // Returns true only when PackageManager finds the package and reports the same name
            // back; an unknown name throws NameNotFoundException, which is turned into false.
            try {
                if (TextUtils.isEmpty(pkgname))
                    return false
                val packageManager = context.packageManager
                // GET_UNINSTALLED_PACKAGES also lets packages that were removed but kept their
                // data be found.
                val pi = packageManager.getPackageInfo(pkgname!!, PackageManager.GET_UNINSTALLED_PACKAGES)
                if (pi == null || pi.packageName != pkgname)
                    return false
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }

            return true
        }


        /**
         * 判断一个scheme地址是否安装
         */
        fun hasApplication(context: Context, uri: String?): Boolean {
            if (TextUtils.isEmpty(uri)) {
                Log.w(TAG, "hasApplication uri is empty return false")
                return false
            }
            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            val list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            Log.w(TAG, "hasApplication list size :" + list.size)
            return list != null && list.size > 0
        }

        /**
         * Same resolve check for an intent that is already built; handleAction uses it to confirm
         * its action and package intent reaches some activity.
         */
        fun hasApplication(context: Context, intent: Intent?): Boolean {
            if (intent == null) {
                Log.w(TAG, "hasApplication by intent is null")
                return false
            }
            val packageManager = context.packageManager
            val list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            Log.d(TAG, "hasApplication by intent list size :" + list.size)
            return list != null && list.size > 0
        }


        /**
         * 解析参数
         */
        fun parseParameter(json: String?): List<Parameter>? {
            // Expects a JSON array of objects with type, key and value; the TypeToken keeps the
            // List<Parameter> element type for Gson. Malformed JSON is caught, printed and turned
            // into null. Because value is Any, Gson reads JSON numbers into it as Double, e.g. 5
            // becomes 5.0.
            try {
                val listType = object : TypeToken<List<Parameter>>() {

                }.type
                return Gson().fromJson<List<Parameter>>(json, listType)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Prefers config.packageName when it is installed, and otherwise takes the first installed
         * value among entries whose key is exactly "package". Example: packageName "a.b" is not
         * installed, and the params hold package "c.d" then "e.f", both installed; the result is
         * "c.d". Returns null when nothing matches.
         */
        fun searchPackageName(context: Context, config: App3rdConfig): String? {
            var resultPackage: String? = null

            if (isInstalledApp(context, config.packageName)) {
                resultPackage = config.packageName
            }
            Log.d(TAG, "searchPackageName 1 : resultPackage:$resultPackage")
            if (resultPackage == null) {
                val params = parseParameter(config.parameter)
                if (params != null) {
                    for (p in params) {
                        Log.d(TAG, "searchPackageName p:" + p!!)
                        if (p!!.key == "package") {
                            val pack = p!!.value
                            if (isInstalledApp(context, pack?.toString())) {
                                resultPackage = pack.toString()
                            }
                            if (resultPackage != null) {
                                break
                            }
                        }
                    }
                }
            }

            return resultPackage
        }

        /**
         * 查找apkName
         */
        fun searchApkName(config: App3rdConfig): String? {
            // Returns the first entry whose key is exactly "apkName"; the value is turned into a
            // string, so a JSON null value yields the text "null".
            val params = parseParameter(config.parameter)
            if (params != null) {
                for (p in params) {
                    if (p!!.key == "apkName") {
                        return p!!.value.toString()
                    }
                }
            }
            return null
        }

        /**
         * 放入一个extra
         */
        fun putIntentExtra(intent: Intent, p: Parameter) {
            // The type string picks the Java type of the extra, and a null or unknown type adds
            // nothing. Numeric types take a Number directly, so Gson's 5.0 with type "int" becomes
            // 5, and otherwise the text is parsed. Text that cannot be parsed throws
            // NumberFormatException, which handleActivity catches. Boolean gives true only for
            // "true" in any case.
            if (p!!.type != null) {
                when (p!!.type) {
                    "string" -> intent.putExtra(p.key, p.value.toString())
                    "int" -> intent.putExtra(p.key, (p.value as? Number)?.toInt() ?: p.value.toString().toInt())
                    "short" -> intent.putExtra(p.key, (p.value as? Number)?.toShort() ?: p.value.toString().toShort())
                    "boolean" -> intent.putExtra(p.key, p.value.toString().toBoolean())
                    "long" -> intent.putExtra(p.key, (p.value as? Number)?.toLong() ?: p.value.toString().toLong())
                    "float" -> intent.putExtra(p.key, p.value.toString().toFloat())
                    "double" -> intent.putExtra(p.key, p.value.toString().toDouble())
                    "byte" -> intent.putExtra(p.key, (p.value as? Number)?.toByte() ?: p.value.toString().toByte())
                }
            }
        }
        /**
         * 找到opertype
         */
        fun searchOpenType(config: App3rdConfig): String? {
            // Takes the first entry whose key equals "opentype" in any case and upper-cases its
            // value, e.g. {key:"openType", value:"action"} gives "ACTION".
            val params = parseParameter(config.parameter)
            if (params == null || params.isEmpty()) return null
            for (p in params) {
                if (p == null || p!!.key?.toLowerCase() != "opentype") continue
                return p!!.value?.toString()?.toUpperCase()
            }
            return null
        }

        /**
         * 查找当前平台对应的包名
         */
        fun searchPlatformPackageName(context: Context, config: App3rdConfig): String? {
            val params = parseParameter(config.parameter)
            if (params == null || params.isEmpty()) return null
            var appPackageName: String? = null

            for (p in params) {
                Log.d(TAG, "searchPlatformPackageName p:" + p!!)
                // Only entries whose type is "package" are considered. The key picks the platform:
                // "TCL", "SYVOVIO" or "OTT", compared case-insensitively. The first match wins.
                if (p!!.type != "package") continue
                // The operator string is upper-cased and checked for "TCL" before "CH", so a
                // string holding both picks the TCL key.
                val platform = PlatformCompatUtil.getPlatformOperator(context).toUpperCase()
                Log.d(TAG, "searchPlatformPackageName platform:" + platform)
                if (platform.contains("TCL")) {
                    //TCL
                    if (p.key?.toUpperCase() == "TCL") {
                        appPackageName = p.value.toString()
                        Log.d(TAG, "searchPlatformPackageName TCL package :" + appPackageName)
                    }
                } else if (platform.contains("CH")) {
                    //长虹平台
                    if (p.key?.toUpperCase() == "SYVOVIO") {
                        appPackageName = p.value.toString()
                        Log.d(TAG, "searchPlatformPackageName SYVOVIO package :" + appPackageName)
                    }
                } else {
                    //其他平台
                    if (p.key?.toUpperCase() == "OTT") {
                        appPackageName = p.value.toString()
                        Log.d(TAG, "searchPlatformPackageName OTT package :" + appPackageName)
                    }
                }

                // appPackageName is only set by a key that matches the platform, so the loop stops
                // at the first match.
                if (appPackageName != null) {
                    break
                }
            }

            Log.d(TAG, "searchPlatformPackageName return : $appPackageName")

            return appPackageName
        }

        /**
         * URL
         * 查找可用的scheme
         */
        fun handleURLScheme(context: Context, config: App3rdConfig): String? {
            // config.url wins when some app resolves it; otherwise the first "uri" parameter that
            // resolves is used. Null means no installed app claims any of them.
            val params = parseParameter(config.parameter)
            var scheme : String? = null

            if (hasApplication(context, config.url)) {
                scheme = config.url
            }

            Log.d(TAG, "handleURLScheme 1 : scheme:$scheme,params:$params")

            if (scheme == null && params != null) {
                for (p in params) {
                    Log.d(TAG, "handleURLScheme p:" + p!!)
                    if (p!!.key == "uri") {
                        val uri = p!!.value
                        if (hasApplication(context, uri?.toString())) {
                            scheme = uri.toString()
                        }
                        if (scheme != null) {
                            break
                        }
                    }
                }
            }
            Log.d(TAG, "handleURLScheme 2 : scheme:$scheme")

            if (TextUtils.isEmpty(scheme)) {
                Log.e(TAG, "handleURLScheme 没有可用的scheme")
            }

            return scheme
        }

        /**
         * Normal Activity
         */
        fun handleActivity(context: Context, config: App3rdConfig): Intent? {
            // Needs both an installed package and a non-empty parameter list, and builds an
            // explicit intent to config.activity inside that package. Every parameter is added as
            // a typed extra, including ones whose type putIntentExtra ignores.
            var packageName = searchPackageName(context, config)

            if (packageName == null) packageName = ""
            if (TextUtils.isEmpty(packageName)) {
                Log.e(TAG, " handleActivity no installed package:$packageName , return")
                return null
            }

            val params = parseParameter(config.parameter)
            if (params == null || params.isEmpty()) {
                Log.e(TAG, " handleActivity params null, return")
                return null
            }

            val intent: Intent
            try {
                intent = Intent()
                intent.action = config.action
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setPackage(packageName)
                // A null config.activity makes this cast throw; that, and any extra-parsing error,
                // is caught below and returns null.
                intent.setClassName(packageName!!, config.activity as String)
                for (p in params) {
                    putIntentExtra(intent, p!!)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            }

            return intent
        }

        /**
         * Action
         */
        fun handleAction(context: Context, config: App3rdConfig): Intent? {
            // Builds an implicit intent limited to the found package, with data taken from the url
            // or a "uri" parameter.
            var packageName = searchPackageName(context, config)
            if (TextUtils.isEmpty(packageName)) {
                Log.e(TAG, " handleAction no installed package:$packageName , return")
                return null
            }

            val params = parseParameter(config.parameter)
            if (params == null || params.isEmpty()) {
                Log.e(TAG, " handleAction params null, return")
                return null
            }

            val intent = Intent()
            // When the config has no action, one is taken from the parameters, preferring an
            // action that contains the package name. The choice is stored back into the config.
            var action = config.action
            if (action.isNullOrEmpty()) {
                var actionParams = parseParameter(config.parameter)
                action = if (actionParams != null) {
                    searchAction(actionParams, packageName!!)
                } else {
                    ""
                }
                config.action = action
            }
            intent.action = action

            // Lets the intent also reach apps that are in the stopped state, such as ones never
            // launched since install.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            intent.setPackage(packageName)

            Log.d(TAG, " handleAction action :$action  packageName : $packageName")
            // Html.fromHtml failures are only printed, so the intent goes on without data from the
            // url.
            if (!config.url.isNullOrEmpty()) {
                try {
                    // Html.fromHtml turns HTML entities such as "&amp;" in the url into plain
                    // characters before parsing.
                    val uris = Html.fromHtml(config.url).toString()
                    intent.data = Uri.parse(uris)
                    Log.d(TAG, " handleAction intent.data1 :$uris")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // A "uri" parameter replaces any data set from config.url, and the intent is returned
            // without the resolve check. Only when no such parameter exists does hasApplication
            // decide between the intent and null.
            for (p in params) {
                if (p!!.key == "uri") {
                    intent.data = Uri.parse(p.value.toString())
                    Log.d(TAG, " handleAction attempt uri :" + p.value)
                    return intent
                }
            }
            Log.d(TAG, " handleAction not search uri from parameter")

            return if (hasApplication(context, intent)) intent else null
        }

        /**
         * LaunchIntent
         */
        fun handleLaunchHome(context: Context, config: App3rdConfig): Intent? {
            // Returns the package's launcher intent, or null when no package is installed or it
            // has no launcher activity.
            val packageName = searchPackageName(context, config) ?: return null
            val manager = context.packageManager
            return manager?.getLaunchIntentForPackage(packageName)
        }

        /**
         * openType comes from the config or, if empty, from an "opentype" parameter and is saved
         * back. Each branch sets appInstalled, and only that flag decides whether the store
         * fallback runs.
         */
        fun handleDispatchIntent(activity: Activity, pdc: App3rdConfig, finishActivity: Boolean = true) {
            var openType = pdc.openType
            if (openType.isNullOrEmpty()) {
                openType = searchOpenType(pdc)
                pdc.openType = openType
            }
            val intent: Intent?
            var uriAction: String? = null
            var appInstalled = false
            when (openType) {
                "URL" -> {
                    // An empty url ends the URL path silently, with no store fallback or toast.
                    if (TextUtils.isEmpty(pdc.url)) return
                    uriAction = handleURLScheme(activity, pdc)
                    appInstalled = uriAction != null
                }

                "Normal_Activity" -> {

                    intent = handleActivity(activity, pdc)
                    appInstalled = if (intent != null) {
                        activity.startActivity(intent)
                        true
                    } else {
                        false
                    }

                }

                "ACTION" -> {
                    // Only this path catches ActivityNotFoundException, since its intent is
                    // implicit and can still fail to resolve at start time.
                    intent = handleAction(activity, pdc)
                    appInstalled = if (intent != null) {
                        try {
                            activity.startActivity(intent)
                            true
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                            false
                        }
                    } else {
                        false
                    }
                }

                "LaunchIntent" -> {
                    intent = handleLaunchHome(activity, pdc)
                    Log.d(TAG, "handleLaunchHome intent:" + intent)
                    appInstalled = if (intent != null) {
                        activity.startActivity(intent)
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    // Any other open type shows a "not supported in this version" toast and stops.
                    Toast.makeText(activity, "当前版本暂不支持", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            Log.d(TAG, "HomeArrangePlateDetailExecutor   appInstalled:$appInstalled,   open Type:${pdc.openType},   uriAction:$uriAction")
            if (!appInstalled) {
                // Package lookup for the store falls back in order: the platform-specific
                // "package" entry, then config.packageName, then a "packagename" parameter.
                val platformPackageName = searchPlatformPackageName(activity, pdc)
                var pkgName = platformPackageName ?: pdc.packageName

                Log.d(TAG, "GotoStore targetPackageName :$pkgName")
                if (pkgName.isNullOrBlank()) {
                    pkgName = searchPackageName(parseParameter(pdc.parameter))
                }
                // A toast asking the user to install the app is shown when no package name is
                // known or the store page could not be opened.
                if (pkgName.isNullOrEmpty() || !toHuanStoreDetail(activity, pkgName)) {
                    var apkName = pdc.appName
                    if (apkName.isNullOrEmpty()) {
                        // The app name comes from an "apkName" parameter, or the generic default
                        // meaning "app". It is cached in the config.
                        apkName = searchApkName(pdc)?.let {
                            it
                        } ?: "应用"
                        pdc.appName = apkName
                    }
                    Toast.makeText(activity, "请先从应用商店安装$apkName", Toast.LENGTH_SHORT).show()
                }

                return
            }

            // Only the URL path sets uriAction, so only a found scheme is handed to
            // ActionUtil.routerInternal.
            if (uriAction != null) {
                ActionUtil.routerInternal(activity, uriAction)
            }

        }

        /**
         * 查找包名称
         */
        private fun searchPackageName(parameters: List<Parameter>?): String? {
            // Matches the key "packagename" in any case. It returns an empty string rather than
            // null when nothing matches, and the caller's isNullOrEmpty check handles both.
            if (parameters != null) {
                for (p in parameters) {
                    if (p.key?.toLowerCase() != "packagename") continue
                    return p.value.toString()
                }
            }
            return ""
        }

        /**
         * 提取action
         */
        fun searchAction(actionParams: List<Parameter>?, packageName: String): String {
            // Two passes over the "action" keys: the first returns an action containing
            // packageName, and the second returns the first action at all. Example: with actions
            // "com.x.OPEN" and "com.y.PLAY", package "com.y" gives "com.y.PLAY" and package
            // "com.z" gives "com.x.OPEN". Returns an empty string if none exists.
            if (actionParams == null) return ""
            for (p in actionParams) {
                if (p.key?.toLowerCase() != "action") continue
                val action = p.value?.toString() ?: ""
                if (action.contains(packageName)) {
                    return action
                }
            }
            for (p in actionParams) {
                if (p.key?.toLowerCase() != "action") continue
                return p.value?.toString() ?: ""
            }
            return ""
        }
        /**
         * 跳转到应用商店
         */
        fun toHuanStoreDetail(context: Context, packageName: String, appId: String? = null): Boolean {
            // TCL platforms open the TCL store page and "CH" platforms open the SYVOVIO store
            // page; the ApkInstallManager result is passed back. Packages containing
            // "pptv.tvsport" on "CH" and all other platforms return false, so the caller shows its
            // install toast.
            val platform = PlatformCompatUtil.getPlatformOperator(context).toUpperCase()
            Log.d("Actions", "toHuanStoreDetail platform:" + platform)
            if (platform.contains("TCL")) {
                //TCL
                return ApkInstallManager.startTCLHuanStoreDetailNormal(context, packageName, appId)
            } else if (platform.contains("CH")) {
                //长虹平台
                if (packageName.contains("pptv.tvsport")) {
                    return false
                } else {
                    return ApkInstallManager.startSYVOVIOHuanStoreDetailNormal(context, packageName, appId)
                }


            } else {
                //其他平台
                return false
            }
        }
    }

    /**
     * 实体类：Parameter
     */
    class Parameter {
        /**
         * type names the extra's type for putIntentExtra, or "package" for platform entries. value
         * holds whatever Gson decoded: a string, a Double, a boolean or a nested structure.
         */
        var type: String? = null
        var key: String? = null
        var value: Any? = null

        override fun toString(): String {
            return "Parameter(type=$type, key=$key, value=$value)"
        }
    }


}
