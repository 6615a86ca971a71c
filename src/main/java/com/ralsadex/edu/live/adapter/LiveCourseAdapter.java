/*
 * Shows courses as poster cards with a name, using the course poster and falling back to the cover
 * when the poster is empty. createHolder makes each card's inner layout clickable and focusable
 * and sends its clicks to the adapter. bindHolder fills the card, tags that layout with its
 * CourseBean and lets the first card move focus left to a view outside the list. Unlike
 * ChargeVodAdapter and FreeCourseAdapter, it attaches no focus-change listener to the card.
 */
package com.ralsadex.edu.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.CourseBean;
import com.ralsadex.edu.live.img.ImgLoader;

import java.util.List;

public class LiveCourseAdapter extends BaseRecycleViewAdapter<CourseBean> {

    /**
     * Fetched once for each adapter.
     */
    private ImgLoader mImgLoader;

    /**
     * Focus target to the left of the first card; the two-argument constructor leaves it at zero,
     * and that value is still applied.
     */
    private int leftFocusId;

    public LiveCourseAdapter(Context context, List<CourseBean> list) {
        super(context, list);
        mImgLoader = ImgLoader.getInstance(context);
    }

    public LiveCourseAdapter(Context context, List<CourseBean> list,  int leftFocusId) {
        super(context, list);
        mImgLoader = ImgLoader.getInstance(context);
        this.leftFocusId = leftFocusId;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(mDataList.get(position).getCourse_name());
        // An empty or null poster URL falls back to the cover, and both are loaded at the same
        // poster size.
        if (!TextUtils.isEmpty(mDataList.get(position).getCourse_poster())) {
            mImgLoader.loadImage(mDataList.get(position).getCourse_poster(), viewHolder.poster, mResources.getDimensionPixelSize(R.dimen.frag_post_width),
                    mResources.getDimensionPixelSize(R.dimen.frag_post_height));
        } else {
            mImgLoader.loadImage(mDataList.get(position).getCourse_cover(), viewHolder.poster, mResources.getDimensionPixelSize(R.dimen.frag_post_width),
                    mResources.getDimensionPixelSize(R.dimen.frag_post_height));
        }
        // The tag lets click handling find the bound course from the view alone.
        viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setTag(mDataList.get(position));
        // Every card other than the first is reset to NO_ID, since a reused holder may have been
        // the first card before.
        if(position == 0){
            holder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(leftFocusId);
        } else {
            holder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(View.NO_ID);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Same item layout as FreeCourseAdapter, inflated without a parent.
        View parentView = mInflater.inflate(R.layout.tcl_live_list_live_course_item, null);
        View childView = parentView.findViewById(R.id.relative_list_item_layout);
        childView.setClickable(true);
        childView.setFocusable(true);
        childView.setFocusableInTouchMode(true);
        // Only clicks go to the adapter here; focus changes are not routed to it.
        childView.setOnClickListener(this);
        return new ViewHolder(parentView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 课程名称
         */
        public TextView name;

        /**
         * 课程海报
         */
        public ImageView poster;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.relative_list_item_name);
            poster = (ImageView) itemView.findViewById(R.id.relative_list_item_img);
        }
    }

}
