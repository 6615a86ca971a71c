/*
 * Lists payment plans in a RecyclerView, one row per PayTypeInfo, showing each plan's expiry date
 * and its full or discounted price. Callers pass the plans, an optional title and a discount
 * percentage to setDatas, and the current end date to setEndTime. onBindViewHolder reads these
 * shared fields on every bind. Clicks and long clicks on a row go to the registered listener
 * together with the row's layout position.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PayTypeInfo;
import com.lidroid.xutils.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.PayWayViewHolder>{

	private Context mContext;
	private OnItemClickLitener mOnItemClickLitener;
	private String mTileString;
	/**
	 * End date in yyyy-MM-dd form from which every plan's expiry is counted; null or empty means
	 * the current date.
	 */
	private String mEndTime;
	/**
	 * Discount percentage; only values strictly between 0 and 100 produce the struck-through
	 * original price and the reduced price.
	 */
	private int mDiscount = 0;

	/**
	 * The given listener is passed through FocusedSoundProxy.bind with the adapter's context, and
	 * the result is cast back to the interface; mContext is already set because the constructor
	 * runs first.
	 */
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = (OnItemClickLitener) new FocusedSoundProxy().bind(mOnItemClickLitener, mContext);
	}

	public PayWayAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}
	
	/**
	 * Replaces all three display inputs but does not notify the adapter, so the caller must
	 * request a refresh afterwards.
	 */
	public void setDatas(List<PayTypeInfo> payTypeInfoList,String titleString, int discountint) {
		this.mTileString = titleString;
		this.mDiscount = discountint;
		this.datas = payTypeInfoList;
	}

	class PayWayViewHolder extends RecyclerView.ViewHolder {
		private Context context;
		private TextView itemTitle;
		private TextView itemPrice;
		private TextView itemChannelPrice;
		private TextView itemDiscount;
		private TextView itemTime;
		private LinearLayout itemAll;

		public PayWayViewHolder(Context context, View itemView) {
			super(itemView);
			this.context = context;
			itemTitle = (TextView) itemView.findViewById(R.id.tv_title);
			itemPrice = (TextView) itemView.findViewById(R.id.tv_price);
			itemDiscount = (TextView) itemView.findViewById(R.id.tv_discount);
			itemTime = (TextView) itemView.findViewById(R.id.tv_time);
			itemChannelPrice = (TextView) itemView.findViewById(R.id.tv_price_channel);
			itemAll = (LinearLayout) itemView.findViewById(R.id.ll_all);
		}
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
		void onItemLongClick(View view, int position);
		void onItemSelected(View view,int position);
	}

	private LayoutInflater mInflater;
	private List<PayTypeInfo> datas = new ArrayList<>();

	@Override
	public int getItemCount() {
		return datas.size();
	}

	@Override
	public void onBindViewHolder(final PayWayViewHolder holder, int position) {
		PayTypeInfo payway = getItem(position);
		if (payway != null) {
			// Starts from now, and that value stays both when mEndTime is empty and when parsing
			// fails, since the catch block leaves itemDate untouched.
			Date itemDate = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				if (!TextUtils.isEmpty(mEndTime)) {
					itemDate = sdf.parse(mEndTime);
				}
			} catch (ParseException e) {
				LogUtils.d("mDateFormat erro:" + e.toString());
				e.printStackTrace();
			}
			String mPayType = payway.getPayType();
			Calendar cal = Calendar.getInstance();
			cal.setTime(itemDate);
			// Each plan type moves the end date by its length: year adds 1 year, halfyear 6
			// months, season 3 months and month 1 month. Any other type shows the base date
			// unchanged.
			if (mPayType.equals("year")) {
				cal.add(Calendar.YEAR, 1);
			} else if (mPayType.equals("halfyear")) {
				cal.add(Calendar.MONTH, 6);
			} else if (mPayType.equals("season")) {
				cal.add(Calendar.MONTH, 3);
			} else if (mPayType.equals("month")) {
				cal.add(Calendar.MONTH, 1);
			}
			int year = cal.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, hence the +1; no zero padding is added, so
			// single-digit months and days show as one digit.
			int month = cal.get(Calendar.MONTH) + 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			holder.itemTime.setText("有效期至：" + year + "-" + month + "-" + day);
			// Without a title, the title and price views are hidden and the struck-through
			// original price goes into itemChannelPrice; with a title it goes into itemPrice
			// instead.
			if (TextUtils.isEmpty(mTileString)) {
				holder.itemPrice.setVisibility(View.GONE);
				holder.itemTitle.setVisibility(View.GONE);		
				if (mDiscount > 0 && mDiscount < 100) {
					holder.itemChannelPrice.setVisibility(View.VISIBLE);
					TextPaint tp = holder.itemChannelPrice.getPaint();
					// setFlags keeps the existing flags of this paint and adds strike-through.
					tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					holder.itemChannelPrice.setText("原价" +payway.getPayPrice()+"元");	
					// The reduced price is rounded to a whole unit: a price of 99 at discount 80
					// gives 79.2, shown as 79.
					holder.itemDiscount.setText("限时："+Math.round(payway.getPayPrice() * mDiscount / 100.0f) + "元/" + payway.getPayName());
				} else {
					holder.itemDiscount.setText(payway.getPayPrice() + "元/" + payway.getPayName());
				}
			} else {
				holder.itemTitle.setVisibility(View.VISIBLE);
				holder.itemTitle.setText(mTileString);
				if (mDiscount > 0 && mDiscount < 100) {
					holder.itemPrice.setVisibility(View.VISIBLE);
					TextPaint tp = holder.itemPrice.getPaint();
					tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					holder.itemPrice.setText("原价" +payway.getPayPrice()+"元");	
					holder.itemDiscount.setText("限时："+Math.round(payway.getPayPrice() * mDiscount / 100.0f) + "元/" + payway.getPayName());
				} else {
					holder.itemPrice.setVisibility(View.GONE);
					holder.itemDiscount.setText(payway.getPayPrice() + "元/" + payway.getPayName());		
				}
			}
		}
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
				}
			});
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read when the click happens rather than captured at bind
					// time, so it follows the row's current place in the layout.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.itemView, pos);
				}
			});
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
					// Returning false leaves the long press unconsumed, so other handling of the
					// event still runs.
					return false;
				}
			});
		}
	}

	@Override
	public PayWayViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		 View mView=mInflater.inflate(R.layout.item_payway, viewGroup, false);
		 return new PayWayViewHolder(mContext, mView);
	}

	public PayTypeInfo getItem(int position) {
		return position < datas.size()? datas.get(position) : null;
	}

}
