/*
 * Parses a JSON course list in onCreate from mContentString, inherited from CourseABaseFragment,
 * and hands it with the inherited mBrief and mNextFocusId to a ChargeVodPresence that binds the
 * inflated layout. The order relies on onCreate running before onCreateView, so mCourseList is
 * ready when findRootViews passes it on. When mContentString is null the presenter receives a null
 * list.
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
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.course.ChargeVodPresence;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.TLog;

import java.util.List;

public class VodCourseFragment extends CourseABaseFragment {
    private static final String TAG = "VodCourseFragment";

    private ChargeVodPresence mCourseInfo;
    private List<LiveCourseBean> mCourseList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tcl_live_frag_charge_vod, null);
        findRootViews(view);
        return view;
    }

    private void findRootViews(View view) {
        // A new presenter is built on each view creation, so it always binds to the current view.
        mCourseInfo = new ChargeVodPresence();
        mCourseInfo.initViews(view);
        // The cast requires the host activity to be a BaseActivity.
        mCourseInfo.setContent((BaseActivity)getActivity(), mCourseList, mBrief, mNextFocusId);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TLog.i(TAG, "onCreate" + mContentString + "," + mTopicId + "," + mTopicName);
        // Parsing happens once per fragment creation, not per view creation, so a recreated view
        // reuses the same list.
        if (mContentString != null) {
            mCourseList = JsonParser.getInstance().parseJson(mContentString,
                    new TypeToken<List<LiveCourseBean>>() {
                    }.getType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.i(TAG, "onDestroy");
    }

}
