/*
 * Loads a class's template and then pages through its product packages for a template view.
 * onCreated reads the class key and selection hints, and loadTemplateInfo then either replays a
 * cached template or requests it. On success it starts the first package page, which is requested
 * only when the template's isExtend flag is set. loadMorePackages and hasMorePackage share the
 * paging state in mPageNo, mCurrCount and mTotalCount. Focus is set from the template callback
 * when there is no extended package list, and otherwise from the first package page, where a
 * matching pid can change the position.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.HomeTemplateView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.PackageListModel;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;

public class HomeTemplatePresenter extends BasePresenter<HomeTemplateView>{
    private String mClassKeyId;

    /**
     * Cached template; when present and the view exists, loadTemplateInfo redraws from it instead
     * of requesting again.
     */
    private TemplateModel mTemplateModel;
    /**
     * Last requested page; 0 means none yet, so the first request asks for page 1.
     */
    private int mPageNo = 0;
    private int mPageSize = 39;

    private int mSelectedPosition;
    private String mSelectedPid;

    /**
     * Package total reported by the server; -1 until the first page arrives, so hasMorePackage
     * reports true before then.
     */
    private int mTotalCount = -1;
    private int mCurrCount = 0;
    private Context mContext;

    public HomeTemplatePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void detach() {
        super.detach();
        mContext = null;
    }

    public void onCreated(Bundle extras){
        getExtraValues(extras);

        loadTemplateInfo();
    }

    private void getExtraValues(Bundle extras) {
        if(extras!=null){

            // The key is only taken from the first Bundle that supplies one; later calls keep it.
            if(TextUtils.isEmpty(mClassKeyId)){
                mClassKeyId = extras.getString("classKeyId");
            }

            // Falls back to "-1" when absent; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            mSelectedPosition = Integer.valueOf(extras.getString("selectedTemplateItemPosition", "-1"));
            mSelectedPid = extras.getString("pid");
        }
    }

    private void loadTemplateInfo() {
        if(!TextUtils.isEmpty(mClassKeyId)){
            // The cache is used only while the view exists; otherwise a fresh request is made and
            // its result replaces the cache.
            if(mTemplateModel!=null && existsView()){
                mView.hideLoading();
                mView.upadteTemplateDatas(mTemplateModel);
            }else{

                HttpApi.queryTemplateInfoByClass(hashCode(),mClassKeyId, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<TemplateModel>() {
                    @Override
                    public void onStart() {
                        if(existsView()){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccessed(TemplateModel data) {
                        mTemplateModel = data;
                        if(existsView()){
                            mView.upadteTemplateDatas(data);
                            // When the template is null or not extended, this returns without a
                            // request, so loading is hidden and focus set just below. Otherwise
                            // the package callback does both.
                            loadMorePackages();
                            //如果分类下没有更多产品包直接返回首次加载出的产品包
                            if(data==null || !data.isExtend){
                                mView.hideLoading();
                                mView.initFocus(mSelectedPosition);
                            }
                        }
                    }

                    @Override
                    public boolean onFailured(Exception e, String errorMsg) {
                        if(existsView()){
                            mView.hideLoading();
                            mView.loadDataFailured();
                        }
                        return true;
                    }
                });
            }
        }
    }

    public boolean isExtend(){
        return (mTemplateModel!=null && mTemplateModel.isExtend);
    }

    public boolean hasMorePackage(){
        // Example with page size 39 and a total of 80: after pages 1 and 2 mCurrCount is 78, so
        // this is true; after page 3 adds 2 it is 80, so false.
        return mTemplateModel!=null && mTemplateModel.isExtend && mTotalCount!=mCurrCount;
    }


    public void loadMorePackages(){
        //如果分类下有更多产品包，请求服务器数据
        if(mTemplateModel!=null&& mTemplateModel.isExtend){
            // Advanced before the request so the callback can recognise page 1; onFailured undoes
            // it, so a retry asks for the same page again.
            mPageNo++;

            /****  判断是否是TCL内置机型  */
            String installServer = "OTT";
            if(GlobalMethod.isInstalledApp(mContext, "com.ralsadex.packageinstaller.service")){
                installServer = "TCL";
            }

            HttpApi.queryPackageListByClass(hashCode(), mClassKeyId, EduApp.getInstance().getHuanId(), mPageNo, mPageSize, installServer, new HttpHandler.HttpCallBack<PackageListModel>() {
                @Override
                public void onSuccessed(PackageListModel data) {
                    if(existsView()){
                        mView.hideLoading();
                        if(null!=data){
                            mTotalCount = data.dataCount;
                            //如果第一页就获取不到任何数据，请求就是失败的。
                            if((null!=data.productPackageInfoList && !data.productPackageInfoList.isEmpty()) || mPageNo!=1){
                                if(data.productPackageInfoList!=null){
                                    mCurrCount += data.productPackageInfoList.size();
                                    mView.loadMorePackage(data.productPackageInfoList);
                                    // Focus is set only for the first page, where a package with a
                                    // matching pid replaces the Bundle position with its index in
                                    // that page.
                                    if(mPageNo==1){
                                        if(!TextUtils.isEmpty(mSelectedPid)){
                                            for(int i=0; i<data.productPackageInfoList.size(); i++){
                                                PackageModel pkg = data.productPackageInfoList.get(i);
                                                if(TextUtils.equals(pkg.pid, mSelectedPid)){
                                                    mSelectedPosition = i;
                                                    break;
                                                }
                                            }
                                        }
                                        mView.initFocus(mSelectedPosition);
                                    }
                                }
                            }else{
                                // Calling onFailured directly also decrements mPageNo, just as a
                                // request failure does.
                                onFailured(null, null);
                            }
                        }else{
                            onFailured(null, null);
                        }
                    }
                }

                @Override
                public boolean onFailured(Exception e, String errorMsg) {
                    // Decremented even when the view is gone, keeping mPageNo at the last page
                    // that loaded.
                    mPageNo--;
                    if(existsView()){
                        mView.hideLoading();
                        mView.loadDataFailured();
                    }
                    return true;
                }
            });
        }
    }
}
