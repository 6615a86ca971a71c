/*
 * Turns a Uri, a String or a Class into an Intent and starts it. The String overload parses the
 * text and goes through the Uri router. For a Uri, router takes the action from the Uri path,
 * while routerUri takes it from the "action" query parameter. Both copy every query parameter into
 * the Intent as a String extra and fall back to HomePageActivity when no action can be found. The
 * constants are action names that such Uris or callers can use.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.view.activity.LoginActivity;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;

import java.util.Set;

public class NavHelper {


    /**
     * Unlike most constants here, this action is not prefixed with the app's package name.
     */
    public static final String ACTION_FILTER = "tv.huan.lexue.FILTER";
    private static final String TAG = "NavHelper";
    public final static String ACTION_COURSE = "com.lorvirel.edu.lexue.frontend.action.PAID";
    public final static String ACTION_COLLECTION = "com.lorvirel.edu.lexue.frontend.action.COLLECTION";
    public final static String ACTION_ERROR = "com.lorvirel.edu.lexue.frontend.action.ERRORS_COLLECTION";
    public final static String ACTION_ACTIVITY = "ACTIVITY";
    public final static String ACTION_TOPIC_BOLCK = "TOPIC_BOLCK";
    public final static String ACTION_SEARCH = "com.lorvirel.edu.lexue.frontend.action.SEARCH";
    public final static String ACTION_USER_AGREEMENT = "PERSONAL_USER_AGREEMENT_NEW";
    public final static String ACTION_USER_PRI_AGREEMENT = "PERSONAL_USER_PRI_AGREEMENT";
    public final static String ACTION_LOGIN = "com.lorvirel.edu.lexue.frontend.action.USER_LOGIN";
    public final static String ACTION_DETAILS = "com.lorvirel.edu.lexue.frontend.action.DETAILS";
    public final static String ACTION_HISTORY = "com.lorvirel.edu.lexue.frontend.action.HISTORY";
    public final static String ACTION_SINGLE_ORDER = "com.lorvirel.edu.lexue.frontend.action.SINGLE_ORDER";
    public final static String ACTION_SINGLE_PRODUCT_PAY = "com.lorvirel.edu.lexue.frontend.action.SINGLE_PRODUCT_PAY";
    public final static String ACTION_CONTACT_US = "PERSONAL_CONTACT_US";
    public final static String ACTION_HELP = "PERSONAL_HELP";
    public final static String ACTION_ABOUT = "com.lorvirel.edu.lexue.frontend.action.PERSONAL_ABOUT";
    public final static String ACTION_PARENT_CONTROL="com.lorvirel.edu.lexue.frontend.action.PERSONAL_PARENT_CONTROL";
    public final static String ACTION_LOG_UPLOAD="PERSONAL_LOG_UPLOAD";
    public final static String ACTION_PLAYER_SETTING="com.lorvirel.edu.lexue.frontend.action.PLAYER_SETTING";
    public final static String ACTION_ISLOGIN="ISLOGIN";
    public final static String ACTION_LOGOUT="USER_LOGOUT";

    /**
     * 按uri的path作为action跳转，query参数作为extra
     *
     * @return 是否成功启动
     */
    public static boolean router(Context context, Uri uri) {
        /**
         * homeactivity as default activity
         */
        Intent intent = new Intent();
        // Kept outside the try so the catch blocks below can log which action failed to start.
        String action = null;
        Log.i(TAG, "uri:" + uri);
        if (uri != null) {
            try {
                action = uri.getPath().replace("/", "");
                Log.i(TAG, "action:" + action);
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                    Set<String> queryKeys = uri.getQueryParameterNames();
                    for (String key : queryKeys) {
                        com.lorvirel.common.utils.LogUtil.d(TAG, "key:" + key + "|value:" + uri.getQueryParameter(key));
                        // If any query value points at the vip/bridge.html page and there is no
                        // user token, the user is sent to LoginActivity instead. The Intent still
                        // carries the action and any extras copied so far. The method returns
                        // true, and the normal start below is skipped.
                        if(uri.getQueryParameter(key).contains("vip/bridge.html") && TextUtils.isEmpty(UserService.getInstance().getUserToken())){
                            GlobalMethod.showToast(context,"请先登录后购买");
                            context.startActivity(intent.setClass(context, LoginActivity.class));
                            return true;
                        }
                        intent.putExtra(key, uri.getQueryParameter(key));
                    }
                } else {
                    intent.setClass(context, HomePageActivity.class);
                }

            } catch (Exception e) {
                // Any exception while parsing sends the user home. setClass makes the Intent
                // explicit, so an action that was already set no longer picks the target.
                intent.setClass(context, HomePageActivity.class);
            }
        } else {
            intent.setClass(context, HomePageActivity.class);
        }
        // The null fallback comes after the setClass calls above, which use the original context.
        if (context == null) {
            context = ContextWrapper.getContext();
        }
        // Starting an Activity from a non-Activity context such as the Application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Application) {
            // 如果context是个application，则需要加上新任务栈模式
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {

            // Returns true as soon as the system accepts the Intent. It does not mean the target
            // Activity finished starting.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "ActivityNotFoundException :: " + action);
            return false;
        } catch (NullPointerException e) {
            Log.d(TAG, "router NullPointerException :: " + action);
            return false;
        }
    }

    /**
     * Does not return whether the start succeeded. Failures are only logged.
     */
    public static void routerUri(Context context, Uri uri) {
        /**
         * homeactivity as default activity
         */
        Intent intent = new Intent();
        String action = null;
        Log.i(TAG, "uri:" + uri);
        if (context == null) {
            context = ContextWrapper.getContext();
        }
        if (uri != null) {
            // Unlike router, the action comes from the "action" query parameter, and that
            // parameter is itself copied as an extra along with all the others. There is no login
            // check for vip/bridge.html here.
            action = uri.getQueryParameter("action");
            Log.i(TAG, "action:" + action);
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
                Set<String> queryKeys = uri.getQueryParameterNames();
                for (String key : queryKeys) {
                    com.lorvirel.common.utils.LogUtil.d(TAG, "key:" + key + "|value:" + uri.getQueryParameter(key));
                    intent.putExtra(key, uri.getQueryParameter(key));
                }
            } else {
                intent.setClass(context, HomePageActivity.class);
            }
        } else {
            intent.setClass(context, HomePageActivity.class);
        }
        if (context instanceof Application) {
            // 如果context是个application，则需要加上新任务栈模式
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "ActivityNotFoundException :: " + action);
        } catch (NullPointerException e) {
            Log.d(TAG, "routerUri NullPointerException :: " + action);
        }
    }

    public static void router(Context context, String uri) {
        // The string is parsed with Uri.parse, so the rules of router(Context, Uri) apply.
        router(context, Uri.parse(uri));

    }

    /**
     * There is no null fallback and no catch here. A null context or an undeclared Activity throws
     * to the caller.
     */
    public static void router(Context context, Class clz) {
        Intent intent = new Intent(context, clz);
        if (context instanceof Application) {
            // 如果context是个application，则需要加上新任务栈模式
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }


}
