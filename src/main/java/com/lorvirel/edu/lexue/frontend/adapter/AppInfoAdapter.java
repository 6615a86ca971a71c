/*
 * Fills a TV recycler view with a fixed list of five device and account rows. Each row gets an
 * icon, a label string and a value read at bind time from the application singleton, the version
 * helper or the device utilities. Rows are chosen only by adapter position, so the row order is
 * hard-coded in the bind switch and the count constant must match the number of cases.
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

public class AppInfoAdapter extends RecyclerView.Adapter<CommonRecyclerViewHolder> {

    /**
     * Number of rows shown. It must equal the cases handled in onBindViewHolder, because a
     * position with no case binds nothing and keeps whatever a reused holder showed last.
     */
    private static final int COUNT = 5;

    private final Context mContext;
    private final TvRecyclerView mRecyclerView;

    public AppInfoAdapter(Context context, TvRecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item layout, since the adapter has a single view type.
        return CommonRecyclerViewHolder.get(mContext, parent, R.layout.item_application_info);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        // Values are fetched again on every bind, so scrolling a row back into view re-reads the
        // version, model, IP address or DNS instead of reusing an earlier value.
        switch (position) {
            case 0:
                // Position 0 shows the user ID held by the application singleton.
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
            // Position 2 asks the device utility for the model using this adapter's context.
            case 2:
                holder.getHolder()
                        .setImageResource(R.id.item_icon_iv, R.drawable.c_icon1_shebeixinghao)
                        .setText(R.id.item_name_tv, R.string.device_model_text)
                        .setText(R.id.item_info_tv, DevicesUtil.getDeviceModel(mContext));
                break;
            // Positions 3 and 4 read the current local IP address and DNS at bind time.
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
