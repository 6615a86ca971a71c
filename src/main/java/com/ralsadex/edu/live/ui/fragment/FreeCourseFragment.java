/*
 * Shows a free-course topic and starts live playback when asked over EventBus. onCreate parses the
 * content JSON into LiveCourseBean items, and onCreateView passes them, with the brief and
 * left-focus id, to a FreeCoursePresence. onEnterlive asks that presence for the focused item and
 * plays it as a lesson. The subscription lasts from onStart to onStop, both of which come after
 * onCreateView, so mCourseInfo is set whenever an event is delivered.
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
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.course.FreeCoursePresence;
import com.ralsadex.edu.live.event.EnterLiveEvent;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.PlayUtlis;
import com.ralsadex.edu.live.util.TLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FreeCourseFragment extends CourseABaseFragment {

    private static final String TAG = "VodCourseFragment";

    private FreeCoursePresence mCourseInfo;

    private List<LiveCourseBean> mCourseList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tcl_live_frag_charge_vod, null);
        findRootViews(v);
        return v;
    }

    private void findRootViews(View v) {
        mCourseInfo = new FreeCoursePresence();
        mCourseInfo.initViews(v);
        mCourseInfo.setContent((BaseActivity) getActivity(), mCourseList, mBrief,mNextFocusId);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TLog.i(TAG, "onCreate" + mContentString + "," + mTopicId + "," + mTopicName);
        if (null != mContentString) {
            // Left null when the arguments carried no content; the presence then gets a null list.
            mCourseList = (List<LiveCourseBean>) JsonParser.getInstance().parseJson(mContentString, new TypeToken<List<LiveCourseBean>>() {
            }.getType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.i(TAG, "onDestroy");
    }

    @Subscribe
    public void onEnterlive(EnterLiveEvent event) {
        TLog.i(TAG,"onEnterlive");
        LiveCourseBean bean = mCourseInfo.getFocusBean();
        if (bean != null) {
            int state = bean.getLesson_live_state();
            // Items whose live state is 4 or 5 are ignored, and any other state goes on to
            // playback.
            if (state != 4 && state != 5) {
                if (bean != null) {
                    // A LessonBean is built from the course fields, with the course name used as
                    // the lesson name, and is passed with the course name and id to the live
                    // player.
                    LessonBean currentBean = new LessonBean();
                    currentBean.setLesson_id(bean.getLesson_id());
                    currentBean.setLesson_name(bean.getCourse_name());
                    currentBean.setLesson_start_time(bean.getLesson_start_time());
                    currentBean.setLesson_end_time(bean.getLesson_end_time());
                    PlayUtlis.playLessonLiving((BaseActivity) getActivity(), currentBean, bean.getCourse_name(), bean.getCourse_id(), true);
                }
            }
        }
    }
}
