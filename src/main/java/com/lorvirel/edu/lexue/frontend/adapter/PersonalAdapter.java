/*
 * Shows a fixed grid of personal-center tiles whose count depends on the distribution channel.
 * Position 1 uses the sign-in layout and every other position uses the shared tile layout.
 * onBindViewHolder gives each tile an icon by position, and position 7 is an empty tile that
 * cannot take focus.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.utils.ChannelUtil;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class PersonalAdapter extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    /**
     * Evaluated once when the class loads: 8 tiles unless the MiUi or Bftv channel check passes,
     * in which case it is 6 and positions 6 and 7 never appear.
     */
    private final static int COUNT = !ChannelUtil.isMiUi(EduApp.getInstance()) && !ChannelUtil.isBftv(EduApp.getInstance()) ? 8 : 6;

    /**
     * Indexed by the view type from getItemViewType: type 0 uses the shared tile layout and type 1
     * uses the sign-in layout.
     */
    private final static int[] LAYOUT_IDS = new int[]{
            R.layout.item_home_personal_other,
            R.layout.item_home_personal_sign_in
    };

    private final Context mContext;
    private final TvRecyclerView mRecyclerView;

    public PersonalAdapter(Context context, TvRecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        switch (position) {
            case 1:
                type = 1;
                break;
            default:
                type = 0;
        }
        return type;
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonRecyclerViewHolder.get(mContext, parent, LAYOUT_IDS[viewType]);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Position 1 gets no icon here, so the sign-in tile shows only what its layout inflates.
        switch (position) {
            case 0:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_geren_zuijinguankan);
                break;
            case 2:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_geren_yidinggou);
                break;
            case 3:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_geren_lebeizhuanqu);
                break;
            case 4:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_geren_shoucangjia);
                break;
            case 5:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_geren_lebeichongzhi);
                break;
            case 6:
                holder.getHolder().setImageResource(R.id.personal_item_icon_iv, R.drawable.c_p2_geren_yinhankasehzhi);
                break;
            case 7:
                // Position 7 gets an empty background and loses focus, so remote-control
                // navigation skips it.
                itemView.setBackgroundResource(R.drawable.shape_empty);
                itemView.setFocusable(false);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
