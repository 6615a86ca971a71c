/*
 * Builds and shows toasts through one shared instance, with chained calls such as
 * getInstance(context).Short(text).show(). Short reuses the held toast by changing its text and
 * duration, while Long and Indefinite create a new one. show displays whichever toast was set
 * last, and release drops the held toasts so the next call builds a new one.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvirel.edu.lexue.frontend.R;

public class ToastUtil {
    //单例模式
    private static ToastUtil mToastUtil;
    private Context mContext = null;
    private Toast toast = null;
    private Toast viewToast = null;
    private LinearLayout toastView = null;

    /**
     * The first Context passed is kept for every later call; once the instance exists, later
     * arguments are ignored.
     */
    public static ToastUtil getInstance(Context context) {
        if (mToastUtil == null) {
            mToastUtil = new ToastUtil(context);
        }
        return mToastUtil;
    }

    /**
     * 私有化构造函数
     */
    private ToastUtil(Context context) {
        mContext = context;
    }

    /**
     * Builds viewToast from layout_toast, placed at the bottom with a 50-pixel vertical offset.
     */
    private ToastUtil(Context context, boolean longshow) {
        viewToast = new Toast(context);
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        viewToast.setView(toastRoot);
        viewToast.setGravity(Gravity.BOTTOM, 0, 50);
    }


    /**
     * 短时间显示Toast
     *
     * @param message
     */
    public ToastUtil Short(CharSequence message) {
        // Reuses any held toast, even one made by Long or Indefinite, and resets its duration to
        // short.
        if (null == toast) {
            toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        return this;
    }

    /**
     * Here message is a string resource id, not a number to display.
     */
    public ToastUtil Short(int message) {
        if (null == toast) {
            toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }

        return this;
    }

    /**
     * 长时间显示Toast
     *
     * @param message
     */
    public ToastUtil Long(CharSequence message) {
        toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        return this;
    }

    public ToastUtil Long(int message) {
        toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        return this;
    }

    /**
     * 自定义显示Toast时间
     *
     * @param message
     * @param duration
     */
    public ToastUtil Indefinite(CharSequence message, int duration) {
        // duration is passed straight to Toast.makeText, e.g. Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast = Toast.makeText(mContext, message, duration);
        return this;
    }

    public ToastUtil Indefinite(int message, int duration) {
        toast = Toast.makeText(mContext, message, duration);
        return this;
    }

    /**
     * 显示Toast
     */
    public ToastUtil show() {
        // Requires a Short, Long or Indefinite call since the last release; otherwise toast is
        // null and this throws NullPointerException.
        toast.show();
        return this;
    }

    public Toast getToast() {
        return toast;
    }

    /**
     * Only clears the references; a toast already on screen is not cancelled.
     */
    public void release() {
        try {
            if (viewToast != null) {
                viewToast = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


        try {
            if (toast != null) {
                toast = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
