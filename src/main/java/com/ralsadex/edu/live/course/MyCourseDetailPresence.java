/*
 * Fills the course-detail panel and its vertical lesson list, and decides what a click on a lesson
 * does. initViews binds the views and registers a global-layout listener that keeps moving focus
 * to the fragment's selected lesson or to the first item; it must run before setContent.
 * setContent writes the course text and poster, sorts the lessons with LessonComparator and
 * installs a LessonAdapter. Its click handler uses the user permission and lesson live state to
 * play VOD, play live, open the course intro activity or show a dialog. getFocusBean reads the
 * focused lesson back from its view tag.
 */
package com.ralsadex.edu.live.course;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.adapter.LessonAdapter;
import com.ralsadex.edu.live.base.BaseActivity;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.GeneralResponse;
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.img.ImgLoader;
import com.ralsadex.edu.live.ui.LiveCourseInfoActivity;
import com.ralsadex.edu.live.ui.fragment.MyCourseLessonsFragment;
import com.ralsadex.edu.live.util.JsonParser;
import com.ralsadex.edu.live.util.PlayUtlis;
import com.ralsadex.edu.live.util.TimeUtils;
import com.ralsadex.edu.live.widget.ClassNotBeginDialog;
import com.ralsadex.edu.live.widget.NoPermissionDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 课程详细信息逻辑
 * @class_name MyCourseDetailPresence
 */
public class MyCourseDetailPresence
{
    private ImageView mPoster;
    private TextView mCourseName;
    private TextView mLessons;
    private TextView mTeacher;
    private TextView mClassBeginTime;
    private TextView mClassLastTime;
    private TextView mIntroDescribe;
    private RecyclerView mRecycleView;
    /**
     * Supplies the selected lesson for focus restoring and is also handed to LessonAdapter.
     */
    private MyCourseLessonsFragment mFragment;

