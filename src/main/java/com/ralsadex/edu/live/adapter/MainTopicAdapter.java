/*
 * Binds a list of TopicBean items to recycler rows that each show a poster image. createHolder
 * inflates a row and makes its inner item layout clickable and focusable. It also routes that
 * layout's clicks and focus changes to the base adapter, which passes them on along with the
 * view's tag. bindHolder sets that tag to the bound TopicBean, so listeners receive the item
 * itself. A focus listener registered from createHolder shows the row's QR-code layout while the
 * inner layout has focus and hides it when focus leaves.
 */
package com.ralsadex.edu.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.base.BaseRecycleViewAdapter;
import com.ralsadex.edu.live.bean.TopicBean;
import com.ralsadex.edu.live.img.ImgLoader;

import java.util.List;

/**
 * adapter for the topic list on the main page
 */
public class MainTopicAdapter extends BaseRecycleViewAdapter<TopicBean> {

    public MainTopicAdapter(Context context, List<TopicBean> list) {
        super(context, list);
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag is what the base onClick and onFocusChange hand to listeners, so it is reset on
        // every bind, since a recycled holder shows a different item each time.
        viewHolder.itemView.findViewById(R.id.relative_list_item_layout).setTag(mDataList.get(position));
        // The poster is requested at the pixel sizes given by the main_item_image_width and
        // main_item_image_height dimension resources.
        ImgLoader.getInstance(mContext)
                .loadImage(mDataList.get(position).getTopic_poster(), viewHolder.poster
                        , mResources.getDimensionPixelSize(R.dimen.main_item_image_width),
                        mResources.getDimensionPixelSize(R.dimen.main_item_image_height));
    }


    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.tcl_live_list_main_topic_item, null);
        View childView = view.findViewById(R.id.relative_list_item_layout);
        childView.setClickable(true);
        childView.setFocusable(true);
        childView.setFocusableInTouchMode(true);
        childView.setOnClickListener(this);
        childView.setOnFocusChangeListener(this);
        // Built after the listeners are attached, so the holder wraps a fully configured row.
        ViewHolder holder = new ViewHolder(view);

        // show the QR code only while the item has focus
        setmOnItemFocusListener(new OnItemFocusListener() {
            @Override
            public void onFocusChanged(View view, boolean isFocus, Object o) {
                // The view passed in is the inner item layout registered above, so the QR layout
                // is looked up beneath that layout, not beneath the row root.
                LinearLayout qrCodeLayout = (LinearLayout) view.findViewById(R.id.main_topic_item_qr_layout);
                if (isFocus) {
                    qrCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so the hidden QR layout takes no space in the
                    // row.
                    qrCodeLayout.setVisibility(View.GONE);
                }
            }
        });
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public LinearLayout qrCodeLayout;

        public ViewHolder(View view) {
            super(view);
            poster = (ImageView) view.findViewById(R.id.relative_list_item_img);
            qrCodeLayout = (LinearLayout) view.findViewById(R.id.main_topic_item_qr_layout);
        }
    }


}
