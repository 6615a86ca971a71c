/*
 * Fills a plain list of payment types; each row shows the plan name, a background that marks
 * whether the plan is selected, and either the full price or the original and reduced prices. The
 * adapter holds one discount percentage that applies to every row. Changing it with setDiscount
 * shows on screen only after the list is redrawn.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PayTypeInfo;

import java.util.List;

public class PrefecturePayTypeAdapter extends BaseAdapter {

    private List<PayTypeInfo> list = null;
    private LayoutInflater mInflater;
    Activity mActivity;
    /**
     * Percentage of the original price; only values strictly between 0 and 100 switch rows to the
     * two-price display.
     */
    private int discount;
    
    public PrefecturePayTypeAdapter(Activity con,int discount, List<PayTypeInfo> list) {
        this.mInflater = LayoutInflater.from(con);
        this.list = list;
        this.mActivity = con;
        this.discount=discount;
    }

    public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	@Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
	@Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHold mViewHold;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_prefecture_paytype, parent, false);
            mViewHold = new ViewHold();
            mViewHold.tv_sale_type = (TextView) view.findViewById(R.id.tv_sale_type);
            mViewHold.tv_total = (TextView) view.findViewById(R.id.tv_total);
            mViewHold.tv_price = (TextView) view.findViewById(R.id.tv_price);
            mViewHold.tv_cost_price = (TextView) view.findViewById(R.id.tv_cost_price);
            // The holder is stored as the view's plain tag and read back when the row is reused.
            view.setTag(mViewHold);
        } else {
            mViewHold = (ViewHold) view.getTag();
        }
        Drawable drawable;
        PayTypeInfo payTypeInfo=list.get(position);
        // The selected plan uses the drawable whose name ends in an underscore; other plans use
        // the plain selector.
        if (payTypeInfo.isSelected()) {
        	drawable=mActivity.getResources().getDrawable(R.drawable.paytype_item_bg_selector_);
        } else {
        	drawable=mActivity.getResources().getDrawable(R.drawable.paytype_item_bg_selector);
        }
        view.setBackgroundDrawable(drawable);
        mViewHold.tv_sale_type.setText(payTypeInfo.getPayName());
        // Each branch sets the visibility of all three price views, so a reused row never keeps
        // the other mode's views.
        if(discount>0 && discount<100){
        	mViewHold.tv_total.setVisibility(View.GONE);
        	mViewHold.tv_cost_price.setVisibility(View.VISIBLE);
        	mViewHold.tv_price.setVisibility(View.VISIBLE);
        	mViewHold.tv_cost_price.setText("原价："+payTypeInfo.getPayPrice()+"元");
        	// Rounded to one decimal: 99 at discount 85 gives 84.15, which shows as 84.2.
        	float price = Math.round(payTypeInfo.getPayPrice() * discount / 100.0f * 10) / 10.0f;
        	mViewHold.tv_price.setText("现价："+price+"元");
        }else{
        	mViewHold.tv_total.setVisibility(View.VISIBLE);
        	mViewHold.tv_cost_price.setVisibility(View.GONE);
        	mViewHold.tv_price.setVisibility(View.GONE);
        	mViewHold.tv_total.setText(payTypeInfo.getPayPrice()+"元");
        }
        return view;
    }

    public class ViewHold {
        public TextView tv_sale_type, tv_total,tv_price,tv_cost_price;
    }

}
