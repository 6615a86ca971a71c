/*
 * Shows live courses as poster cards with a name, loading each cover through one shared ImgLoader.
 * bindHolder fills the card, tags its inner layout with the LiveCourseBean and sets focus links to
 * views outside the list. createHolder makes that inner layout clickable and focusable and routes
 * its clicks and focus changes to the adapter.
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

import java.util.List;

public class FreeCourseAdapter extends BaseRecycleViewAdapter<LiveCourseBean> {

    /**
     * Taken once in each constructor rather than on every bind.
     */
    private ImgLoader mImgLoader;

    /**
     * Focus targets outside the list; the two-argument constructor leaves both at zero.
     */
    private int leftFocusId;
    private int upFocusId;

    public FreeCourseAdapter(Context context, List<LiveCourseBean> list) {
        super(context, list);
        mImgLoader = ImgLoader.getInstance(context);
    }

    public FreeCourseAdapter(Context context, List<LiveCourseBean> list, int leftFocusId, int upFocusId) {
        super(context, list);
        mImgLoader = ImgLoader.getInstance(context);
        this.leftFocusId = leftFocusId;
        this.upFocusId = upFocusId;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(mDataList.get(position).getCourse_name());
        mImgLoader.loadImage(mDataList.get(position).getCourse_cover(), viewHolder.poster, mResources.getDimensionPixelSize(R.dimen.frag_post_width),
                mResources.getDimensionPixelSize(R.dimen.frag_post_height));
        viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setTag(mDataList.get(position));
        // Only the first card links left, and the rest are set to NO_ID because holders move
        // between positions. The left id is applied as given, zero included.
        if(position == 0)
        holder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(leftFocusId);
        else
        holder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(View.NO_ID);
        // Every card gets the same up target, so no reset is needed when a holder is reused; a
        // zero value leaves the view's own setting in place.
        if(upFocusId != 0)
        holder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusUpId(upFocusId);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Uses the same item layout as LiveCourseAdapter.
        View parentView = mInflater.inflate(R.layout.tcl_live_list_live_course_item, null);
        View childView = parentView.findViewById(R.id.relative_list_item_layout);
        childView.setClickable(true);
        childView.setFocusable(true);
        childView.setFocusableInTouchMode(true);
        childView.setOnClickListener(this);
        childView.setOnFocusChangeListener(this);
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
