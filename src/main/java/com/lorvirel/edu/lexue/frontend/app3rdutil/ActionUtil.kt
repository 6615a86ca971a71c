/*
 * Sends in-app routes and external URIs to activities through ACTION_VIEW intents. The String
 * routerInternal launches absolute URIs directly. It puts DEFAULT_URI_PREFIX in front of relative
 * or "web?url=" routes and hands them to the Uri routerInternal, which turns the route's query
 * parameters into intent extras. routerOpen always adds the prefix. build produces "action?k=v"
 * strings that these routers accept.
 */
package com.lorvirel.edu.lexue.frontend.app3rdutil

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

/**
 * Opens in-app routes and external URIs through ACTION_VIEW intents.
 */
object ActionUtil {
    const val TAG = "ActionUtil"

    const val DEFAULT_URI_PREFIX = "lexue://router.example:8080/"


    fun routerInternal(context: Context, uriString: String) {
        val uriBuilder = StringBuilder()
        Log.d(TAG, "routerInternal uriString:$uriString")
        val uri = Uri.parse(uriString)
        // This check runs before isAbsolute. Such routes therefore get the prefix even when the
        // colon in the embedded URL would make the whole string parse as absolute.
        var appendPrefix: Boolean = uriString.startsWith("web?url=")
        if (!appendPrefix) {
            if (uri.isAbsolute) {
                try {
                    toAndroidViewActivityByUri(context, uri)
                    return
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                appendPrefix = true
            }
        }
        Log.d(TAG, "ActionUtil routerInternal appendPrefix :$appendPrefix")
        if (appendPrefix) {
            uriBuilder.append(DEFAULT_URI_PREFIX + uriString)
        }
        Log.d(
            TAG,
            "routerInternal uri:$uriBuilder"
        )
        routerInternal(context, Uri.parse(uriBuilder.toString()))
    }


    /**
     * A null uri does nothing. ActivityNotFoundException is not caught here; it reaches the
     * caller.
     */
    fun toAndroidViewActivityByUri(context: Context, uri:Uri?) {
        Log.d(TAG, "jumpToAndroidViewActivityByUri uri:$uri")
        if (uri != null) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The NEW_TASK flag lets a non-activity context start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Returns false only when no activity handles the intent, after showing a toast. A null intent
     * returns true without launching anything.
     */
    fun openAndroidViewByIntent(context: Context, intent: Intent?):Boolean {
        Log.d(TAG, "jumpToAndroidViewActivityByUri uri:$intent")
        if (intent != null) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "当前版本暂不支持", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    fun routerOpen(context: Context, uriString: String) {
        val uriBuilder = StringBuilder()
        val uri = Uri.parse(uriString)
        Log.d(TAG, "ActionUtil parse uriString uri:" + uri.isAbsolute)
        uriBuilder.append(DEFAULT_URI_PREFIX + uriString)
        Log.d(
            TAG,
            "routerInternal uri:$uriBuilder"
        )
        routerInternal(context, Uri.parse(uriBuilder.toString()))
    }

    /**
     * Example: build("course", mapOf("id" to "5", "t" to "a")) gives "course?id=5&t=a". A null or
     * empty map gives "course?". Keys and values are not encoded.
     */
    fun build(action: String, map: Map<String, String>?): String {
        var urls = ""
        if (map?.isNotEmpty() == true) {
            map.forEach { (key, value) ->
                urls+=("$key=$value&")
            }
        }
        // Drops the trailing '&' left by the loop.
        val result = if (urls.isNotEmpty()) urls.substring(0,urls.length -1) else ""
        val route = "$action?$result"
        Log.d(TAG, "build r is $route")
        return route
    }

    /**
     * The intent carries no component, so the activity is resolved from the data URI set below. A
     * null uri or an empty action shows a toast instead of launching.
     */
    fun routerInternal(context: Context, uri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW)
        var action: String? = null
        Log.i(TAG, "uri:$uri")
        var canStart = true
        if (uri != null) {
            // Removes every slash from the path, so "/course" gives "course" and "/a/b" gives
            // "ab".
            action = uri.path!!.replace("/", "")
            Log.i(TAG, "action:$action")
            if (TextUtils.isEmpty(action)) {
                canStart = false
                Toast.makeText(context, "当前版本暂不支持,请升级后重试", Toast.LENGTH_SHORT).show()
            } else {
                val keys = uri.queryParameterNames
                val keyIterator: MutableIterator<*> = keys.iterator()
                while (keyIterator.hasNext()) {
                    val element: Any? = keyIterator.next()
                    val key =
                        element as String
                    Log.d(
                        TAG,
                        "key:$key|value:" + uri.getQueryParameter(key)
                    )
                    // For a repeated key, getQueryParameter supplies only its first value.
                    intent.putExtra(key, uri.getQueryParameter(key))
                }
                intent.data = uri
            }
        } else {
            canStart = false
            Toast.makeText(context, "当前版本暂不支持,请升级后重试", Toast.LENGTH_SHORT).show()
        }
        if (context is Application) {
            // Assigning the flags replaces any flags already set. NEW_TASK is added only for an
            // Application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (canStart) {
            try {
                // A failed launch is only logged, not reported to the user.
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "ActivityNotFoundException:$action")
            }
        } else {
            Log.w(TAG, "ActivityNotFoundException:$action")
        }
    }


}
