/*
 * Binds an episode list for a detail page, numbering episodes from 1 and showing an order icon on
 * episodes that are not free. Whether an episode is free depends on the isFree flag and the
 * free-episode count. setData replaces both of these together with the list.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;

import java.util.List;

public class DetailPlayListAdapter extends CommonRecyclerViewAdapter<MediaModel>{

    private boolean isFree;
    private int freeTotal;

    public DetailPlayListAdapter(Context context, List<MediaModel> list, boolean isFree, int freeTotal) {
        super(context, list);
        this.isFree = isFree;
        this.freeTotal = freeTotal;
    }

    /**
     * Replaces the list and both free rules in one call, so the next bind uses matching data and
     * limits.
     */
    public void setData(List<MediaModel> mData, boolean isFree, int freeTotal){

        super.setDatas(mData);
        this.isFree = isFree;
        this.freeTotal = freeTotal;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_details_listview;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, MediaModel item, int position) {

        boolean orderStatus;

            // Episodes beyond the free count (2 when unset) need an order unless the whole item is free.
            if (position >= (freeTotal==0?2:freeTotal) && !isFree) {
                // Example: with freeTotal 0 and isFree false, positions 0 and 1 stay free and
                // position 2 (episode 3) gets the icon. With isFree true, no episode gets the
                // icon.
                orderStatus = false;
            } else {
                orderStatus = true;
            }

        // position + 1 gives 1-based episode numbers in the formatted name, and the icon is
        // visible only when the episode needs an order.
        helper.getHolder().setText(R.id.textview, mContext.getString(R.string.detail_listname,position+1,item.name))
                .setVisibility(R.id.imageview, orderStatus ? View.GONE : View.VISIBLE);
    }
}
