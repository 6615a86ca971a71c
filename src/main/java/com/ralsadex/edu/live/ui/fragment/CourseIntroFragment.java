/*
 * Shows an on-demand topic. onCreate turns the content JSON from the arguments into a list of
 * VodBean and sorts it. onCreateView then hands that list, the brief and the left-focus id to a
 * CoursePresence, which fills the inflated layout. onCreate runs before onCreateView, so the list
 * is ready before the presence receives it.
 */
package com.ralsadex.edu.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.bean.VodBean;
import com.ralsadex.edu.live.course.CoursePresence;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.TLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 点播Fragment
 */
public class CourseIntroFragment extends CourseABaseFragment {

    private static final String TAG = "CourseIntroFragment";

    private CoursePresence mCourseInfo;

    private List<VodBean> mVodbeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tcl_live_frag_course_intro, null);
        findRootViews(v);
        return v;
    }

    private void findRootViews(View v) {
        mCourseInfo = new CoursePresence();
        mCourseInfo.initViews(v);
        // mVodbeanList is null here when the arguments carried no content; the getActivity cast
        // expects the host to be a BaseActivity.
        mCourseInfo.setContent((BaseActivity) getActivity(), mVodbeanList, mBrief, mNextFocusId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TLog.i(TAG, "onCreate" + mContentString + "," + mTopicId + "," + mTopicName);
        // super.onCreate has already copied the arguments into mContentString, so it can be parsed
        // here.
        if (null != mContentString) {
            mVodbeanList = (List<VodBean>) JsonParser.getInstance().parseJson(mContentString, new TypeToken<List<VodBean>>() {
            }.getType());
        }
        if (null != mVodbeanList && mVodbeanList.size() > 0) {
            // Recommended items move ahead of the rest, and Collections.sort is stable, so order
            // within each group is kept: [A, B*, C, D*] becomes [B*, D*, A, C], with * marking
            // recommended items.
            Collections.sort(mVodbeanList, new Comparator<VodBean>() {
                @Override
                public int compare(VodBean lhs, VodBean rhs) {
                    return lhs.isVod_recommand() && !rhs.isVod_recommand() ? -1 :
                            (!lhs.isVod_recommand() && rhs.isVod_recommand() ? 1 : 0);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.i(TAG, "onDestroy");
    }
}
