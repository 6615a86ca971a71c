/*
 * Lists the lessons of a course with their time range, a live-state icon and label, and a
 * countdown for lessons still far from starting. bindHolder reads each LessonBean's state code and
 * its start and end times. Timers started there change the state in the list and call
 * notifyDataSetChanged, so the row is bound again with its new state. The selected lesson is
 * shared with MyCourseLessonsFragment: focusing a row stores its lesson there, and binding a row
 * that matches the stored lesson tags it with the fragment's object. Times are parsed as text in
 * yyyy-MM-dd HH:mm:ss form.
 */
package com.ralsadex.edu.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.ui.fragment.MyCourseLessonsFragment;
import com.ralsadex.edu.live.util.TLog;
import com.ralsadex.edu.live.util.TimeUtils;
import com.ralsadex.edu.live.widget.CountDownView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LessonAdapter extends BaseRecycleViewAdapter<LessonBean> {

    /**
     * Holds the selected lesson; focus changes write it and bindHolder reads it.
     */
    private MyCourseLessonsFragment mFragment;

    private LessonBean mFocusPos;

    public LessonAdapter(Context context, List<LessonBean> list, MyCourseLessonsFragment fragment) {
        super(context, list);
        this.mFragment = fragment;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        LessonBean lessonBean = mDataList.get(position);
        viewHolder.title.setText(lessonBean.getLesson_name());
        viewHolder.time.setText(getCourseLastTime(lessonBean.getLesson_start_time(), lessonBean.getLesson_end_time()));
        int lesson_live_state = lessonBean.getLesson_live_state();
        // The icon is set from the current state before any timer runs; the state 2 and 3 branch
        // below can replace it with the ended look.
        setLiveState(lesson_live_state, viewHolder.play, viewHolder.status);
        // Copied to a final local so the listeners below can look up the row's lesson in the list
        // when they fire.
        final int pos = position;
        // A new parser is made on each bind and reads times in the device's default time zone;
        // both the start and the end time go through it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(lessonBean.getLesson_start_time());
            // State 1 shows "coming soon". A countdown runs only when TimeUtils.isWithin90Minutes is
            // false for the start time.
            if (lessonBean.getLesson_live_state() == 1 && !TimeUtils.isWithin90Minutes(date.getTime(),TimeUtils.getCurrentTime())) {
                viewHolder.countdownLayout.setVisibility(View.VISIBLE);
                viewHolder.countDownView.setTartgetDate(date);
                // 5400000 ms is 90 × 60 × 1000, the same 90 minutes used by the isWithin90Minutes
                // check.
                viewHolder.countDownView.setDiffTime(5400000L);
                // When the countdown finishes, the lesson moves to state 2 and the whole list
                // rebinds, so this row then takes the state 2 and 3 branch and starts the end-time
                // timer.
                viewHolder.countDownView.setOnCountDownCompleteListener(new CountDownView.OnCountDownCompleteListener() {
                    @Override
                    public void onComplete() {
                        LessonBean complete_bean = mDataList.get(pos);
                        TLog.i("LessonAdapter", "oncomplete");
                        complete_bean.setLesson_live_state(2);
                        notifyDataSetChanged();
                    }
                });
                viewHolder.countDownView.startCount();
            } else if(lessonBean.getLesson_live_state() == 2 || lessonBean.getLesson_live_state() == 3){
                Date endDate = format.parse(lessonBean.getLesson_end_time());
                viewHolder.countdownLayout.setVisibility(View.GONE);
                if(TimeUtils.getCurrentTime() < endDate.getTime()){
                    viewHolder.countDownView.setTartgetDate(endDate);
                    viewHolder.countDownView.setDiffTime(0L);
                    viewHolder.countDownView.setOnCountDownCompleteListener(new CountDownView.OnCountDownCompleteListener() {
                        @Override
                        public void onComplete() {
                            LessonBean complete_bean = mDataList.get(pos);
                            complete_bean.setLesson_live_state(4);
                            notifyDataSetChanged();
                        }
                    });
                    viewHolder.countDownView.startCount();
                }else{
                    // Already past the end: the state is changed in place and the icon is redrawn
                    // at once, without a rebind.
                    lessonBean.setLesson_live_state(4);
                    setLiveState(lessonBean.getLesson_live_state(), viewHolder.play, viewHolder.status);
                }
            }
            else {
                viewHolder.countdownLayout.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            // A start or end time that fails to parse hides the countdown and keeps the icon set
            // from the state above.
            viewHolder.countdownLayout.setVisibility(View.GONE);
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A null time string also ends up here and is handled the same way.
            viewHolder.countdownLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }
        View childView = viewHolder.itemView.findViewById(R.id.lessons_item_layout);
        childView.setOnClickListener(this);

        // Rows are matched to the fragment's selection by section text and lesson id. A match tags
        // the row with the fragment's own object, so a click passes on the selected instance
        // rather than the list entry.
        LessonBean mPosBean = mFragment.getSelectLesson();
        if (mPosBean != null && lessonBean.getLesson_section().equals(mPosBean.getLesson_section())
                && lessonBean.getLesson_id() == mPosBean.getLesson_id()) {
            childView.setTag(mPosBean);
        } else {
            childView.setTag(mDataList.get(position));
        }
        // Set on each bind rather than in createHolder because it needs this holder's text views
        // and the row position; gaining focus also makes this row's lesson the fragment's
        // selection.
        childView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.chapter.setTextColor(mContext.getResources().getColor(R.color.tcl_live_white));
                    viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.tcl_live_white));
                    viewHolder.time.setTextColor(mContext.getResources().getColor(R.color.tcl_live_white));
                    mFragment.setSelectLesson(mDataList.get(pos));
                } else {
                    viewHolder.chapter.setTextColor(mContext.getResources().getColor(R.color.tcl_live_course_tab));
                    viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.tcl_live_course_tab));
                    viewHolder.time.setTextColor(mContext.getResources().getColor(R.color.tcl_live_course_tab));
                }
            }
        });
    }

    private String getCourseLastTime(String start_time, String end_time) {
        // Returns null when either time is missing. Otherwise it fills the lesson_last_time
        // template with the month (getMonth counts from zero, hence the plus one), the day of
        // month, and characters 11 to 15 of each string, which in the yyyy-MM-dd HH:mm:ss form are
        // HH:mm.
        if (TextUtils.isEmpty(end_time) || TextUtils.isEmpty(start_time)) {
            return null;
        }
        String formatString = mContext.getString(R.string.lesson_last_time);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date start_date = format.parse(start_time);
            // Only the start time is parsed; the end time is cut as text. A parse error or a
            // string shorter than 16 characters is swallowed here.
            return String.format(formatString, (start_date.getMonth() + 1), start_date.getDate(), start_time.substring(11, 16), end_time.substring(11, 16));
        } catch (Exception e) {
        }
        // Fall back to the unformatted template
        return formatString;
    }

    /**
     * 根据直播状态显示不同的播放标志
     *
     * @param live     直播状态
     * @param img_play
     */
    private void setLiveState(int live, ImageView img_play, TextView txtStatus) {
        // Maps state codes 0 to 5 to an icon and a label. States 0 and 4 share one icon with
        // different text, and 2 and 3 share the play icon. Any other code leaves both views as a
        // reused holder last had them.
        if (live == 5) {
            img_play.setImageResource(R.drawable.tcl_live_icon_replay);
            txtStatus.setText(R.string.course_replay);
        } else if (live == 0) {
            img_play.setImageResource(R.drawable.tcl_live_icon_to_up);
            txtStatus.setText(R.string.course_to_live);
        } else if (live == 2) {
            img_play.setImageResource(R.drawable.tcl_live_play);
            txtStatus.setText(R.string.course_enter_living);
        } else if (live == 3) {
            img_play.setImageResource(R.drawable.tcl_live_play);
            txtStatus.setText(R.string.course_living);
        } else if (live == 4) {
            img_play.setImageResource(R.drawable.tcl_live_icon_to_up);
            txtStatus.setText(R.string.course_living_end);
        } else if (live == 1) {
            img_play.setImageResource(R.drawable.tcl_live_icon_to_play);
            txtStatus.setText(R.string.coming_soon);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Listeners for this row are attached in bindHolder; here the row layout is only made
        // focusable and clickable.
        View parentView = mInflater.inflate(R.layout.tcl_live_list_lessons_item, null);
        ViewHolder viewHolder = new ViewHolder(parentView);
        View childView = parentView.findViewById(R.id.lessons_item_layout);
        childView.setFocusable(true);
        childView.setClickable(true);
        return viewHolder;
    }


    public LessonBean getFocusPos() {
        return mFocusPos;
    }

    public void setFocusPos(LessonBean focusPos) {
        this.mFocusPos = focusPos;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 课程章节
         */
        public TextView chapter;

        /**
         * 课程名称
         */
        public TextView title;

        /**
         * 课程时间
         */
        public TextView time;

        /**
         * 所谓播放
         */
        public TextView living;

        /**
         * 课程状态
         */
        public TextView status;

        /**
         * 课程播放标记
         */
        public ImageView play;

        /**
         * 课程倒计时布局
         */
        public LinearLayout countdownLayout;

        /**
         * 课程倒计时
         */
        public CountDownView countDownView;

        public ViewHolder(View itemView) {
            super(itemView);
            chapter = (TextView) itemView.findViewById(R.id.lessons_item_my_course_index);
            title = (TextView) itemView.findViewById(R.id.lessons_item_my_course_title);
            time = (TextView) itemView.findViewById(R.id.lessons_item_my_course_time);
            living = (TextView) itemView.findViewById(R.id.lessons_item_my_course_living);
            status = (TextView) itemView.findViewById(R.id.lessons_item_my_course_btn);
            play = (ImageView) itemView.findViewById(R.id.lessons_item_my_course_play);
            // The countdown layout is shown only for state 1 lessons that are outside the
            // 90-minute window; the countdown view inside it also runs while hidden for live
            // lessons.
            countdownLayout = (LinearLayout) itemView.findViewById(R.id.lessons_item_count_down_layout);
            countDownView = (CountDownView) itemView.findViewById(R.id.lessons_item_count_down_view);
        }
    }


}
