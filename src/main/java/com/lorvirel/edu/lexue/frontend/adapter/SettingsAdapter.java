/*
 * Shows five settings tiles, using the same layout as the personal-center tiles, with an icon
 * chosen by position. Position 2 spans two grid rows.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class SettingsAdapter extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    /**
     * Must match the switch cases 0 to 4 in onBindViewHolder.
     */
    private final static int COUNT = 5;

    private final Context mContext;
    private final TvRecyclerView mRecyclerView;

    public SettingsAdapter(Context context, TvRecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonRecyclerViewHolder.get(mContext, parent, R.layout.item_home_personal_other);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        View itemView = holder.itemView;
        switch (position) {
            case 0:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_shezhi_yingyongxinxi);
                break;
            case 1:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_shezhi_bangzhushouce);
                break;
            case 2:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_shezhi_banbengengxin);
                // Position 2 is twice as tall: its layout params get a row span of 2, and the cast
                // assumes SpannableGridLayoutManager.
                SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                lp.rowSpan = 2;
                itemView.setLayoutParams(lp);
                break;
            case 3:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_shezhi_wentifankui);
                break;
            case 4:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_shezhi_lianxiwomen);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
