/*
 * Binds the price options of a purchase screen, one cell per PriceModel, showing the payment name
 * and price. setPackageInfo supplies the package sale type and buy type; while mInfo is null or
 * has no sale type, no promotion is applied. Each bind first writes the plain price text, then may
 * start an image load that replaces the cell with a pay image, and finally adds discount or
 * bonus-time text.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.models.PriceListModel;
import com.lorvirel.edu.lexue.frontend.models.PriceModel;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.widget.LabelView;
import com.lorvirel.edu.lexue.frontend.widget.StrikethroughTextView;

/**
 * 说明: 价格列表Adapter
 */

public class PriceListAdapter extends CommonRecyclerViewAdapter<PriceModel> {
    /**
     * Package price info whose saleType chooses the promotion: "isDiscount" or "isGiveTime".
     */
    private PriceListModel mInfo;
    private String buyType;

    public PriceListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only stores the values, which apply to cells bound after the call.
     */
    public void setPackageInfo(PriceListModel info, String buyType) {
        this.mInfo = info;
        this.buyType = buyType;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_buy_price_list;
    }

    /**
     * Items with a pay image get holders of their own type, so the image background and fixed
     * width set below never stay on a holder reused for an item without one.
     */
    @Override
    public int getItemViewType(int position) {
        String payImg = getItem(position).getPayImg();
        return payImg != null && !payImg.isEmpty() ? 1 : 0;
    }

    @Override
    public void onBindItemHolder(final CommonRecyclerViewHolder helper, final PriceModel item, int position) {
        final boolean batch;
        // A buy type of "batch" or "PKG_ORDER_BUTTON_TYPE_02" sets the batch flag passed to
        // setPriceInfo; any other value, or null, leaves it false.
        if (buyType != null && (buyType.equals("batch") || buyType.equals("PKG_ORDER_BUTTON_TYPE_02"))) {
            batch = true;
        } else {
            batch = false;
        }

        final View itemView = helper.itemView;
        // Set on every bind, so each cell, image cells included, can take focus.
        itemView.setFocusable(true);
        // With a pay image, the image becomes the whole cell background, the cell width is fixed,
        // and the text views are hidden. The price text is written first, so the promotion below
        // stays on it; on load failure, or with no image, it is shown.
        setPriceInfo(helper, item, batch);
        if (item.getPayImg() != null && !item.getPayImg().isEmpty()) {
            BitmapHelp.loader().load(mContext, item.getPayImg(), R.drawable.selector_buy_grid_bg,
                    R.drawable.selector_buy_grid_bg, new BitmapLoader.BitmapCallback() {
                        @Override
                        public void onSuccess(Drawable drawable) {
                            // setBackground requires API 16 or later; older devices take the older
                            // setBackgroundDrawable call.
                            int version = Build.VERSION.SDK_INT;
                            if (version >= 16) {
                                itemView.setBackground(drawable);
                            } else {
                                itemView.setBackgroundDrawable(drawable);
                            }

                            // The cast assumes RecyclerView layout params, and the width is fixed
                            // to the x210 dimension.
                            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                            lp.width = mContext.getResources().getDimensionPixelOffset(R.dimen.x210);
                            itemView.setLayoutParams(lp);

                            setAllVisibility(helper, View.GONE);
                        }

                        @Override
                        public void onFailed(Exception e, Drawable errorDrawable) {
                            // On failure the text views are made visible again, so the cell falls
                            // back to its text.
                            setAllVisibility(helper, View.VISIBLE);
                        }
                    });
        }

        // Promotion text is applied on top of what the price setup wrote.
        if (mInfo != null && mInfo.saleType != null) {
            if ("isDiscount".equals(mInfo.saleType)) {
                // Applies only when the discount is above 0 and below 100 and the price is
                // positive. The sale price is rounded to one decimal: a price of 30 at discount 85
                // gives 30 × 85 / 100 = 25.5, which times 10 is 255, rounded is 255, and divided
                // by 10 is 25.5.
                if (item.discount > 0 && item.discount < 100 && item.payPrice > 0) {
                    float prices = Math.round(item.payPrice * item.discount / 100f * 10f) / 10f;
                    // The original price goes through the format string unformatted, without the
                    // subZeroAndDot step used for the main price.
                    helper.getHolder().setText(R.id.tv_promotional_info, R.string.promotional_original_price, "" + item.payPrice);
                    LabelView labelView = helper.getHolder().getView(R.id.order_mark);
                    helper.getHolder().setText(R.id.tv_sale_price, "" + prices);
                    // The label text is the discount divided by ten, followed by the 折 character.
                    labelView.setText(item.discount / 10 + "折");
                    String bgColor = item.cornerColor;
                    if (!TextUtils.isEmpty(bgColor)) {
                        try {
                            labelView.setBgColor(Color.parseColor(bgColor));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    // Shows the label even when isDeal is false, overriding what setPriceInfo
                    // chose.
                    helper.getHolder().setVisibility(R.id.order_mark, View.VISIBLE);
                }
            } else if ("isGiveTime".equals(mInfo.saleType)) {
                StrikethroughTextView tv = helper.getHolder().getView(R.id.tv_promotional_info);
                // Strikethrough is turned off so the bonus-time text appears plain.
                tv.setStrikethrough(false);
                if (!TextUtils.isEmpty(item.giveTime)) {
                    tv.setText(mContext.getString(R.string.promotional_give_time, item.giveTime));
                } else {
                    // With no bonus time the line is hidden; the next setPriceInfo on this holder
                    // makes it visible again.
                    tv.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setPriceInfo(CommonRecyclerViewHolder helper, PriceModel item, boolean batch) {
        // The price text comes from payPrice formatted by GlobalMethod.subZeroAndDot.
        String price = GlobalMethod.subZeroAndDot(String.valueOf(item.payPrice));

        helper.getHolder().setVisibility(R.id.view_line, batch ? View.INVISIBLE : View.VISIBLE);
        // The deal label is shown only for isDeal items; the discount branch may show it
        // afterwards.
        helper.getHolder().setVisibility(R.id.order_mark, item.isDeal ? View.VISIBLE : View.GONE);
        helper.getHolder().setText(R.id.tv_pay_type, item.payName);
        helper.getHolder().setText(R.id.tv_sale_price, price);
        // The promotion line is cleared so text from an earlier item does not stay on a reused
        // holder.
        helper.getHolder().setText(R.id.tv_promotional_info, "");

        // Makes every text view visible again, undoing any GONE left by an earlier image bind on a
        // reused holder.
        setAllVisibility(helper, View.VISIBLE);
    }

    /**
     * Applies one visibility to the five text and price views; order_mark is left out, so the deal
     * label keeps its own state.
     */
    private void setAllVisibility(CommonRecyclerViewHolder helper, int visibility) {
        helper.getHolder().setVisibility(R.id.tv_pay_type, visibility);
        helper.getHolder().setVisibility(R.id.tv_sale_price, visibility);
        helper.getHolder().setVisibility(R.id.tv_promotional_info, visibility);
        helper.getHolder().setVisibility(R.id.ll_price_layout, visibility);
        helper.getHolder().setVisibility(R.id.view_line, visibility);
    }
}
