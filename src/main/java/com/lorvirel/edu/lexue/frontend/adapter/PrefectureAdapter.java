/*
 * Binds package entries (poster, name, APP tag, sale badge) into item views and places them
 * directly into an EduGridLayout. setData stores the list and calls notifyChanged, which binds or
 * creates a view for each position in the grid; setData then appends spacer views. notifyChanged
 * treats the first three grid children as containers that hold one item view each, and later
 * children as item views themselves, matching the two layouts getView inflates. The item whose pid
 * equals the value from setPid then gets focus.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.PackageItemLayout;
import com.lorvirel.edu.lexue.frontend.view.RoundedImageView;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class PrefectureAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Only assigned by setData, so getCount and getItem need setData to have run first.
	 */
	private List<PackageInfo> mList;
	private EduGridLayout mGridLayout;
	private String pid;

	public PrefectureAdapter(Context context, EduGridLayout gl) {
		mContext = context;
		mGridLayout = gl;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHold mViewHolder;
		if (convertView == null) {

			mViewHolder = new ViewHold();
			// The first three positions use the common package layout and the rest the second-row
			// layout; both must provide every id looked up below.
			if (position < 3) {
				convertView = mInflater.inflate(R.layout.common_package_item_lalyut, parent, false);
			} else {
				convertView = mInflater.inflate(R.layout.prefecture_second_item, parent, false);
			}

			mViewHolder.root = (PackageItemLayout) convertView.findViewById(R.id.item_root);
			mViewHolder.itemLayout = (ViewGroup) convertView.findViewById(R.id.item_layout);
			mViewHolder.itemPoster = (RoundedImageView) convertView.findViewById(R.id.item_child_poster);
			mViewHolder.itemName = (TextView) convertView.findViewById(R.id.item_child_name);
			mViewHolder.tag = (TextView) convertView.findViewById(R.id.item_tag);
			mViewHolder.buy = (ImageView) convertView.findViewById(R.id.item_child_buy);
			mViewHolder.event = (ImageView) convertView.findViewById(R.id.item_event);

			// Stored under a dedicated tag key, which notifyChanged checks to decide whether a
			// grid child can be rebound in place.
			convertView.setTag(R.id.tag_view_hold, mViewHolder);

		} else {
			mViewHolder = (ViewHold) convertView.getTag(R.id.tag_view_hold);
		}

		// Placeholder and failure images are configured right before the display call below, so
		// position 0 gets the load1 set and every other position the load2 set.
		switch (position) {
		case 0:
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(R.drawable.a_all_load1_on);
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(R.drawable.a_all_load1_wrong);
			break;
		default:	
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(R.drawable.a_all_load2_on);
			BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(R.drawable.a_all_load2_wrong);
			break;
		}
		
		// The price tag and buy button are reset to hidden on every bind, so a reused view does
		// not keep the APP state of a previous item.
		mViewHolder.root.setShowPriceTag(false);
		mViewHolder.buy.setVisibility(View.GONE);
		
		PackageInfo mProduct=getItem(position);
		
		mViewHolder.itemPoster.setCornerRadius(15);
		BitmapHelp.getBitmapUtils(mContext).display(mViewHolder.itemPoster, mProduct.poster);
		
		mViewHolder.itemName.setText(mProduct.pname);

		if("app".equals(mProduct.mediaProperty)){
			mViewHolder.root.setShowPriceTag(true);
			// The tag background's drawable level selects which look the tag shows.
			mViewHolder.tag.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_TAG_APP_BG);	
			mViewHolder.tag.setText("APP");
		}
		
        // Unknown or empty sale types hide the badge.
        if(!TextUtils.isEmpty(mProduct.saletype)) {
			mViewHolder.event.setVisibility(View.VISIBLE);
			if(mProduct.saletype.equals("isFree")) {
				mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_FREE_BG);
			}else if(mProduct.saletype.equals("isDiscount")) {
				mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_DISCOUNT_BG);
			}else if(mProduct.saletype.equals("isGiveTime") || mProduct.saletype.equals("isGivePackage")) {
				mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_GIVE_BG);
			}else{
				mViewHolder.event.setVisibility(View.GONE);
			}
		} else {
			mViewHolder.event.setVisibility(View.GONE);
		}

		SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.itemLayout, false);
		SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.itemName, false);

		return convertView;
	}


	public void setPid(String string) {
		pid = string;
	}

	public class ViewHold {
		public PackageItemLayout root;
		public ViewGroup itemLayout;
		public RoundedImageView itemPoster;
		public TextView itemName;
		public TextView tag;
		public ImageView event;
		public ImageView buy;
	}

	public void setData(List<PackageInfo> list) {
		mList = list;
		// Items are bound into the grid before the spacers are added, so the spacers follow the
		// item views.
		notifyChanged();
		if (mGridLayout != null) {
			// pad the grid with spacers so the last row is filled up to three columns
			int spaceCount = 3 - (getCount() + 1 - (getCount() + 1) / 3 * 3);
			LogUtils.i("spaceCount==" + spaceCount);
			for (int x = 0; x <= spaceCount; x++) {
				Space space = null;
				if (x == spaceCount) {
					space = (Space) mInflater.inflate(R.layout.gridlayout_space, mGridLayout, false);
				} else {
					space = (Space) mInflater.inflate(R.layout.gridlayout_space_fill, mGridLayout, false);
				}
				mGridLayout.addView(space);
			}
		}
	}

	public void notifyChanged() {
		if (mGridLayout != null) {
			for (int i = 0; i < this.getCount(); i++) {
				// Grid children are read by list position, so child i must belong to item i.
				ViewGroup vg = (ViewGroup) mGridLayout.getChildWithIndex(i);
				if (i < 3) {
					if (vg != null) {
						vg.setFocusable(true);
						vg.setClickable(true);
						// For the first item a fresh holder is built from the existing child and
						// attached before rebinding, so the child is rebound even without a prior
						// holder tag; an empty container gets a newly created item view.
						if (i == 0) {
							View view = vg.getChildAt(0);
							if (view != null) {
								ViewHold mViewHolder = new ViewHold();
								mViewHolder.root = (PackageItemLayout) view.findViewById(R.id.item_root);
								mViewHolder.itemLayout = (ViewGroup) view.findViewById(R.id.item_layout);
								mViewHolder.itemPoster = (RoundedImageView) view.findViewById(R.id.item_child_poster);
								mViewHolder.itemName = (TextView) view.findViewById(R.id.item_child_name);
								mViewHolder.tag = (TextView) view.findViewById(R.id.item_tag);
								mViewHolder.buy = (ImageView) view.findViewById(R.id.item_child_buy);
								mViewHolder.event = (ImageView) view.findViewById(R.id.item_event);
								view.setTag(R.id.tag_view_hold, mViewHolder);
								getView(i, view, vg);
							} else {
								vg.removeAllViews();
								vg.addView(getView(i, null, vg));
							}
						} else {
							View childView = vg.getChildAt(0);
							// The other containers reuse their child only when it carries a
							// holder; otherwise they are emptied and given a newly created item
							// view.
							if (childView != null && childView.getTag(R.id.tag_view_hold) != null) {
								getView(i, childView, vg);
							} else {
								childView = null;
								vg.removeAllViews();
								vg.addView(getView(i, childView, vg));
							}
						}
					}
				} else {
					// Past the first three, a tagged child is rebound in place; anything else goes
					// to getView, and the result is added through addChildView.
					if (vg != null && vg.getTag(R.id.tag_view_hold) != null) {
						getView(i, vg, mGridLayout);
					} else {
						mGridLayout.addChildView(getView(i, vg, mGridLayout));
					}
				}
				// Focus moves to the item matching the pid from setPid, so setPid must be called
				// before setData for this to apply.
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


}
