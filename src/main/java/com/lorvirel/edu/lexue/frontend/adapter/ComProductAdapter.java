/*
 * Binds a list of PackageInfo products into item views whose layout, poster corner radius and item
 * cap depend on the sign chosen at construction. getView inflates one of three layouts and caches
 * the child views in a ViewHolder stored under R.id.tag_view_hold. It then resets the state left
 * by recycling and sets the name and poster, and by media type and sale type the tag text and the
 * buy and sale icons. setData and the two setters only store values, so the owner must refresh the
 * list after calling them.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.content.Context;
import android.text.Html;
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
import com.lorvirel.edu.lexue.frontend.view.PackageItemLayout;
import com.lorvirel.edu.lexue.frontend.view.RoundedImageView;

import java.util.List;

public class ComProductAdapter extends BaseAdapter {
    private Context mContext;
    private List<PackageInfo> list;
    private String mediaProperty;
    /**
     * When true, the buy icon is never shown, and products marked deal fall through to the movie
     * and sale logic instead.
     */
    private boolean isHideTag;
    /**
     * Layout selector fixed for the adapter's life. PRODUCT_ITEM_LAYOUT_SEARCH and
     * PRODUCT_ITEM_LAYOUT_LIKE pick their own layout and radius, and any other value picks the
     * class info layout. A value of 2 also caps getCount at six.
     */
    private int sign = 0;

    public ComProductAdapter(Context context, List<PackageInfo> list, int sign) {
        this.mContext = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.sign = sign;
    }

    public ComProductAdapter(Context context) {
        // Starts with no list, so getCount is 0 until setData is called.
        this(context, null, 0);
    }

    public ComProductAdapter(Context context, List<PackageInfo> list) {
        this(context, list, 0);
    }

    public void setData(List<PackageInfo> list) {
        this.list = list;
    }

    public void setMediaProperty(String mediaProperty) {
        this.mediaProperty = mediaProperty;
    }

    public void setHideTag(boolean isHideTag) {
        this.isHideTag = isHideTag;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (null != list) {
            // A null list counts as 0. Only sign 2 caps the count: 10 products give 6, and 4 give
            // 4.
            if (2 != sign) {
                count = list.size();
            } else {
                if (list.size() > 6) {
                    count = 6;
                } else {
                    count = list.size();
                }
            }

        }
        return count;
    }

    @Override
    public PackageInfo getItem(int position) {
        // Returns null when no list is set instead of throwing.
        return null != list ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ComProductAdapter.ViewHolder mViewHolder;
        if (null == v) {
            // A view is inflated only when none is recycled; since sign never changes, every
            // recycled view already has the right layout.
            switch (sign) {
                case ConstantUtil.PRODUCT_ITEM_LAYOUT_SEARCH:
                    v = mInflater.inflate(R.layout.search_product_item_lalyut, parent, false);
                    break;
                case ConstantUtil.PRODUCT_ITEM_LAYOUT_LIKE:
                    v = mInflater.inflate(R.layout.details_like_gr_item, parent, false);
                    break;
                default:
                    v = mInflater.inflate(R.layout.classinfo_item_lalyut, parent, false);
                    break;
            }
            mViewHolder = new ViewHolder();
            mViewHolder.root = (PackageItemLayout) v.findViewById(R.id.item_root);
            mViewHolder.item = (RelativeLayout) v.findViewById(R.id.item_layout);
            mViewHolder.poster = (RoundedImageView) v.findViewById(R.id.item_child_poster);
            mViewHolder.buy = (ImageView) v.findViewById(R.id.item_child_buy);
            mViewHolder.event = (ImageView) v.findViewById(R.id.item_event);
            mViewHolder.name = (TextView) v.findViewById(R.id.item_child_name);
            mViewHolder.tag = (TextView) v.findViewById(R.id.item_tag);
            v.setTag(R.id.tag_view_hold, mViewHolder);
        } else {
            mViewHolder = (ComProductAdapter.ViewHolder) v.getTag(R.id.tag_view_hold);
        }
        // Recycled views keep their old state, so the price tag, buy icon and sale icon are reset
        // before each bind.
        mViewHolder.root.setShowPriceTag(false);
        mViewHolder.buy.setVisibility(View.GONE);
        mViewHolder.event.setVisibility(View.GONE);
        float mRadian;
        // Poster corner radius matches the layout chosen above.
        switch (sign) {
            case ConstantUtil.PRODUCT_ITEM_LAYOUT_SEARCH:
                mRadian = 16.5f;
                break;
            case ConstantUtil.PRODUCT_ITEM_LAYOUT_LIKE:
                mRadian = 15f;
                break;
            default:
                mRadian = 15.5f;
                break;
        }
        // The skin is reapplied on every bind, even when no list is set.
        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.item, false);
        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.name, false);
        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.tag, false);
        if (null != list && list.size() > 0) {
            PackageInfo product = list.get(position);
            GlobalMethod.setLayerType(mViewHolder.name);
            GlobalMethod.setLayerType(mViewHolder.tag);
            // Product names are parsed as HTML, so markup in pname is rendered rather than shown
            // as text.
            mViewHolder.name.setText(Html.fromHtml(product.pname));
            mViewHolder.poster.setCornerRadius(mRadian);
            BitmapHelp.getBitmapUtils(mContext).configDefaultLoadingImage(
                    R.drawable.a_all_load3_on);
            BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(
                    R.drawable.a_all_load3_wrong);
            BitmapHelp.getBitmapUtils(mContext).display(mViewHolder.poster, product.poster);
            // App products always show the APP tag; the deal check below can still add the buy
            // icon.
            if ("app".equals(product.mediaProperty)) {
                mViewHolder.root.setShowPriceTag(true);
                mViewHolder.tag.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_TAG_APP_BG);
                mViewHolder.tag.setText("APP");
            }
            // parseBoolean is true only for the text true in any letter case, so a null or other
            // deal value takes the else branch. A deal product shows the buy icon and skips all
            // price and sale marks.
            if (Boolean.parseBoolean(product.deal) && !isHideTag) {
                mViewHolder.buy.setVisibility(View.VISIBLE);
            } else {
                // Movies show the tag only when free: a price above 0 hides it again, while 0 or
                // less shows the free label.
                if ("movie".equals(product.mediaProperty)) {
                    mViewHolder.root.setShowPriceTag(true);
                    if (product.price > 0) {
                        mViewHolder.root.setShowPriceTag(false);
                    } else {
                        mViewHolder.tag.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_TAG_FREE_BG);
                        mViewHolder.tag.setText("free");
                    }
                }
                if (!TextUtils.isEmpty(product.saletype) && "movie".equals(product.mediaProperty)) {
                    mViewHolder.event.setVisibility(View.VISIBLE);
                    if (product.saletype.equals("isFree")) {
                        mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_FREE_BG);
                    } else if (product.saletype.equals("isDiscount")) {
                        // A discount only counts when it is between 0 and 100 and the price is
                        // positive; the tag text then becomes price × discount / 100 rounded to
                        // one decimal. For price 29.9 and discount 80: 29.9 × 80 / 100 = 23.92, ×
                        // 10 = 239.2, rounded to 239, / 10 = 23.9, shown as ￥23.9. Otherwise the
                        // sale icon is hidden.
                        if (product.discount > 0) {
                            float discount = product.discount;
                            if (discount > 0 && discount < 100 && product.price > 0) {
                                mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_DISCOUNT_BG);
                                float prices = (float) Math.round(product.price * discount / 100 * 10) / 10;
                                mViewHolder.tag.setText("￥" + prices);
                            } else {
                                mViewHolder.event.setVisibility(View.GONE);
                            }
                        } else {
                            mViewHolder.event.setVisibility(View.GONE);
                        }
                    } else if (product.saletype.equals("isGivePackage")
                            || product.saletype.equals("isGiveTime")) {
                        mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_GIVE_BG);
                    } else {
                        // An unknown sale type makes the icon INVISIBLE, which keeps its space,
                        // unlike the GONE used in the other cases.
                        mViewHolder.event.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        return v;
    }

    public class ViewHolder {
        public PackageItemLayout root;
        public RelativeLayout item;
        public RoundedImageView poster;
        public TextView name;
        public TextView tag;
        public ImageView buy;
        public ImageView event;
    }

    private LayoutInflater mInflater;
}
