/*
 * Lists a package's payment options as rows with name, price, expiry text and a promotion line,
 * all driven by the PackageInfo given to the constructor or to setPackageInfo.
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

public class PrefecturePayModeAdapter extends CommonBaseAdapter<PayTypeInfo>{
	
	private PackageInfo mInfo;
	
	public PrefecturePayModeAdapter(Context context) {
		super(context);
	}
	
	public PrefecturePayModeAdapter(Context context, List<PayTypeInfo> datas, PackageInfo info) {
		super(context, datas);
		this.mInfo = info;
	}
	
	public void setPackageInfo(PackageInfo info) {
		this.mInfo = info;
	}

	@Override
	public int getItemLayoutId(int position, @Nullable View convertView, PayTypeInfo item) {
		return R.layout.item_prefecture_buy_price_list;
	}

	@Override
	public void onBindItemHolder(CommonViewHolder helper, PayTypeInfo item) {
		
		helper.setText(R.id.tv_pay_type, item.payName)
		.setText(R.id.tv_sale_price, ""+item.payPrice)
		.setText(R.id.tv_promotional_info, "")
		.setText(R.id.tv_expiration_time, "0".equals(mInfo.deal) ? R.string.expiration_time_renew : R.string.expiration_time, item.expirTime);
		
		if("isDiscount".equals(mInfo.is_free)) {
			if(mInfo.discount>0 && mInfo.discount<100 
					&& item.payPrice>0){
				// The discounted price keeps one decimal: 99 at discount 85 gives 84.15, times 10
				// is 841.5, which rounds to 842 and shows as 84.2.
				float prices = Math.round(item.payPrice * mInfo.discount / 100.0f * 10.0f) / 10.0f;
				helper.setText(R.id.tv_promotional_info, R.string.promotional_original_price, ""+item.payPrice);
				helper.setText(R.id.tv_sale_price, ""+prices);
			}
		} else if("isGiveTime".equals(mInfo.is_free)) {
			StrikethroughTextView tv = (StrikethroughTextView) helper.getView(R.id.tv_promotional_info);
			// Give-time promotion text is shown without strike-through.
			tv.setStrikethrough(false);
			tv.setText(mContext.getString(R.string.promotional_give_time, item.giveTime));
		}
	}
}
