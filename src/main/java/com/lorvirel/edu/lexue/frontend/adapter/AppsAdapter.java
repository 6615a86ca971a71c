/*
 * Binds a list of PackageInfo products into an EduGridLayout, with one extra leading slot that no
 * list entry backs, so adapter position n shows list entry n - 1. setData is the entry point: it
 * drops the padding spaces left by its last call and runs notifyChanged. notifyChanged walks every
 * position and either rebinds a view the grid already holds or inflates and adds a new one, then
 * setData pads the grid with fresh Space views. Positions 0 to 2 sit inside containers already
 * present in the grid, while later positions are appended as whole item views. For app products
 * getView also keeps a local AppInfo table in step with what is installed on the device, and
 * notifyChanged focuses the item whose pid matches the one given to setPid.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.AppInfo;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;
import com.lorvirel.edu.lexue.frontend.utils.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.lorvirel.edu.lexue.frontend.view.EduGridLayout;
import com.lorvirel.edu.lexue.frontend.view.PackageItemLayout;
import com.lorvirel.edu.lexue.frontend.view.RoundedImageView;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class AppsAdapter extends BaseAdapter {
    /**
     * Products for positions 1 and up. It must be set through setData before any call to getCount,
     * which reads its size without a null check.
     */
    private List<PackageInfo> mList;
    private Activity mContext;
    private EduGridLayout mGridLayout;
    /**
     * Product id whose item notifyChanged focuses; set it before setData so the refresh that call
     * runs can find it.
     */
    private String pid;
    /** Tag of the Space views that setData pads the grid with; the grid's own spaces stay. */
    private static final String PADDING = "padding";

    public AppsAdapter(Activity context, EduGridLayout gl) {
        mContext = context;
        mGridLayout = gl;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Child views of one item, stored on the item view under R.id.tag_view_hold; notifyChanged
     * also uses the presence of that tag to tell a bound item view from an empty container.
     */
    public class ViewHold {
        public PackageItemLayout root;
        public ViewGroup itemLayout;
        public RoundedImageView itemPoster;
        public TextView itemName;
        public TextView tag;
        public ImageView buy;
        public ImageView event;
    }

    @Override
    public int getCount() {
        // One more than the list for the leading slot at position 0, e.g. 7 products give a count
        // of 8.
        return mList.size() + 1;
    }

    @Override
    public PackageInfo getItem(int position) {
        // Shifts past the leading slot; position 0 has no item, so getView and notifyChanged only
        // ask for positions from 1.
        return mList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (position) {
            // Position 0 is not bound to data: it only reapplies the current skin to the given
            // view and its item_bg_iv child, then returns that view as is, null included.
            case 0:
                if (convertView != null) {
                    SkinManager.setViewBackgroundWithCurrentSkin(mContext, convertView, false);
                    SkinManager.setViewBackgroundWithCurrentSkin(mContext, convertView.findViewById(R.id.item_bg_iv), false);
                }
                return convertView;
            // Placeholder and failure images are set on the shared bitmap loader before display,
            // so position 1 gets the load2 pair and all later positions the load1 pair.
            case 1:
                BitmapHelp.getBitmapUtils(mContext)
                        .configDefaultLoadingImage(R.drawable.a_all_load2_on);
                BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(
                        R.drawable.a_all_load2_wrong);
                break;
            default:
                BitmapHelp.getBitmapUtils(mContext)
                        .configDefaultLoadingImage(R.drawable.a_all_load1_on);
                BitmapHelp.getBitmapUtils(mContext).configDefaultLoadFailedImage(
                        R.drawable.a_all_load1_wrong);
                break;
        }
        ViewHold mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHold();
            // Positions 1 and 2 use the package item layout and the rest the app item layout; a
            // recycled view is reused as passed, so callers must hand back a view of the matching
            // kind.
            if (position < 3) {
                convertView = mInflater.inflate(
                        R.layout.common_package_item_lalyut, parent, false);
            } else {
                convertView = mInflater.inflate(
                        R.layout.app_common_item, parent, false);
            }
            mViewHolder.root = (PackageItemLayout) convertView.findViewById(R.id.item_root);
            mViewHolder.itemLayout = (ViewGroup) convertView.findViewById(R.id.item_layout);
            mViewHolder.itemPoster = (RoundedImageView) convertView.findViewById(R.id.item_child_poster);
            mViewHolder.itemName = (TextView) convertView.findViewById(R.id.item_child_name);
            mViewHolder.tag = (TextView) convertView.findViewById(R.id.item_tag);
            mViewHolder.buy = (ImageView) convertView.findViewById(R.id.item_child_buy);
            mViewHolder.event = (ImageView) convertView.findViewById(R.id.item_event);
            convertView.setTag(R.id.tag_view_hold, mViewHolder);
        } else {
            mViewHolder = (ViewHold) convertView.getTag(R.id.tag_view_hold);
        }

        PackageInfo mProduct = getItem(position);

        // Price tag and buy icon are hidden on each bind so a recycled view does not keep them;
        // the app branch below turns the tag back on.
        mViewHolder.root.setShowPriceTag(false);
        mViewHolder.buy.setVisibility(View.GONE);
        mViewHolder.itemPoster.setCornerRadius(15);
        BitmapHelp.getBitmapUtils(mContext).display(mViewHolder.itemPoster,
                mProduct.poster);
        GlobalMethod.setLayerType(mViewHolder.itemName);
        GlobalMethod.setLayerType(mViewHolder.tag);
        mViewHolder.itemName.setText(mProduct.pname);
        // For app products the tag reflects the device. Installed apps get the installed label and
        // are saved to the local AppInfo table if no row has their package name, while missing
        // apps have their rows deleted and show APP. A DbException is printed and the rest of the
        // bind goes on.
        if ("app".equals(mProduct.mediaProperty) && mProduct.app != null) {
            try {
                mViewHolder.root.setShowPriceTag(true);
                mViewHolder.tag.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_TAG_APP_BG);
                DbUtils db = DbUtils.create(mContext);
                AppInfo tempApp = db.findFirst(Selector.from(AppInfo.class)
                        .where("apkpkgname", "=", mProduct.app.apkpkgname));
                boolean isInstalled = GlobalMethod.isInstalledApp(mContext,
                        mProduct.app.apkpkgname);
                if (isInstalled) {
                    mViewHolder.tag.setText("已安装");
                    if (tempApp == null) {
                        db.saveBindingId(mProduct.app);
                    }
                } else {
                    db.delete(AppInfo.class, WhereBuilder.b("apkpkgname", "=", mProduct.app.apkpkgname));
                    mViewHolder.tag.setText("APP");
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // Sale type picks the level of the event icon's background; an empty or unknown type hides
        // the icon.
        if (!TextUtils.isEmpty(mProduct.saletype)) {
            mViewHolder.event.setVisibility(View.VISIBLE);
            if (mProduct.saletype.equals("isFree")) {
                mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_FREE_BG);
            } else if (mProduct.saletype.equals("isDiscount")) {
                mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_DISCOUNT_BG);
            } else if (mProduct.saletype.equals("isGiveTime")
                    || mProduct.saletype.equals("isGivePackage")) {
                mViewHolder.event.getBackground().setLevel(ConstantUtil.PRODUCT_ITEM_EVENT_GIVE_BG);
            } else {
                mViewHolder.event.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.event.setVisibility(View.GONE);
        }
        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.itemLayout, false);
        SkinManager.setViewBackgroundWithCurrentSkin(mContext, mViewHolder.itemName, false);

        return convertView;
    }

    private LayoutInflater mInflater;

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Replaces the data and redraws the grid. Removal runs from the last child down so that
     * removing one child does not shift the indices still to be checked.
     */
    public void setData(List<PackageInfo> list) {
        this.mList = list;
        if (null != mGridLayout) {
            for (int x = mGridLayout.getChildCount() - 1; x >= 0; x--) {
                if (PADDING.equals(mGridLayout.getChildAt(x).getTag())) {
                    mGridLayout.removeViewAt(x);
                }
            }
        }
        notifyChanged();
        if (null != mGridLayout) {
            // spaceCount is 5 minus (getCount() + 1) mod 5. For 7 products, getCount() is 8, 8 + 1
            // = 9, 9 / 5 = 1, 9 - 5 = 4, so spaceCount = 1 and two spaces are added; for 3
            // products, 4 + 1 = 5 gives 5 - 0 = 5 and six spaces.
            int whichDivide = (getCount() + 1) / 5;
            int spaceCount = 5 - (getCount() + 1 - whichDivide * 5);
            LogUtils.i("spaceCount==" + spaceCount);
            // Adds spaceCount + 1 views: spaceCount fill spaces, then one plain space last. Each
            // call replaces the previous set.
            for (int x = 0; x <= spaceCount; x++) {
                Space space = null;
                if (x == spaceCount) {
                    space = (Space) mInflater.inflate(R.layout.gridlayout_space, mGridLayout, false);
                } else {
                    space = (Space) mInflater.inflate(R.layout.gridlayout_space_fill, mGridLayout, false);
                }
                space.setTag(PADDING);
                mGridLayout.addView(space);
            }
        }
    }

    /**
     * Binds every position into the grid. getChildWithIndex(i) gives the grid's existing child for
     * position i, which may be null.
     */
    public void notifyChanged() {
        if (null != mGridLayout) {
            for (int i = 0; i < getCount(); i++) {
                ViewGroup vg = (ViewGroup) mGridLayout.getChildWithIndex(i);
                // The first three positions live in containers the grid already has, which are
                // made focusable and clickable. Position 0 is only reskinned. For positions 1 and
                // 2, if the container's first child carries no view holder, the container is
                // emptied and a freshly inflated item added; otherwise that child is rebound. A
                // null container is skipped.
                if (i < 3) {
                    if (vg != null) {
                        vg.setFocusable(true);
                        vg.setClickable(true);
                        if (0 == i) {
                            getView(i, vg, mGridLayout);
                        } else {
                            View childView = vg.getChildAt(0);
                            if (null == childView || null == childView.getTag(R.id.tag_view_hold)) {
                                childView = null;
                                vg.removeAllViews();
                                childView = getView(i, childView, vg);
                                vg.addView(childView);
                            } else {
                                getView(i, childView, vg);
                            }
                        }
                    }
                } else {
                    // From position 3 on, the child itself is the item view: it is rebound if it
                    // carries a view holder, otherwise a new item is inflated and appended to the
                    // grid.
                    if (vg != null && vg.getTag(R.id.tag_view_hold) != null) {
                        getView(i, vg, mGridLayout);
                    } else {
                        mGridLayout.addChildView(getView(i, null, mGridLayout));
                    }
                }
                // Position 0 has no product, so matching starts at 1; the matching child takes
                // focus both normally and in touch mode.
                if (i > 0) {
                    if (getItem(i).pid.equals(pid)) {
                        View view = mGridLayout.getChildWithIndex(i);
                        if (null != view) {
                            view.requestFocus();
                            view.requestFocusFromTouch();
                        }
                    }
                }
            }
        }
    }
}
