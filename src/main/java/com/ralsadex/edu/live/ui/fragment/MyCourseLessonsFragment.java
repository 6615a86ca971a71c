package com.ralsadex.edu.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseFragment;
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.course.MyCourseDetailPresence;
import com.ralsadex.edu.live.event.EnterLiveEvent;
import com.ralsadex.edu.live.ui.MyCourseActivity;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.PlayUtlis;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的课程-课程详情：课程信息和课次列表 (MyCourseActivity's detail page).
 */
public class MyCourseLessonsFragment extends BaseFragment {

    private MyCourseDetailPresence mCourseDetail;
    private LiveCourseBean mCourse;
    /** The lesson last clicked, focused again after each layout pass. */
    private LessonBean mSelectLesson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tcl_live_frag_my_course_detail, null);
        mCourseDetail = new MyCourseDetailPresence();
        mCourseDetail.initViews(v, this);
        String content = getArguments() == null ? null : getArguments().getString(MyCourseActivity.KEY_CONTENT);
        if (content != null) {
            mCourse = JsonParser.getInstance().parseJson(content, LiveCourseBean.class);
            mCourseDetail.setContent((BaseActivity) getActivity(), mCourse);
        }
        return v;
    }

    public LessonBean getSelectLesson() {
        return mSelectLesson;
    }

    public void setSelectLesson(LessonBean lesson) {
        mSelectLesson = lesson;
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

    /**
     * The key code of MyCourseActivity enters the focused lesson's live room in debug mode.
     */
    @Subscribe
    public void onEnterlive(EnterLiveEvent event) {
        LessonBean lesson = mCourseDetail == null ? null : mCourseDetail.getFocusBean();
        if (lesson != null && mCourse != null) {
            PlayUtlis.playLessonLiving((BaseActivity) getActivity(), lesson, mCourse.getCourse_name(), mCourse.getCourse_id(), true);
        }
    }
}
