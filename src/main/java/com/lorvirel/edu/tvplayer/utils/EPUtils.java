package com.lorvirel.edu.tvplayer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.lorvirel.edu.tvplayer.ActivityManager;
import com.lorvirel.edu.tvplayer.R;
import com.lorvirel.edu.tvplayer.manager.DataReportManager;
import com.lorvirel.edu.tvplayer.report.IDataReport;
import com.lorvirel.edu.tvplayer.view.EPCommonDialog;

public class EPUtils {
    /**
     * When this use of the app began; the exit report counts from it.
     */
    public static long systemStartTime;

    public static boolean isJson(String text) {
        try {
            JSON.parseObject(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whole seconds left, e.g. 5200 ms gives "5".
     */
    public static String stringForTimeSeconds(int timeMs) {
        return String.valueOf(timeMs / 1000);
    }

    /**
     * Reports the exit (type "1" when the user chose it, else "0") and finishes the given activity
     * and every activity the app holds.
     */
    public static void exitApp(Activity activity, boolean isBackground, boolean isUserExit, boolean isCoocaa) {
        IDataReport report = DataReportManager.INSTANCE.getReport();
        if (report != null) {
            report.doAppExit(System.currentTimeMillis(), isUserExit ? "1" : "0");
        }
        if (activity != null) {
            activity.finish();
        }
        ActivityManager.getInstance().AppExit();
    }

    /**
     * The listener gets 1 for the positive button and 0 for the negative one; the dialog stays
     * until the listener closes it.
     */
    public static Dialog createCommonDialog(Context context, String htmlMessage, String negative, String positive,
                                            final DialogInterface.OnClickListener listener) {
        final EPCommonDialog dialog = new EPCommonDialog(context);
        dialog.setShowMessage(Html.fromHtml(htmlMessage).toString());
        dialog.getCancel().setText(negative);
        dialog.getPositivism().setText(positive);
        dialog.getCancel().setOnClickListener(v -> listener.onClick(dialog, 0));
        dialog.getPositivism().setOnClickListener(v -> listener.onClick(dialog, 1));
        return dialog;
    }

    public static Dialog createNetworkErrorDialog(Context context, DialogInterface.OnClickListener retry) {
        return createCommonDialog(context, context.getString(R.string.edu_tvplayer_msg_error_net),
                context.getString(android.R.string.cancel), context.getString(R.string.edu_tvplayer_retry), retry);
    }
}
