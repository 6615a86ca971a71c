/*
 * Shows the user's LiveCourseBean list as rows with a cover, name, section count, teacher, term
 * text and class date range. An optional selected bean can be given at construction. When a row's
 * course id matches it, the row is tagged with that selected instance instead of the list's own
 * bean. Clicks on the inner item layout go through the base onClick, which passes the tag to the
 * OnItemClickListener. No focus listener is attached here.
 */
package com.ralsadex.edu.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.LiveCourseBean;
import com.ralsadex.edu.live.img.ImgLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * this class is used for adapter for myCourse list
 */
public class MyCourseAdapter extends BaseRecycleViewAdapter<LiveCourseBean> {
    /**
     * Bean that replaces the list's bean as the tag of the row with the same course id; it stays
     * null with the two-argument constructor, and then every row is tagged with its list bean.
     */
    private LiveCourseBean mSelectBean;

    public MyCourseAdapter(Context context, List<LiveCourseBean> list) {
        super(context, list);
    }

    public MyCourseAdapter(Context context, List<LiveCourseBean> list, LiveCourseBean selectBean) {
        super(context, list);
        this.mSelectBean = selectBean;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LiveCourseBean bean = mDataList.get(position);
        // Start and end dates are expected as "yyyy-MM-dd", and a new formatter is made on each
        // bind.
        SimpleDateFormat format  = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The term text is set before any parsing, so it still shows when a date fails to
            // parse.
            viewHolder.times.setText(bean.getCourse_term_desc());
            Date start = format.parse(bean.getCourse_start_date());
            Date end = format.parse(bean.getCourse_end_date());
           // getMonth is zero-based, hence the +1, so a March start gives 3; getDate is the day of
           // the month. The format string receives start month, start day, end month and end day,
           // in that order.
           viewHolder.lastDays.setText(mContext.getString(R.string.class_time)+"\n" +
                   String.format(mContext.getString(R.string.course_last_time_my_course),start.getMonth()+1, start.getDate(),end.getMonth()+1,end.getDate()) );
        } catch (ParseException e) {
            e.printStackTrace();
            // If either date fails to parse, the date line is left empty instead of keeping text
            // from a previously bound item.
            viewHolder.lastDays.setText("");
        }
        viewHolder.courseName.setText(bean.getCourse_name());
        // The course's section count is filled into the sections_count string resource.
        viewHolder.lessons.setText(String.format(mContext.getString(R.string.sections_count),bean.getCourse_section()));
        // The teacher label and the teacher name are joined by a fixed run of spaces.
        viewHolder.teacher.setText(mContext.getString(R.string.course_teacher) +"      "+bean.getCourse_teacher());

        ImgLoader.getInstance(mContext).loadImage(bean.getCourse_cover(), viewHolder.post,mResources.getDimensionPixelSize(R.dimen.my_course_list_item_poster_width),
                mResources.getDimensionPixelSize(R.dimen.my_course_list_item_poster_height));
        View view = viewHolder.itemView.findViewById(R.id.list_item_my_course_layout);
        view.setTag(bean);
        // The match is by course id, so a different object carrying the same id still counts as
        // selected. Either branch overwrites the tag set just above.
        if(mSelectBean != null&&mSelectBean.getCourse_id() == bean.getCourse_id()){
            view.setTag(mSelectBean);
        }else {
            view.setTag(bean);
        }
    }


    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.tcl_live_list_my_course_item, null);
        ViewHolder holder = new ViewHolder(rootView);
        // Only the inner item layout gets focus and the click listener; the root view does not.
        View view = rootView.findViewById(R.id.list_item_my_course_layout);
        view.setFocusable(true);
        view.setClickable(true);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Passes the click to the base handler unchanged.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lessons;
        public TextView courseName;
        public ImageView post;
        public TextView lastDays;
        public TextView teacher;
        public TextView times;
        public ViewHolder(View itemView) {
            super(itemView);
            post = (ImageView) itemView.findViewById(R.id.list_item_my_course_poster);
            lessons = (TextView) itemView.findViewById(R.id.list_item_my_course_lessons);
            courseName = (TextView) itemView.findViewById(R.id.list_item_my_course_title);
            teacher = (TextView) itemView.findViewById(R.id.list_item_my_course_teacher);
            lastDays = (TextView) itemView.findViewById(R.id.list_item_my_course_last_days);
            times = (TextView) itemView.findViewById(R.id.list_item_my_course_start_time);

        }
    }
}
