/*
 * Binds VodBean items to rows showing a title and a cover image. The inner item layout is tagged
 * with the bean, and its clicks and focus changes are forwarded by the base adapter. A nonzero
 * leftFocusId is set as the up-focus target of every row and as the left-focus target of the first
 * row only. This lets D-pad navigation leave the list toward that view.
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
import com.ralsadex.edu.live.bean.VodBean;
import com.ralsadex.edu.live.img.ImgLoader;

import java.util.List;

/**
 * adapter for the vod list
 */
public class VodAdapter extends BaseRecycleViewAdapter<VodBean> {
    /**
     * Id of a view outside the list that should receive focus; 0 means there is none.
     */
    private int leftFocusId;
    /**
     * @param leftId leftFocusId, 0 for none
     */
    public VodAdapter(Context context, List<VodBean> list,int leftId) {
        super(context, list);
        this.leftFocusId =leftId;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(mDataList.get(position).getVod_title());
        // The tag is what the base adapter passes to click and focus listeners.
        viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setTag(mDataList.get(position));
        ImgLoader.getInstance(mContext).loadImage(mDataList.get(position).getVod_cover(), viewHolder.poster, mResources.getDimensionPixelSize(R.dimen.frag_post_width),
                mResources.getDimensionPixelSize(R.dimen.frag_post_height));
        // A recycled holder may have shown position 0 earlier, so other positions reset the left
        // target to NO_ID; without that reset, a reused first-row holder would keep the left jump.
        if(position == 0&&leftFocusId !=0){
            viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(leftFocusId);
        } else {
            viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setNextFocusLeftId(View.NO_ID);
        }

    }


    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.tcl_live_list_relate_course_item, null);
        View childView = view.findViewById(R.id.relative_list_item_layout);
        childView.setClickable(true);
        childView.setFocusable(true);
        childView.setFocusableInTouchMode(true);
        childView.setOnClickListener(this);
        childView.setOnFocusChangeListener(this);
        ViewHolder holder = new ViewHolder(view);
        // Set once at creation because the up target applies to every row, whatever its position.
        if(leftFocusId != 0)
            childView.setNextFocusUpId(leftFocusId);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView poster;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.relative_list_item_name);
            poster = (ImageView) view.findViewById(R.id.relative_list_item_img);
        }
    }


}
