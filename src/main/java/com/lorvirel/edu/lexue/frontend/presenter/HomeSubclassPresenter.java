/*
 * Loads the second-level classes under one class for a subclass list view and chooses which entry
 * gets focus. onCreated reads the class id and selection hints from a Bundle. loadSubclass
 * requests up to 1000 entries, guarded by mIsLoadingDatas and mHasDatas so it does nothing while a
 * request is marked running or after a non-empty list arrived. On success the view gets the list,
 * and focus goes to the entry whose keyId equals the requested second class key; otherwise
 * mSelectedSubclassPosition is passed with hasFocus false.
 */
package com.lorvirel.edu.lexue.frontend.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.fragment.HomeSubclassView;
import com.lorvirel.edu.lexue.frontend.http.server.HttpApi;
import com.lorvirel.edu.lexue.frontend.http.server.HttpHandler;
import com.lorvirel.edu.lexue.frontend.models.ClassModel;

import java.util.List;

public class HomeSubclassPresenter extends BasePresenter<HomeSubclassView> {
    public String mClassId;

    public int mSelectedSubclassPosition = 0;
    public String mSelectedSecondClassKeyId;
    public int mSelectedTemplateItemPosition;
    public String mSelectedPid;

    /**
     * Set only when a non-empty list reaches a live view; an empty list, a missing view or a
     * failure leaves it false, so loadSubclass can run again.
     */
    public boolean mHasDatas = false;
    public boolean mIsLoadingDatas = false;

    public void onCreated(Bundle extras){
        getExtraValues(extras);
    }



    private void getExtraValues(Bundle extras) {
        if(extras != null) {
            mClassId = extras.getString("classId");
            mSelectedSecondClassKeyId = extras.getString("secondClassKeyId");
            // Falls back to "-1" when the extra is absent; a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            mSelectedTemplateItemPosition = Integer.valueOf(extras.getString("selectedTemplateItemPosition", "-1"));
            mSelectedPid = extras.getString("pid");
        }
    }

    public void loadSubclass(){
        if(!mIsLoadingDatas && !mHasDatas && !TextUtils.isEmpty(mClassId)){
            HttpApi.queryClassList(hashCode(), mClassId, 1, 1000, EduApp.getInstance().getHuanId(), new HttpHandler.HttpCallBack<List<ClassModel>>() {
                @Override
                public void onStart() {
                    // The guard flag is raised at request start and lowered in both outcomes, even
                    // when the view is gone.
                    mIsLoadingDatas = true;
                    if(existsView()){
                        mView.showLoading();
                    }
                }

                @Override
                public void onSuccessed(List<ClassModel> data) {
                    if(existsView()){
                        mView.hideLoading();
                        mView.showSubclassList(data);
                        if(data!=null && !data.isEmpty()){
                            mHasDatas = true;
                            boolean hasFocus = false;
                            // With no key given, or no match, hasFocus stays false and the
                            // position keeps its current value.
                            if(!TextUtils.isEmpty(mSelectedSecondClassKeyId)){
                                for(int i=0; i<data.size(); i++){
                                    ClassModel classModel = data.get(i);
                                    if(TextUtils.equals(classModel.keyId, mSelectedSecondClassKeyId)){
                                        mSelectedSubclassPosition = i;
                                        hasFocus = true;
                                        break;
                                    }
                                }
                            }
                            // Example: keyIds [k1, k2, k3] with mSelectedSecondClassKeyId "k3"
                            // gives initFocus(2, true).
                            mView.initFocus(mSelectedSubclassPosition, hasFocus);
                        }
                    }
                    mIsLoadingDatas = false;
                }

                @Override
                public boolean onFailured(Exception e, String errorMsg) {
                    if(existsView()){
                        mView.hideLoading();
                        mView.loadSubclassFailured();
                    }
                    mIsLoadingDatas = false;
                    return true;
                }
            });
        }
    }
}
