/*
 * Opens a full-screen VideoTagerDialog for a URL through one shared instance and records in
 * isShowing whether that dialog is open. It also holds callbacks that outside code registers.
 * showViewTagerDialog stores the new dialog and sets isShowing, and dismissDialog closes the
 * dialog and clears both. The nested interfaces let the app load tags for a play time, with the
 * answer coming back later through RequestListener, and build web parameters on demand.
 */
package com.lorvirel.edu.tvplayer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.WindowManager;

import com.lorvirel.edu.tvplayer.bean.VideoTagerBean;
import com.lorvirel.edu.tvplayer.bean.WebParamsBean;
import com.lorvirel.edu.tvplayer.dialog.VideoTagerDialog;

import java.util.ArrayList;

public class VideoTagerUtils {
    private static VideoTagerUtils _instance;
    private VideoTagerDialog dialog;
    public boolean isShowing;
    private VideoTagerListener listener;
    private GenerateUrlParamsListener paramsListener;

    public static VideoTagerUtils getInstance(){
        if(_instance == null){
            _instance = new VideoTagerUtils();
        }
        return _instance;
    }

    public void showViewTagerDialog(Context context,String url, DialogInterface.OnDismissListener listener){
        VideoTagerDialog.Builder builder = new VideoTagerDialog.Builder(context);
        builder.setUrl(url);
        // Each call builds a new dialog and replaces the stored reference, so dismissDialog acts
        // only on the most recently shown one.
        dialog = builder.create();
        dialog.show();

        // Stretch the dialog over the whole screen
        Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The window attributes are read after show(), when the dialog's window exists. They are
        // then written back with setAttributes so the display-sized width and height take effect.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width= disp.getWidth();
        layoutParams.height= disp.getHeight();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setOnDismissListener(listener);
        // Within this class only dismissDialog resets isShowing. A dialog closed some other way
        // leaves it true unless the given dismiss listener calls dismissDialog.
        this.isShowing = true;
    }

    public void dismissDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        // The flag is cleared and the reference dropped even if the dialog had already closed, so
        // the next show starts from a fresh dialog.
        isShowing = false;
        dialog = null;
    }

    public VideoTagerListener getListener() {
        return listener;
    }

    public void setListener(VideoTagerListener listener) {
        this.listener = listener;
    }

    public interface VideoTagerListener{
        /**
         * The implementer loads tags for the given play time and reports the result later through
         * the supplied RequestListener.
         */
        void requestVideoTager(String videoPlayTime, RequestListener listener);
    }

    public interface RequestListener{
        void onSuccess(ArrayList<VideoTagerBean> datas);
        void onFail();
    }

    public interface GenerateUrlParamsListener{
        WebParamsBean generateUrl();

    }

    public GenerateUrlParamsListener getParamsListener() {
        return paramsListener;
    }

    public void setParamsListener(GenerateUrlParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }
}
