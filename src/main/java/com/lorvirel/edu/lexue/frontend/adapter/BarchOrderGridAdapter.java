/*
 * Binds price-list entries into a grid of batch-order cells. Each cell shows the class name, an
 * ordered/order label taken from isDeal, and a sale-price line. The price line is built from one
 * price option picked by getPriceIndex and a localized period tag mapped by getPayType.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceModel;

import java.util.List;

public class BarchOrderGridAdapter extends CommonRecyclerViewAdapter<PriceListModel> {

    public BarchOrderGridAdapter( Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_batch_order_grid;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, PriceListModel item, int position) {

        // Cells are made focusable and clickable so they can be selected with remote or D-pad
        // navigation.
        helper.itemView.setFocusable(true);
        helper.itemView.setClickable(true);

        helper.getHolder().setText(R.id.batch_name_tv, item.className);
        // Already-dealt classes show the ordered string, and all others show the order prompt.
        helper.getHolder().setText(R.id.ordered_tv, item.isDeal ? mContext.getString(R.string.ordered) : mContext.getString(R.string.order));

        PriceModel bean = null;

        // Computing the index before the null check is harmless, because getPriceIndex returns 0
        // for a null list.
        int index = getPriceIndex(item.getPriceList());
        // With a null or empty price list the price text is not set at all, so a reused cell keeps
        // whatever price it showed before.
        if (item.getPriceList() != null && item.getPriceList().size() > 0) {
            bean = item.getPriceList().get(index);

            helper.getHolder().setText(R.id.sale_price_tv,
                    mContext.getString(R.string.price_per_batch, bean.payPrice, getPayType(bean.payType)));
        }
    }

    // Last entry with a positive price, or the first one if none has.
    private int getPriceIndex(List<PriceModel> data) {
        if (data == null) {
            return 0;
        }
        // Scans from the end. For example, prices [0, 30, 50] give index 2, [0, 30, 0] give index
        // 1, and [0, 0] fall through to 0.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).payPrice > 0) {
                return i;
            }
        }
        return 0;
    }

    private String getPayType(String payType) {
        // Maps the period code to a localized tag, and any code not listed gives an empty string.
        // A null payType throws here because equals is called on it.
        String result = payType.equals("year") ? mContext.getString(R.string.year_tag) :
                payType.equals("month") ? mContext.getString(R.string.month_tag) :
                        payType.equals("season") ? mContext.getString(R.string.season_tag) :
                                payType.equals("halfyear") ? mContext.getString(R.string.half_year_tag) :
                                        payType.equals("forever") ? mContext.getString(R.string.forever_tag) : "";
        return result;
    }
}
