/*
 * Binds a list of PackageInfo items to package tiles, either through the usual BaseAdapter getView
 * path or by pushing views straight into an EduGridLayout from setData. For each index, setData
 * either rebinds the first child of that grid cell in place or replaces it with a freshly inflated
 * one, filling it through getView. It then focuses the cell whose pid matches the value given to
 * setPid. getView keeps its ViewHolder under the R.id.tag_view_hold key, and setData checks that
 * same key to decide whether a cell's view can be rebound in place. setPid must be called before
 * setData for the focus step to take effect.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.PackageItemLayout;
import com.lorvirel.edu.lexue.frontend.view.RoundedImageView;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

	private Activity mContext;
	private LayoutInflater mInflater;
	private List<PackageInfo> mList;
	/**
	 * May be null, in which case setData only stores the list and never touches a grid.
	 */
	private EduGridLayout mGridLayout;
	/**
	 * Pid of the item to focus after setData; the comparison calls equals on the item's pid, so a
	 * null value here never matches.
	 */
	private String pid;
	
	public RecommendAdapter(Activity context, EduGridLayout gl) {
		this.mContext = context;
		this.mGridLayout = gl;
		mInflater = LayoutInflater.from(context);
	}
	
	
	@Override
	public int getCount() {
		
		return mList.size();
	}

	@Override
	public PackageInfo getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.common_package_item_lalyut, parent, false);
			
			mViewHolder.root = (PackageItemLayout) convertView.findViewById(R.id.item_root);
			mViewHolder.item = (RelativeLayout) convertView.findViewById(R.id.item_layout);
			mViewHolder.poster = (RoundedImageView) convertView.findViewById(R.id.item_child_poster);
			mViewHolder.buy = (ImageView) convertView.findViewById(R.id.item_child_buy);
			mViewHolder.name = (TextView) convertView.findViewById(R.id.item_child_name);
			mViewHolder.tag = (TextView) convertView.findViewById(R.id.item_tag);
			mViewHolder.event = (ImageView) convertView.findViewById(R.id.item_event);
			
			// Stored under a keyed tag so setData can recognise views built here; a grid child
			// without this tag is replaced rather than rebound.
			convertView.setTag(R.id.tag_view_hold, mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag(R.id.tag_view_hold);
		}
		// Placeholder and failure images are configured on the loader before the display call
		// below, so each load uses the set for its position: index 0 gets set 1, indices 1 and 6
		// get set 2, and every other index gets set 3.
		switch (position) {
		case 0:
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(R.drawable.a_all_load1_on);
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(R.drawable.a_all_load1_wrong);
			break;
		case 1:
		case 6:
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(R.drawable.a_all_load2_on);
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(R.drawable.a_all_load2_wrong);
			break;
		default:
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(R.drawable.a_all_load3_on);
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(R.drawable.a_all_load3_wrong);
			break;
		}
		
		// Views are recycled, so the price tag, buy icon and event badge are hidden on every bind
		// and only turned back on below when the data calls for them.
		mViewHolder.root.setShowPriceTag(false);
		mViewHolder.buy.setVisibility(View.GONE);
		mViewHolder.event.setVisibility(View.GONE);
		
		SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.item, false);
		SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.name, false);
		SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.tag, false);
		
		PackageInfo mProduct = getItem(position);
		
		mViewHolder.poster.setCornerRadius(15.0F);
		
		BitmapHelp.getBitmapUtils(mContext).display(mViewHolder.poster, mProduct.poster);
		
		GlobalMethod.setLayerType(mViewHolder.name);
		GlobalMethod.setLayerType(mViewHolder.tag);
		
		mViewHolder.name.setText(mProduct.pname);
		
		// Only an exact "app" media property shows the price tag and writes APP onto the tag view,
		// selecting the app level of its level-list background.
		if ("app".equals(mProduct.mediaProperty)) {
			mViewHolder.root.setShowPriceTag(true);
			mViewHolder.tag.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_TAG_APP_BG);
			mViewHolder.tag.setText("APP");
		}
		
		// Known sale types pick a badge level, with isGiveTime and isGivePackage sharing one. Any
		// other non-empty value hides the badge again, and an empty one leaves it hidden from the
		// reset above.
		if (!TextUtils.isEmpty(mProduct.saletype)) {
			mViewHolder.event.setVisibility(View.VISIBLE);
			if (mProduct.saletype.equals("isFree")){
				mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_FREE_BG);
			}else if (mProduct.saletype.equals("isDiscount")){
				mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_DISCOUNT_BG);
			}else if (mProduct.saletype.equals("isGiveTime") || mProduct.saletype.equals("isGivePackage")){
				mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_GIVE_BG);
			}else{
				mViewHolder.event.setVisibility(View.GONE);
			}
		}
		
		LogUtils.i("pid===" + getItem(position).pid);
		
		return convertView;
	}

	
	public void setPid(String pid) {
		this.pid = pid;
	}
	
	public void setData(List<PackageInfo> list) {
		// Must be assigned first because getCount and getView in the loop below read mList.
		this.mList = list;
		
		if (mGridLayout != null) {
			for (int i = 0; i < getCount(); i++) {
				ViewGroup vg = (ViewGroup)mGridLayout.getChildWithIndex(i);
				View childView = vg.getChildAt(0);
				
				// reuse the existing item view when it already carries a holder
				if(childView==null||childView.getTag(R.id.tag_view_hold)==null){
					// Passing null makes getView inflate a new item, which then replaces whatever
					// the cell held.
					childView=null;
					vg.removeAllViews();
					vg.addView(getView(i, childView, vg));
				}else{
					getView(i, childView, vg);
				}
				
				// A match requests both normal and touch-mode focus on that grid cell.
				if (mList.get(i).pid.equals(pid)) {
					View view = mGridLayout.getChildWithIndex(i);
					if (view != null) {
						view.requestFocus();
						view.requestFocusFromTouch();
					}
				}
			}
		}
	}
	
	public class ViewHolder {
		public ViewGroup item;
		public RoundedImageView poster;
		public ImageView buy;
		public TextView tag;
		public ImageView event;
		public TextView name;
		
		public PackageItemLayout root;
	}
}