    private static final String TAG = "MyCourseDetailPresence";
    /**
     * Runs after each layout pass of the list. Focus goes to the view tagged with the fragment's
     * selected lesson, or else to the lessons_item_layout of the first item. Because it fires on
     * every layout, it sets this focus again whenever the list lays out; with no adapter or no
     * items it does nothing.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
    {

        @Override
        public void onGlobalLayout()
        {
            RecyclerView.Adapter adapter = mRecycleView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0)
            {
                View childAt = null;
                LessonBean bean = mFragment.getSelectLesson();
                if (bean != null)
                {
                    // Item views must carry their LessonBean as tag for this lookup, and
                    // findViewWithTag matches tags by equals.
                    childAt = mRecycleView.findViewWithTag(bean);
                }
                if (childAt != null)
                {
                    childAt.requestFocus();
                }
                else
                {
                    // The layout manager returns null for a position that is not laid out, so the
                    // first attached child is tried next.
                    View source = mRecycleView.getLayoutManager().findViewByPosition(0);
                    if (source != null)
                    {
                        View view = source.findViewById(R.id.lessons_item_layout);
                        if (view != null)
                        {
                            view.requestFocus();
                        }
                    }
                    else
                    {
                        source = mRecycleView.getChildAt(0);
                        if(source != null)
                        {
                            View view = source.findViewById(R.id.lessons_item_layout);
                            if (view != null)
                            {
                                view.requestFocus();
                            }
                        }
                    }
                }
            }

        }
    };
    /**
     * Keeps the layout listener registered only while the list is attached to a window.
     */
    private final View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
            // Removing before adding keeps a single registration when the view is attached again.
            v.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            v.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        }
    };
    /**
     * Binds the views and wires the focus listeners; setContent and getFocusBean later use these
     * fields without null checks.
     */
    public void initViews(View v, MyCourseLessonsFragment fragment)
    {

        mPoster = (ImageView) v.findViewById(R.id.my_course_detail_poster);
        mCourseName = (TextView) v.findViewById(R.id.my_course_detail_title);
        mLessons = (TextView) v.findViewById(R.id.my_course_detail_lessons);
        mTeacher = (TextView) v.findViewById(R.id.my_course_detail_teacher);
        mClassBeginTime = (TextView) v.findViewById(R.id.my_course_detail_start_time);
        mClassLastTime = (TextView) v.findViewById(R.id.my_course_detail_last_time);
        mIntroDescribe = (TextView) v.findViewById(R.id.my_course_detail_describe_content);

        mRecycleView = (RecyclerView) v.findViewById(R.id.my_course_detail_list);
        // The list container is not focusable itself; focus goes to the item views that the layout
        // listener targets.
        mRecycleView.setFocusable(false);

        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), so older devices skip
        // the removal before adding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            mRecycleView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);

        }
        mRecycleView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        // Removing first keeps a single attach listener if initViews runs again on the same list.
        mRecycleView.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
        mRecycleView.addOnAttachStateChangeListener(mOnAttachStateChangeListener);

        // The layout listener reads mFragment on every pass that finds items, so it must be set
        // before the adapter from setContent is laid out.
        mFragment = fragment;
    }

    /**
     * Shows one course and then builds the lesson list. The user permission is captured once as
     * right and is used by every later click on a lesson.
     */
    public void setContent(final BaseActivity context, final LiveCourseBean bean)
    {
        final int right = bean.getUser_permission();
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            // The term text is set before any parsing, so it still shows when a date fails to
            // parse.
            mClassLastTime.setText(bean.getCourse_term_desc());
            // Dates are read as yyyy-MM-dd; a ParseException skips only the begin-time text, which
            // keeps whatever it showed before.
            Date startDate = parser.parse(bean.getCourse_start_date());
            Date endDate = parser.parse(bean.getCourse_end_date());
            // Date.getMonth() is zero-based, hence the +1: the first month parses to 0 and prints
            // as 1. The start and end month and day fill the four placeholders of course_last_time
            // after the class_time label.
            mClassBeginTime.setText(context.getString(R.string.class_time) + "      " + String.format(context.getString(R.string.course_last_time), startDate.getMonth() + 1, startDate.getDate(), endDate.getMonth() + 1, endDate.getDate()));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        mCourseName.setText(bean.getCourse_name());
        mLessons.setText(String.format(context.getString(R.string.sections_count), bean.getCourse_section()));
        mTeacher.setText(context.getString(R.string.course_teacher) + "      " + bean.getCourse_teacher());
        mIntroDescribe.setText(bean.getCourse_detail());
        Resources res = context.getResources();
        ImgLoader.getInstance(context).loadImage(bean.getCourse_cover(), mPoster, res.getDimensionPixelSize(R.dimen.relate_course_image_width), res.getDimensionPixelSize(R.dimen.relate_course_image_height));

        // The layout manager is replaced on every call, even with no lessons; with a null or empty
        // list no new adapter is set and any earlier one stays.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        List<LessonBean> list = bean.getLesson();
        if (list != null && list.size() > 0)
        {
            // 排序
            Comparator<LessonBean> comparator = new LessonComparator();
            // Sorts the bean's own lesson list in place, so the bean sees the new order as well.
            Collections.sort(list, comparator);
            LessonAdapter adapter = new LessonAdapter(context, list, mFragment);
            adapter.setOnItemClickListener(new BaseRecycleViewAdapter.OnItemClickListener<LessonBean>()
            {
                @Override
                public void onItemClick(View view, final LessonBean source)
                {
                    // Permissions 0 and 2 get NoPermissionDialog type 5 for every lesson, whatever
                    // its state.
                    if (right == 0 || right == 2)
                    {
                        NoPermissionDialog dialog = new NoPermissionDialog(context, 5);
                        dialog.show();
                    }
                    else if(right == 3)//你是否有权限听课程中某一串码
                    {
                        // With permission 3, a lesson without audition opens the course intro
                        // activity instead of playing, while lessons with audition follow state
                        // rules like those in the final branch.
                        boolean have_audition = source.isLesson_audition();
                        if(!have_audition)//未得通过，跳转到课程简介，请直接到课程简介页面购买
                        {
                            Bundle bundle = new Bundle();
                            // Wraps the course in a GeneralResponse with code 1000 and passes its
                            // JSON under key_content to LiveCourseInfoActivity.
                            GeneralResponse<LiveCourseBean> responseBean = new GeneralResponse<LiveCourseBean>();
                            responseBean.setCode(1000);
                            responseBean.setData(bean);
                            String advert = JsonParser.getInstance().toJson(responseBean);
                            bundle.putString("key_content", advert);
                            context.openActivity(LiveCourseInfoActivity.class, bundle);
                        }
                        else if(source.getLesson_live_state() == 5)
                        {
                            PlayUtlis.playLessonVod(context, source, bean.getCourse_name(), bean.getCourse_id());
                        }
                        else if(source.getLesson_live_state() == 2)
                        {
                            PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                        }
                        else if(source.getLesson_live_state() == 4)//直播完成,直播完成后的半个小时内可以点播
                        {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try
                            {
                                Date time = dateFormat.parse(source.getLesson_end_time());
                                long date = time.getTime();
                                long current = TimeUtils.getCurrentTime();
                                // Plays only up to 30 minutes after the end time, since 30*60*1000
                                // is 1,800,000 ms. An end 20 minutes ago (1,200,000 ms) plays, and
                                // one 40 minutes ago (2,400,000 ms) does nothing. An end time
                                // still ahead gives a negative difference and also plays.
                                if((current-date)<(30*60*1000))
                                {
                                    PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                                }

                            }
                            catch (ParseException e)
                            {
                                e.printStackTrace();
                            }

                        }
                        else
                        {
                            // States other than 5, 2 and 4, including 3, play once the start time
                            // has passed, or when the start is within 90 minutes per
                            // isWithin90Minutes. Otherwise ClassNotBeginDialog is shown, and an
                            // unparsable start time does nothing.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try
                            {
                                Date time = dateFormat.parse(source.getLesson_start_time());
                                long date = time.getTime();
                                long current = TimeUtils.getCurrentTime();
                                //大于开始时间，可以播放
                                if(date < current)
                                {
                                    PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                                }
                                else//小于开始时间
                                {
                                    if(TimeUtils.isWithin90Minutes(date, current))//小于半个小时
                                    {
                                        PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                                    }
                                    else//大于半个小时
                                    {
                                        ClassNotBeginDialog dialog = new ClassNotBeginDialog(context);
                                        dialog.show();
                                    }
                                }

                            }
                            catch (ParseException e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }
                    else
                    {
                        // Any other permission, such as 1, skips the audition check. State 5 plays
                        // VOD, 2 plays live, and 4 plays live only within 30 minutes after the
                        // end. Other states play once the start has passed or when
                        // isWithin90Minutes accepts it.
                        if(source.getLesson_live_state() == 5)
                        {
                            PlayUtlis.playLessonVod(context, source, bean.getCourse_name(), bean.getCourse_id());
                        }
                        else if(source.getLesson_live_state() == 2)
                        {
                            PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                        }
                        else if(source.getLesson_live_state() == 4)//直播完成,直播完成后的半个小时内可以点播
                        {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try
                            {
                                Date time = dateFormat.parse(source.getLesson_end_time());
                                long date = time.getTime();
                                long current = TimeUtils.getCurrentTime();
                                if((current-date)<(30*60*1000))
                                {
                                    PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                                }

                            }
                            catch (ParseException e)
                            {
                                e.printStackTrace();
                            }

                        }
                        else
                        {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try
                            {
                                Date time = dateFormat.parse(source.getLesson_start_time());
                                long date = time.getTime();
                                long current = TimeUtils.getCurrentTime();
                                //大于开始时间，可以播放
                                if(date < current)
                                {
                                    PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                                }
                                else//小于开始时间
                                {
                                    if(TimeUtils.isWithin90Minutes(date, current))//小于半个小时
                                    {
                                        PlayUtlis.playLessonLiving(context, source, bean.getCourse_name(), bean.getCourse_id(), false);
                                    }
                                    else//大于半个小时
                                    {
                                        // A start time too far ahead only shows
                                        // ClassNotBeginDialog, with no playback.
                                        ClassNotBeginDialog dialog = new ClassNotBeginDialog(context);
                                        dialog.show();
                                    }
                                }

                            }
                            catch (ParseException e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }

                }
            });
            mRecycleView.setAdapter(adapter);
        }
    }

	/**
	 * Returns the lesson whose view holds focus inside the list, read from that view's tag. It
	 * returns null when nothing in the list is focused or the focused view has no tag, and a tag
	 * that is not a LessonBean makes the cast throw ClassCastException.
	 */
	public LessonBean getFocusBean()
	{
		View v = mRecycleView.findFocus();
		if (v != null)
		{
			Object tag = v.getTag();
			if (tag != null)
			{
				return (LessonBean) tag;
			}
		}
		return null;
	}
}
