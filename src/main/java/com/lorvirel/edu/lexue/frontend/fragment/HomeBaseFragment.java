/*
 * Base class for the home screen's pages. On attach it records the hosting activity, keeps it as
 * the page callback when it implements HomeActionCallback, and reads the page number and class
 * info from the arguments. It loads data each time the page becomes visible, and on destroy it
 * cancels the HTTP requests tagged with its hashCode. It also manages a loading and error overlay
 * that it finds lazily in the subclass layout. Helpers open an installed app or offer to download
 * it, reskin the direct children of a view, and clear a list's selection through reflection.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.bean.ClassInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.receiver.AppInstalledReceiver;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.utils.HttpHelp;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Method;

/**首页各个界面的Base*/
public abstract class HomeBaseFragment extends Fragment {
    /**界面回调接口*/
    public interface HomeActionCallback{
        /**语音导航*/
        public abstract boolean byVoiceNavigation(String targetTitle);
        /**是否焦点处在导航处*/
        public abstract boolean isFocusInNav();
        /**是否处在当前界面*/
        public abstract boolean isCurrentPage(int position);
        /**刷新闪饭*/
        public abstract void onRefreshShellCount();
        /**透传消息*/
        public abstract void onTransferMsg(int what,Bundle extras);
    }
    /**
     * Each HomeBaseFragment instance holds its own animation, set when that instance runs
     * initLoadingLayout.
     */
    protected static final int MESSAGE_WHAT_101 = 101;
    protected static final int FRIST_LODING_TIME = 50;
    protected static final int MESSAGE_WHAT_100 = 100;
    protected AnimationDrawable mLoadingAinm;
    protected HomeActionCallback mClassListener = null;
    protected Activity mContext = null;
    /** Fragment页面标记（用作回调标识）**/
    protected int mPageNum = -1;
    protected ClassInfo mClassInfo = null;
    protected boolean isInTouchMode = false;
    public abstract void onSkinChanged();
    public abstract void onLoadData();
    public abstract void onInitFocused();
    public boolean isTopFocus = false;
    protected ViewGroup mLoading , mLoadingLayout;
    protected ImageView mloadingIv , mLoadWrong;
    protected TextView mLoadingText;
    @Override
    public void onAttach(Activity activity) {
        // Stored before super.onAttach so that subclasses can use mContext and the callback from
        // their own lifecycle methods.
        this.mContext = activity;
        if(activity instanceof HomeActionCallback){
            mClassListener = (HomeActionCallback)activity;
        }
        // Both keys are optional. mPageNum stays -1 without one, and mClassInfo stays null without
        // the other; only the missing class info is logged.
        if(getArguments() != null && getArguments().containsKey("pageNum")){
            this.mPageNum = getArguments().getInt("pageNum");
        }
        if(getArguments() != null && getArguments().containsKey("classInfo") ){
            this.mClassInfo = getArguments().getParcelable("classInfo");
        }else{
            LogUtils.i("pageNum=="+mPageNum+"mClassInfo is null !!!!");
        }
        super.onAttach(activity);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before the view exists, so onLoadData implementations must cope with views
        // that are not yet created.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            onLoadData();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses pass this same hashCode as the key to HttpHelp.sendPost, so their pending
        // requests are cancelled along with the fragment.
        HttpHelp.cancel(hashCode());
    }
    public boolean isInTouchModeByClickView(){
        return isInTouchMode;
    }
    /**界面是否可见*/
    public boolean isVisibled(){
        // Returns false when the activity does not implement HomeActionCallback; otherwise the
        // host decides from mPageNum.
        return mClassListener != null ? mClassListener.isCurrentPage(mPageNum) : false;
    }

