/*
 * Shows five device-information rows on the feedback screen: user ID, app version, device model,
 * local IP address and DNS. Each row shares one layout, and its icon, label and value are set by
 * position. The values are read fresh on every bind.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class QuestionFeedbackAdapter extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    /**
     * Must match the switch cases 0 to 4 in onBindViewHolder; any higher position would be left
     * unbound.
     */
    private final static int COUNT = 5;

    private final Context mContext;
    private final TvRecyclerView mRecyclerView;

    public QuestionFeedbackAdapter(Context context, TvRecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonRecyclerViewHolder.get(mContext, parent, R.layout.item_question_feedback_device_info);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        // Each value is fetched again on bind, so a rebound row picks up changes such as a new IP
        // address.
        switch (position) {
            case 0:
                holder.getHolder()
                        .setImageResource(R.id.item_icon_iv, R.drawable.c_icon1_yonghuid)
                        .setText(R.id.item_name_tv, R.string.user_id_text)
                        .setText(R.id.item_info_tv, EduApp.getInstance().getHuanId());
                break;
            case 1:
                holder.getHolder()
                        .setImageResource(R.id.item_icon_iv, R.drawable.c_icon_banbengxinxi)
                        .setText(R.id.item_name_tv, R.string.curr_version_text)
                        .setText(R.id.item_info_tv, GlobalMethod.getVersionName(mContext));
                break;
            case 2:
                holder.getHolder()
                        .setImageResource(R.id.item_icon_iv, R.drawable.c_icon1_shebeixinghao)
                        .setText(R.id.item_name_tv, R.string.device_model_text)
                        .setText(R.id.item_info_tv, DevicesUtil.getDeviceModel(mContext));
                break;
            case 3:
                holder.getHolder()
                        .setImageResource(R.id.item_icon_iv, R.drawable.c_icon1_ipdizhi)
                        .setText(R.id.item_name_tv, R.string.ip_address_text)
                        .setText(R.id.item_info_tv, DevicesUtil.getLocalIPAddress());
                break;
            case 4:
                holder.getHolder()
                        .setImageResource(R.id.item_icon_iv, R.drawable.c_icon1_dns)
                        .setText(R.id.item_name_tv, R.string.dns_text)
                        .setText(R.id.item_info_tv, DevicesUtil.getLocalDns());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
