/*
 * Starts another app described by a LaunchAppBean, using the context from ContextWrapper, in one
 * of two modes chosen by the bean's open type. "ACTION" builds an intent from an action and a JSON
 * array of typed extras. "URL" builds an ACTION_VIEW intent from a decoded URI, which can be
 * pinned to a package and class or given another action. Both modes check that something can
 * handle the intent before starting it. When that check fails and the action or package contains a
 * known substring, they retry with fixed alternates; otherwise they show a toast. Exceptions are
 * printed and logged and never reach the caller.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvirel.edu.lexue.frontend.models.LaunchAppBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class LaunchAppUtil {
    private static String TAG = LaunchAppUtil.class.getSimpleName();
    public static final String TCL_TAG = "com.ralsadex.packageinstaller.service";

    /**
     * A null bean returns at once. An open type other than the two handled ones does nothing, and
     * a null open type throws inside the try, where it is only logged.
     */
    public static void launchApp(LaunchAppBean launchAppBean) {
        final Context context = ContextWrapper.getContext();
        LogUtil.v(TAG + " launchApp");
        if (launchAppBean == null) {
            return;
        }
        try {
            String packageName = launchAppBean.getPackageName();//包名
            LogUtil.v(TAG + " packageName:  " + packageName);
            String openType = launchAppBean.getOpenType();//打开类型


            if(openType.equals("ACTION")){//拉起对应Action的页面
                String action = launchAppBean.getAction();//要拉起的页面的action
                LogUtil.v(TAG + " action:  " + action);
                String parameter = launchAppBean.getParameter();//action方式需要的参数
                LogUtil.v(TAG + " parameter:  " + parameter);

                Intent intent = new Intent();
                // NEW_TASK is required when starting an activity from a context that is not an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // Expects a JSON array of objects with "key", "value" and an optional "type".
                    // For example, [{"key":"id","value":"42","type":"int"}] adds an int extra "id"
                    // built by ConvertUtil.NVL with default 0. A parse error, a non-object element
                    // or a missing key or value jumps to the catch: later entries are skipped, but
                    // extras already added stay and the launch still goes ahead.
                    JSONArray jsonArray = new JSONArray(parameter);
                    if(jsonArray.length()>0){
                        LogUtil.v(TAG + " jsonArray.length():  "+jsonArray.length());
                        for (int i = 0;i<jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if(jsonObject!=null){
                                String type = "string";//默认类型为string
                                if(jsonObject.has("type")){

                                    type = jsonObject.getString("type");//参数的数据类型
                                }
                                LogUtil.v(TAG + " type:  "+type);
                                // A missing type defaults to string, but an explicitly empty type
                                // skips the whole entry.
                                if(!TextUtils.isEmpty(type)) {
                                    String key = jsonObject.getString("key");//参数的key
                                    String value = jsonObject.getString("value");//参数的值

                                    LogUtil.v(TAG + " key:  "+key);
                                    LogUtil.v(TAG + " value:  "+value);
                                    if (!TextUtils.isEmpty(key)) {
                                        // Only "int" and "long" produce numeric extras; any other
                                        // type name is put as a string.
                                        if (type.equals("int")) {
                                            intent.putExtra(key, ConvertUtil.NVL(value, 0));
                                        } else if (type.equals("long")){
                                            intent.putExtra(key, ConvertUtil.NVL(value, 0L));
                                        }else {
                                            intent.putExtra(key, ConvertUtil.NVL(value, ""));
                                        }
                                    }
                                }

                            }

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty action leaves the intent with no action, and the handler check below
                // sees it that way.
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }


                //跳转APP
                if (AppExistTools.StaticFun.deviceCanHandleIntent(context, intent)) {
                    LogUtil.v(TAG + "  deviceCanHandleIntent  action :: " + action + " 成功");
                    context.startActivity(intent);
                } else {
                    LogUtil.d(TAG + "  deviceCanHandleIntent:false action方式启动失败   action:: " + action);
                    // The retries keep the same extras and flags and change only the action,
                    // trying the two alternates in order before falling back to the toast.
                    if(action != null && action.contains("com.qiyi")){//如果启动爱奇艺有误，就试着启动两个备用的action
                        LogUtil.d(TAG + "  deviceCanHandleIntent:false 启动爱奇艺失败  尝试其他Action : com.qiyi.tv.changhongappstore.action.ACTION_DETAIL");

                        intent.setAction("com.qiyi.tv.changhongappstore.action.ACTION_DETAIL");
                        if (AppExistTools.StaticFun.deviceCanHandleIntent(context, intent)) {
                            LogUtil.v(TAG + "  deviceCanHandleIntent  action :: " + "com.qiyi.tv.changhongappstore.action.ACTION_DETAIL" + " 成功");
                            context.startActivity(intent);
                        } else {
                            LogUtil.d(TAG + "  deviceCanHandleIntent:false 启动爱奇艺失败  尝试其他Action : com.ralsadex.qiyiguo.action.ACTION_DETAIL");

                            intent.setAction("com.ralsadex.qiyiguo.action.ACTION_DETAIL");
                            if (AppExistTools.StaticFun.deviceCanHandleIntent(context, intent)) {
                                LogUtil.v(TAG + "  deviceCanHandleIntent  action :: " + "com.ralsadex.qiyiguo.action.ACTION_DETAIL" + " 成功");
                                context.startActivity(intent);
                            } else {
                                toAppMarket();
                            }
                        }
                    }else {
                        toAppMarket();

                    }
                }


            }else if(openType.equals("URL")){//通过url方式拉起对应Action的页面



                String action = launchAppBean.getAction();
                String actionName = launchAppBean.getActionName();
                LogUtil.v(TAG + " action:" + action + "\nintentAction:" + actionName);
                if (!TextUtils.isEmpty(action)) {
                    // The action is HTML-decoded before parsing, and the decoded string is also
                    // what the scheme check below tests.
                    action = com.lorvirel.edu.lexue.frontend.utils.HtmlUtil.htmlDecode(action);
                    Uri uri = Uri.parse(action);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    /*特殊处理腾讯视频*/
                    if (action.contains("tenvideo2://")) {//如果是腾讯视频的tenvideo2://链接，需要手动指定活动
                        String activityName = launchAppBean.getActivityName();//要拉起的页面
                        LogUtil.v(TAG + " activityName:" + activityName);
                        // For this scheme the intent is restricted to the bean's package, and a
                        // component is set only when an activity name is given.
                        intent.setPackage(packageName);
                        if(!TextUtils.isEmpty(activityName)){
                            intent.setClassName(packageName,activityName);
                        }
                    }


                    // A non-empty actionName replaces ACTION_VIEW while the parsed URI stays as
                    // the intent's data.
                    if (!TextUtils.isEmpty(actionName)) {
                        intent.setAction(actionName);
                    }


                    if (AppExistTools.StaticFun.deviceCanHandleIntent(context, intent)) {
                        LogUtil.v(TAG + " deviceCanHandleIntent  packageName :: " + packageName + " 成功");
                        context.startActivity(intent);
                    } else {
                        LogUtil.d(TAG + "  deviceCanHandleIntent:false  URL方式启动失败  packageName :: " + packageName);
                        // The retries swap only the package, keeping URI, action and flags, and
                        // try the two alternates in order before the toast.
                        if(packageName != null && packageName.contains("com.ktcp")){//如果启动腾讯有误，就试着启动两个其他腾讯包名
                            LogUtil.d(TAG + "  deviceCanHandleIntent:false  启动腾讯失败 尝试其他包名 : com.ktcp.csvideo");
                            intent.setPackage("com.ktcp.csvideo");
                            if (AppExistTools.StaticFun.deviceCanHandleIntent(context, intent)) {
                                LogUtil.v(TAG + " deviceCanHandleIntent  packageName :: " + "com.ktcp.csvideo" + " 成功");
                                context.startActivity(intent);
                            } else {

                                LogUtil.d(TAG + "  deviceCanHandleIntent:false  启动腾讯失败 尝试其他包名 : com.ktcp.svideo");
                                intent.setPackage("com.ktcp.svideo");
                                if (AppExistTools.StaticFun.deviceCanHandleIntent(context, intent)) {
                                    LogUtil.v(TAG + " deviceCanHandleIntent  packageName :: " + "com.ktcp.svideo" + " 成功");
                                    context.startActivity(intent);
                                } else {
                                    toAppMarket();
                                }
                            }
                        }else {
                            toAppMarket();

                        }
                    }

                } else {
                    // Without a URL nothing is launched and no toast is shown.
                    LogUtil.v(TAG + "no action");

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.v(TAG + "  launchApp exception!");
        }


    }

    /**
     * Only logs and shows a short toast; it starts no activity.
     */
    private static void toAppMarket() {
        LogUtil.d(TAG + "deviceCanHandleIntent:false");
        ShowToastUtil.showToast(ContextWrapper.getContext(), "该设备没有安装相关应用", Toast.LENGTH_SHORT);
    }
}
