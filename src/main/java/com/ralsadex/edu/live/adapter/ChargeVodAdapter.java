/*
 * Binds a list of lessons into focusable poster cards that show a name, a free badge and either a
 * play or a lock icon. createHolder makes each card's inner layout clickable and focusable and
 * sends its clicks and focus changes to the adapter itself. bindHolder fills the card and tags
 * that inner layout with its LessonBean. The first card can send left focus to a view outside the
 * list.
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
import com.ralsadex.edu.live.bean.LessonBean;
import com.ralsadex.edu.live.img.ImgLoader;

import java.util.List;

public class ChargeVodAdapter extends BaseRecycleViewAdapter<LessonBean> {

    /**
     * Id of the view that receives focus when moving left from the first card; zero means there is
     * no such view.
     */
    private int leftFocusId;

    public ChargeVodAdapter(Context context, List<LessonBean> list, int leftFocusId) {
        super(context, list);
        this.leftFocusId = leftFocusId;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LessonBean lessonBean = mDataList.get(position);
        viewHolder.name.setText(lessonBean.getLesson_name());
        // The tag carries the bound lesson, so code given only the clicked view can read which
        // lesson it stands for.
        viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setTag(mDataList.get(position));
        // The image is requested at the poster width and height taken from dimension resources.
        ImgLoader.getInstance(mContext).loadImage(mDataList.get(position).getLesson_poster(), viewHolder.poster, mResources.getDimensionPixelSize(R.dimen.frag_post_width),
                mResources.getDimensionPixelSize(R.dimen.frag_post_height));
        // Holders are reused across positions, so every other card is reset to NO_ID; without
        // that, a holder that once showed position 0 would keep the outside focus target.
        if(position == 0 && leftFocusId != 0){
            viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(leftFocusId);
        } else {
            viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(View.NO_ID);
        }
        if (lessonBean.isLesson_free()) {
            viewHolder.free.setVisibility(View.VISIBLE);
        } else {
            viewHolder.free.setVisibility(View.GONE);
        }
        // The play icon shows when the permission value is above zero or the lesson is free; a
        // lesson that is neither shows the lock.
        int user_permission = lessonBean.getUser_permission();
        if (user_permission > 0 || lessonBean.isLesson_free()) {
            viewHolder.permission.setImageResource(R.drawable.tcl_live_play);
        } else {
            viewHolder.permission.setImageResource(R.drawable.tcl_live_charge_vod_lock);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root of the item layout gets no layout parameters from
        // the RecyclerView.
        View parentView = mInflater.inflate(R.layout.tcl_live_list_relate_course_item, null);
        View childView = parentView.findViewById(R.id.relative_list_item_layout);
        childView.setClickable(true);
        childView.setFocusable(true);
        childView.setFocusableInTouchMode(true);
        // The adapter listens to the inner layout, not the item root, which is why the tag is set
        // on that same view.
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

        /**
         * 是否是免费课
         */
        public ImageView free;

        /**
         * 是否有权限
         */
        public ImageView permission;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.relative_list_item_name);
            poster = (ImageView) itemView.findViewById(R.id.relative_list_item_img);
            free = (ImageView) itemView.findViewById(R.id.relative_list_item_free);
            permission = (ImageView) itemView.findViewById(R.id.relative_list_item_permission);
        }
    }

}
