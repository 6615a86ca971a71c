/*
 * Shows messages as toasts by handing the text to GlobalMethod.showToast with the context held by
 * ContextWrapper.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;

public class ShowToastUtil {

    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;

    public static void showToast(Context context, String msg, int duration) {
        GlobalMethod.showToast(ContextWrapper.getContext(), msg);
    }

    public static void showToast(String msg) {
        GlobalMethod.showToast(ContextWrapper.getContext(), msg);
    }

}