    /**清楚AbsListView上选择的位置*/
    protected void clearAbsListViewSelectionInt(AbsListView absListView){
        // Invokes every declared AbsListView method named setSelectionInt with -1 to drop the
        // selected position. If none is declared, the loop does nothing, and any reflection error
        // is printed and ignored.
        try {
            Class<?> c = Class.forName("android.widget.AbsListView");
            Method[] methods = c.getDeclaredMethods();
            for (Method method : methods) {
                if("setSelectionInt".equals(method.getName())){
                method.setAccessible(true);
                method.invoke(absListView, -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**显示加载界面*/
    protected void showLoadingLayout(){
        // Does nothing until the view exists and the overlay has been found, because mLoadingAinm
        // stays null until then.
        initLoadingLayout();
            if(mLoadingAinm != null){
                if(mLoadWrong.getVisibility() == View.VISIBLE){
                    mLoadWrong.setVisibility(View.INVISIBLE);
                }
                if(!mLoadingAinm.isRunning()){
                    mLoadingAinm.start();
                }
                if(mLoading.getVisibility() == View.INVISIBLE){
                    mLoading.setVisibility(View.VISIBLE);
                }
            }
     }
	private void initLoadingLayout() {
		// Lookups run only once per instance, after getView() returns a view. The layout must
		// contain all five ids, and loading_anim_iv's background must be an AnimationDrawable for
		// the cast to succeed.
		if(mLoadingLayout == null){
            if(getView() != null){
                mLoadingLayout = (ViewGroup) getView().findViewById(R.id.loading_layout);
                mloadingIv = (ImageView)getView().findViewById(R.id.loading_anim_iv);
                mLoadingText = (TextView)getView().findViewById(R.id.loading_text);
                mLoading = (ViewGroup)getView().findViewById(R.id.loading);
                mLoadWrong = (ImageView)getView().findViewById(R.id.load_wrong);
                mLoadWrong.setVisibility(View.INVISIBLE);
                mLoadingAinm = (AnimationDrawable)mloadingIv.getBackground();
            }
        }
	}
     /**隐藏加载界面*/
    protected void hideLoadingLayout(){
        // Before initLoadingLayout has succeeded this is a no-op. It hides the spinner container
        // first and then stops the animation.
        if(mLoadingAinm != null){
            if(mLoading.getVisibility() == View.VISIBLE){
                mLoading.setVisibility(View.INVISIBLE);
            }
            if(mLoadingAinm.isRunning()){
                mLoadingAinm.stop();
            }
        }
    }
    /**加载错误*/
    protected void showLoadWrong(){
        initLoadingLayout();
            if(mLoadingAinm != null){
                // Stops and hides the spinner first, so that the error image is never shown
                // together with the running animation.
                hideLoadingLayout();
                if(mLoadWrong.getVisibility() == View.INVISIBLE){
                    mLoadWrong.setVisibility(View.VISIBLE);
                }
            }
     }
    protected void startApp(PackageInfo product){
        startApp(product,null);
    }
      /**
       * product must not be null, while the callback may be null, as the one-argument overload
       * passes. An installed package is opened by name with -1; otherwise the download dialog is
       * shown with the callback.
       */
      protected void startApp(PackageInfo product,AppInstalledReceiver.AppInstalledResultCallback installedResultCallback){
          AppInfo app = product.app;
          if(app != null){
            boolean isInstalled = GlobalMethod.isInstalledApp(mContext, app.apkpkgname);
            LogUtils.i("startApp isInstalled = "+isInstalled);
            if (isInstalled) {
              GlobalMethod.openApplicationByPName(mContext, app.apkpkgname,-1);
            } else {
              DialogUtil.showDownloadDialog(getActivity(), app,installedResultCallback);
            }
        }else{
            LogUtils.i("startApp()...app is null");
        }
    }
      
    /** 设置子节点 换肤*/
    protected void setChildKin(ViewGroup view) {
        // Reskins only the direct children, not deeper descendants; a null group is skipped.
        if(view != null){
            LogUtils.i("Views="+view.getChildCount());
            for (int i = 0; i < view.getChildCount(); i++) {
                SkinManager.setViewBackgroundWithCurrentSkin(getActivity(),view.getChildAt(i) ,  false);
            }
        }
    }
}
