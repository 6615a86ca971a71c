/*
 * RecyclerView list of a package's payment options: each PayTypeInfo row shows its name, price,
 * expiry and promotion text, plus a mark when the package's deal is "0". The PackageInfo from
 * setPackageInfo drives the mark, the expiry wording and the promotion. It must therefore be set
 * before any row binds.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.bean.PayTypeInfo;
import com.lorvirel.edu.lexue.frontend.view.StrikethroughTextView;

import java.util.List;

public class PrefecturePriceListAdapter extends CommonRecyclerViewAdapter<PayTypeInfo>{

    private PackageInfo mInfo;
    private Context mContext;

    public PrefecturePriceListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public PrefecturePriceListAdapter(Context context, List<PayTypeInfo> datas) {
        super(context, datas);
        mContext = context;
    }

    public void setPackageInfo(PackageInfo info) {
        this.mInfo = info;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_prefecture_buy_price_list;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, PayTypeInfo item, int position) {
        boolean isOrdered = "0".equals(mInfo.deal);
        // Rows are made focusable so they can take focus.
        helper.itemView.setFocusable(true);
        helper.getHolder().setText(R.id.tv_pay_type, item.payName);
        helper.getHolder().setText(R.id.tv_sale_price, "" + item.payPrice);
        // Cleared first, so rows with no promotion, with a discount outside 1 to 99, or with a
        // zero price show no promotion text.
        helper.getHolder().setText(R.id.tv_promotional_info, "");
        helper.getHolder().setVisibility(R.id.order_mark, isOrdered ? View.VISIBLE : View.GONE);
        helper.getHolder().setText(R.id.tv_expiration_time, isOrdered ? R.string.expiration_time_renew : R.string.expiration_time, item.expirTime);

        if("isDiscount".equals(mInfo.is_free)) {
            if(mInfo.discount>0 && mInfo.discount<100
                    && item.payPrice>0){
                // Keeps one decimal: 120 at discount 75 gives 90.0.
                float prices = Math.round(item.payPrice * mInfo.discount / 100.0f * 10.0f) / 10.0f;
                helper.getHolder().setText(R.id.tv_promotional_info, R.string.promotional_original_price, ""+item.payPrice);
                helper.getHolder().setText(R.id.tv_sale_price, ""+prices);
            }
        } else if("isGiveTime".equals(mInfo.is_free)) {
            StrikethroughTextView tv = (StrikethroughTextView) helper.getHolder().getView(R.id.tv_promotional_info);
            // Give-time text is shown without strike-through.
            tv.setStrikethrough(false);
            tv.setText(mContext.getString(R.string.promotional_give_time, item.giveTime));
        }
    }
}
