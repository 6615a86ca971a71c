package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.ShellRechargeModel;

/**
 * 乐贝充值面板
 */

public class ShellRechargeOnlineAdapter extends CommonRecyclerViewAdapter<ShellRechargeModel> {

    public ShellRechargeOnlineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_shell_recharge_online;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, ShellRechargeModel item, int position) {
        if (null != item) {
            helper.getHolder().setText(R.id.chong_amount_tv,R.string.chongzhi_item_amount_text,item.price);
            helper.getHolder().setText(R.id.chong_lebei_count_tv,R.string.chongzhi_item_chong_lebei_count_text,item.pname);
            helper.getHolder().setText(R.id.song_lebei_count_tv,item.giveShell );
            helper.getHolder().setText(R.id.chong_lebei_proportion_tv, "");
            try {
                // pname is expected to read like "100乐贝". The number is divided by price and
                // truncated, so 100 at price 10 gives 10. A parse or arithmetic failure is caught
                // and leaves the proportion text empty.
                int proportion = (int) (Integer.parseInt(item.pname.replace("乐贝","")) / item.price);
                // A ratio below 1 is not shown.
                if (proportion > 0) {
                    helper.getHolder().setText(R.id.chong_lebei_proportion_tv,R.string.chong_lebei_proportion_text,proportion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
