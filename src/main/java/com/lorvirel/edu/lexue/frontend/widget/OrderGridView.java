/*
 * Shows paid orders in a TV grid, where each cell holds a poster image and, for keep-month orders
 * still subscribed, a button the D-pad can reach. setData fills an inner adapter that builds each
 * cell's price, end time, title and button from a PaidModel. When the grid selects a cell,
 * onItemSelected stores that cell's button and image in shared fields. dispatchKeyEvent then uses
 * those fields to move a visual selection between the image and the button on left and right
 * presses. onKeyDown reports up and down presses to an optional listener.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.EduGridView;
import com.lorvirel.edu.lexue.frontend.adapter.CommonBaseAdapter;
import com.lorvirel.edu.lexue.frontend.adapter.CommonViewHolder;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.models.PaidModel;

import java.util.List;

public class OrderGridView extends EduGridView implements AdapterView.OnItemSelectedListener {
    private OnScrollUpOrDownListener mListener;
    private OrderGridViewAdapter gridViewAdapter;
    /**
     * Button and image of the cell last passed to onItemSelected; both stay null until the first
     * selection, and later selections replace them rather than clear them.
     */
    private Button currentButton;
    private ImageView currentImageView;

    public OrderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowAnim(false);
        setOnItemSelectedListener(this);
    }

    /**
     * The first call creates the adapter and attaches it to the grid; later calls keep that
     * adapter and only swap its list and expiry flag.
     */
    public void setData(List<PaidModel> list, boolean isExpire) {
        if (gridViewAdapter == null) {
            gridViewAdapter = new OrderGridViewAdapter(list, isExpire);
            setAdapter(gridViewAdapter);
        } else {
            notifyDataChanged(list, isExpire);
        }
    }

    /**
     * Needs the adapter created by an earlier setData call, because gridViewAdapter is null before
     * that.
     */
    public void notifyDataChanged(List<PaidModel> list, boolean isExpire) {
        gridViewAdapter.setList(list, isExpire);
        gridViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // When view is null, the stored button and image stay as they were.
        if (view != null) {
            // Resets the button of the cell being left before the fields move on, so it does not
            // keep its selected look.
            if(currentButton != null && currentButton.getVisibility() == View.VISIBLE) {
                setButtonUnselectBackground();
            }
            currentButton = (Button) view.findViewById(R.id.button);
            currentImageView = (ImageView) view.findViewById(R.id.imageview);
            // A newly selected cell starts with its button unselected and on the normal
            // background.
            if(currentButton.getVisibility() == View.VISIBLE) {
                setButtonUnselectBackground();
            }
        }
    }

    /**
     * Puts the visual selection on the current cell's image and takes it off the button; each step
     * is skipped while its field is still null.
     */
    public void getSelectedForImg() {
        if(currentImageView != null)
            currentImageView.setSelected(true);
        if(currentButton != null)
            setButtonUnselectBackground();
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key presses are handled here; key-up events and other keys go to the grid
        // unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left moves the selection from a visible, selected button back to the image;
                    // returning true consumes the press, so the grid does not move to the
                    // neighbouring cell.
                    if (currentButton != null &&
                            currentButton.getVisibility() == View.VISIBLE &&
                            currentButton.isSelected()) {
                        currentImageView.setSelected(true);
                        setButtonUnselectBackground();
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right moves the selection from a selected image to the visible button and
                    // shows the focus background; the press is consumed here too, so the grid
                    // stays on this cell.
                    if (currentImageView != null &&
                            currentButton.getVisibility() == View.VISIBLE &&
                            currentImageView.isSelected()) {
                        currentImageView.setSelected(false);
                        currentButton.setSelected(true);
                        currentButton.setBackgroundResource(R.drawable.shape_common_btn_focus);
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Callers reach this only after currentButton has been set.
     */
    private void setButtonUnselectBackground() {
        currentButton.setSelected(false);
        currentButton.setBackgroundResource(R.drawable.shape_common_btn_normal);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Notifies the listener only while the grid has focus and the selected position is 4 or
        // more: at position 6 an up press calls up(), and at position 2 it does not. The press is
        // always passed on to the grid afterwards, so the listener never consumes it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (hasFocus() && (getSelectedItemPosition() >= 4)) {
                    if (mListener != null) {
                        mListener.up();
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (hasFocus() && (getSelectedItemPosition() >= 4)) {
                    if (mListener != null) {
                        mListener.down();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void setOnScrollUpOrDownListener(OnScrollUpOrDownListener listener) {
        mListener = listener;
    }

    public interface OnScrollUpOrDownListener {
        void up();

        void down();
    }


    /**
     * Binds PaidModel items into item_order_grid_new cells; isExpire applies to the whole list,
     * while isKeepMonth is recomputed for each item as it is bound, before it is used.
     */
    private class OrderGridViewAdapter extends CommonBaseAdapter<PaidModel> {
        private boolean isExpire;
        private boolean isKeepMonth;

        public OrderGridViewAdapter(List<PaidModel> list, boolean isExpire) {
            super(OrderGridView.this.getContext(), list);
            this.isExpire = isExpire;
        }

        /**
         * Replaces both the expiry flag and the list; the caller must then notify the adapter, as
         * notifyDataChanged does.
         */
        public void setList(List<PaidModel> list, boolean isExpire) {
            this.isExpire = isExpire;
            this.mDatas = list;
            setDatas(list);
        }

        @Override
        public int getItemLayoutId(int position, @Nullable View convertView, PaidModel item) {
            return R.layout.item_order_grid_new;
        }

        @Override
        public void onBindItemHolder(CommonViewHolder helper, PaidModel item) {
            // Both keepMonth and rcKeepMonth count as keep-month orders.
            isKeepMonth = "keepMonth".equals(item.payType) || "rcKeepMonth".equals(item.payType);
            boolean isUnSubscribe = "1".equals(item.getIsKeepMonth())/*保月未续订*/;
            String payType = "";
            // Maps payType to its label string; any other value, including null or a keep-month
            // type, falls through to order_monthly.
            if ("year".equals(item.payType)) {
                payType = OrderGridView.this.getResources().getString(R.string.order_year);
            } else if ("halfyear".equals(item.payType)) {
                payType = OrderGridView.this.getResources().getString(R.string.order_halfyear);
            } else if ("season".equals(item.payType)) {
                payType = OrderGridView.this.getResources().getString(R.string.order_season);
            } else if ("month".equals(item.payType)) {
                payType = OrderGridView.this.getResources().getString(R.string.order_month);
            } else {
                payType = OrderGridView.this.getResources().getString(R.string.order_monthly);
            }
            // For a keep-month order that is not unsubscribed, the end time shows a fixed message
            // chosen by isExpire instead of endTimeChar. For example, payType rcKeepMonth,
            // getIsKeepMonth() "0" and isExpire false give the order_monthly price label and the
            // non-expired message.
            helper.setText(R.id.price, R.string.order_price, item.price + "", payType)
                    .setText(R.id.endTime, R.string.order_end_time,
                            isKeepMonth && !isUnSubscribe ?
                                    (isExpire ? "您的卡内余额不足" : "长期有效") :
                                    item.endTimeChar)
                    .setText(R.id.name, getTitleName(item));

            // End-time text in expired keep-month cells scrolls as a marquee.
            if (isExpire && isKeepMonth) {
                ((TextView) helper.getView(R.id.endTime)).setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
            if ("ON_LINE".equals(item.condition) && !isExpire) {
            }

            // The cancel button shows only for keep-month orders that are still subscribed, and
            // the unsubscribed label only when getIsKeepMonth() is "1"; the two never show
            // together.
            helper.setVisibility(R.id.button, isKeepMonth && !isUnSubscribe ? View.VISIBLE : View.GONE);
            helper.setVisibility(R.id.tv_un_subscribe, isUnSubscribe ? View.VISIBLE : View.GONE);
            helper.setText(R.id.button, "取消续订");
            // The same placeholder drawable is passed for both drawable arguments of the poster
            // load.
            BitmapHelp.loader().load(OrderGridView.this.getContext(), item.poster, R.drawable.c_jiazai1, R.drawable.c_jiazai1, (ImageView) helper.getView(R.id.imageview));
        }

        /**
         * Builds the item title from the purchase type and name.
         */
        public String getTitleName(PaidModel paidModel) {
            String name = "";
            // Returns an empty string when the model, buyType or buyName is null, or when buyType
            // is not batch, topic or class.
            if (paidModel != null && paidModel.buyType != null && paidModel.buyName != null) {
                if (paidModel.buyType.equals("batch")) {
                    name = OrderGridView.this.getContext().getString(R.string.order_batch, paidModel.buyName);
                } else if (paidModel.buyType.equals("topic")) {
                    name = OrderGridView.this.getContext().getString(R.string.order_topic, paidModel.buyName);
                } else if (paidModel.buyType.equals("class")) {
                    // A class whose buyId equals its zoneId is titled as the zone itself;
                    // otherwise the zone name is placed before the class name.
                    if (paidModel.buyId == paidModel.zoneId) {
                        name = OrderGridView.this.getContext().getString(R.string.order_zone, paidModel.buyName);
                    } else {
                        name = OrderGridView.this.getContext().getString(R.string.order_zone_subclass, paidModel.zoneName, paidModel.buyName);
                    }
                }
            }
            return name;
        }
    }
}
