/*
 * Binds playback history into a sectioned list where title rows and body rows use different
 * layouts, chosen in getItemViewType from each entry's isTitle flag. On body rows a separator line
 * appears every fifth item. The count starts from the list start, or, once the earlier-section
 * title has been bound, from that title's position. Because that position is recorded during
 * binding, the separator count after it depends on the title row having been bound first.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.HistoryMediaModel;

public class HistoryAdapter extends CommonRecyclerViewAdapter<HistoryMediaModel> {

    private Context mContext;
    private boolean showLine;
    public final int VIEW_TYPE_TITLE = 0;
    public final int VIEW_TYPE_BODY = 1;

    /**
     * Overwritten by every getItemViewType call, so it only holds the most recently computed type.
     */
    public int VIEW_TYPE = 1;
    /**
     * Position of the earlier-section title row. A value of 0 means it has not been seen yet.
     */
    private int mEarlierTitlePosition = 0;

    public HistoryAdapter(Context context) {
        super(context);
        this.mContext = context;
        setBindListener(false);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Falls back to the body layout for any view type the switch does not list.
        int itemLayoutId = R.layout.item_history_body;
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                itemLayoutId = R.layout.item_history_title;
                break;
            case VIEW_TYPE_BODY:
                itemLayoutId = R.layout.item_history_body;
                break;
        }

        return itemLayoutId;
    }


    @Override
    public int getItemViewType(int position) {
        HistoryMediaModel data = getItem(position);
        // Null entries are treated as title rows.
        if (data == null || data.isTitle()) {
            VIEW_TYPE = VIEW_TYPE_TITLE;
        } else {
            VIEW_TYPE = VIEW_TYPE_BODY;
        }
        return VIEW_TYPE;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder holder, HistoryMediaModel item, int position) {

        if (item != null) {
            if (item.isTitle()) {
                // Compares against a fixed title literal that marks the earlier section. A null
                // pname throws here.
                if (item.pname.equals("更早")) {
                    mEarlierTitlePosition = position;
                }
                holder.getHolder().setText(R.id.textview, item.pname);
            } else {
                // Counting from a title at position 0, body rows at positions 1, 6 and 11 show the
                // line.
                showLine = ((position - 1) % 5) == 0 ? true : false;
                // Once the earlier title is known, say at position 8, the line moves to positions
                // 9, 14 and 19.
                if (mEarlierTitlePosition > 0 && position > mEarlierTitlePosition) {
                    showLine = ((position - mEarlierTitlePosition - 1) % 5) == 0 ? true : false;
                }
                holder.getHolder().setText(R.id.textview, item.pname)
                        .setText(R.id.tv_zone_name, R.string.history_zone_name,item.className)
                        .setVisibility(R.id.tv_line, showLine ? View.VISIBLE : View.GONE);

                BitmapHelp.loader().load(mContext, item.poster,
                        R.drawable.c_jiazai2, R.drawable.c_jiazai2,
                        (ImageView) holder.getHolder().getView(R.id.imageview));
            }
        }
    }

    /**
     * Applies the same separator rule as binding, for a position that does not need to be bound.
     * It also stores the result in the showLine field.
     */
    public boolean showLine(int position) {

        if (mEarlierTitlePosition > 0 && position > mEarlierTitlePosition) {
            return showLine = ((position - mEarlierTitlePosition - 1) % 5) == 0 ? true : false;

        } else {
            return showLine = ((position - 1) % 5) == 0 ? true : false;
        }
    }
}
