/*
 * Binds template items to a spannable TV grid, with a poster image per cell and each cell's column
 * and row span taken from its item. It has two modes, chosen by setExtend. In plain mode there is
 * one cell per template item and the image is rounded on all corners. In extend mode the cell
 * count comes from the package list filled by appendPackageModelList, and each cell also shows the
 * package name and an optional corner label. In both modes onBindItemHolder loads the image
 * through BitmapHelp, and getItem lets package cells past the end of the template list reuse the
 * last template item.
 */
package com.lorvirel.edu.lexue.frontend.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapHelp;
import com.lorvirel.edu.lexue.frontend.http.image.BitmapLoader;
import com.lorvirel.edu.lexue.frontend.models.PackageModel;
import com.lorvirel.edu.lexue.frontend.models.TemplateItemModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.widget.LabelView;
import com.owen.tvrecyclerview.widget.SpannableGridLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeTemplateAdapter extends CommonRecyclerViewAdapter<TemplateItemModel> {
    private TvRecyclerView mRecyclerView;
    private Fragment mFragment;
    private Activity mActivity;
    /**
     * Drawable resource used as both the placeholder and the error image, chosen by setExtend.
     */
    private int loading;
    private boolean isExtend; //是否通过包信息拓展展示，默认为false；
    private List<PackageModel> mPackageModelList = new ArrayList<>();
    /**
     * Corners the image loader rounds: the top corners only in extend mode, all corners otherwise.
     */
    private BitmapLoader.CornerType cornerType;
    private String mOrientation;

    public HomeTemplateAdapter(Activity activity, boolean isExtend, TvRecyclerView mRecyclerView) {
        // The base adapter gets the application context, while the activity is kept so image loads
        // can be tied to it.
        super(activity.getApplicationContext());
        mActivity = activity;
        // Called here so that the loading and cornerType fields are set before any bind.
        setExtend(isExtend);
        setBindListener(false);
        this.mRecyclerView = mRecyclerView;
    }

    public HomeTemplateAdapter(Fragment fragment, String orientation, boolean isExtend, TvRecyclerView mRecyclerView) {
        super(fragment.getContext());
        mFragment = fragment;
        setExtend(isExtend);
        setBindListener(false);
        this.mRecyclerView = mRecyclerView;
        mOrientation = orientation;
    }

    /**
     * When true, each bind uses the x10 dimension as the radius for the image corners and the
     * label; otherwise the radius is 0.
     */
    boolean isRounded = false ;

    public void setRounded(boolean rounded) {
        isRounded = rounded;
    }

    /**
     * 拓展数据
     *
     * @param packageModelList
     */
    public void appendPackageModelList(List<PackageModel> packageModelList) {
        if (packageModelList != null) {
            // The old size is the first inserted index, so only the new rows are announced; with 6
            // rows and 4 appended, the range starts at 6 with a count of 4.
            int lastItem = mPackageModelList.size();
            mPackageModelList.addAll(packageModelList);
            notifyItemRangeInserted(lastItem, packageModelList.size());
        }
    }

    /**
     * 根据position获取pace信息
     *
     * @param position 角标
     * @return packageMode不存在时默认返回null
     */
    public PackageModel getItemPackage(int position) {
        return position >= 0 && position < mPackageModelList.size() ? mPackageModelList.get(position) : null;
    }

    /**
     * Only sets fields, so the new layout, placeholder and corners apply to cells bound after the
     * call.
     */
    public void setExtend(boolean extend) {
        isExtend = extend;
        if (isExtend) {
            loading = R.drawable.c_jiazai2;
            cornerType = BitmapLoader.CornerType.TOP;
        } else {
            loading = R.drawable.c_jiazai1;
            cornerType = BitmapLoader.CornerType.ALL;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return isExtend ? R.layout.item_grid_including_name : R.layout.item_grid_alone_poster;
    }

    @Override
    public int getItemCount() {
        // In extend mode the cell count follows the package list alone, so it can exceed the
        // number of template items.
        return isExtend ? mPackageModelList.size() : super.getItemCount();
    }

    @Override
    public TemplateItemModel getItem(int position) {
        // In extend mode a position past the template list is clamped to its last index: with 3
        // template items, position 5 reads item 2. Plain mode passes the position through
        // unchanged.
        return super.getItem(isExtend && position > super.getItemCount() - 1 ? super.getItemCount() - 1 : position);
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder helper, TemplateItemModel item, int position) {
        if (mOrientation != null && mOrientation.equalsIgnoreCase("horizontal")) {
            // Horizontal grids mark the holder as not recyclable, so it is never rebound with
            // another item.
            helper.setIsRecyclable(false);
        }

        ImageView pic = helper.getHolder().getView(R.id.item_poster);
        View itemView = helper.itemView;
        SpannableGridLayoutManager.LayoutParams lp = (SpannableGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        int radius = 0 ;
        if (isRounded){
            radius = mContext.getResources().getDimensionPixelOffset(R.dimen.x10);
        }

        LabelView labelView = helper.getHolder().getView(R.id.item_label);
        // The label is hidden on every bind so a reused holder drops an earlier label; only a
        // package with a corner title shows it again.
        if (labelView != null) labelView.setVisibility(View.GONE);

        String iconUrl = item.icon;
        if (isExtend) {
            // Indexed directly by position, which stays in range because getItemCount is the
            // package list size in this mode.
            PackageModel packageModel = mPackageModelList.get(position);
            if (packageModel != null) {
                if (!TextUtils.isEmpty(packageModel.pname)) {
                    helper.getHolder().setText(R.id.item_name, packageModel.pname);
                }
                if (labelView != null) {
                    String text = packageModel.cornerTitile;
                    String bgColor = packageModel.cornerColor;
                    if (!TextUtils.isEmpty(text)) {
                        labelView.setRadius(radius);
                        labelView.setText(text);
                        if (!TextUtils.isEmpty(bgColor)) {
                            try {
                                labelView.setBgColor(Color.parseColor(bgColor));
                            } catch (IllegalArgumentException e) {
                                LogUtil.e("cornerColor = " + packageModel.cornerColor);
                                e.printStackTrace();
                            }
                        }
                        labelView.setVisibility(View.VISIBLE);
                    }
                }
                // Uses the package poster when the template icon is empty, or when this cell lies
                // past the template list and would otherwise repeat the last template item's icon.
                if (TextUtils.isEmpty(iconUrl) || position >= super.getItemCount()) {
                    iconUrl = packageModel.poster;
                }
            }
        }
        // The image load is tied to the fragment's activity if there is one, then to the activity,
        // then to the context.
        if (mFragment != null) {
            BitmapHelp.loader().load(mFragment.getActivity(), iconUrl, loading, loading, radius, cornerType, pic);
        } else if (mActivity != null) {
            BitmapHelp.loader().load(mActivity, iconUrl, loading, loading, radius, cornerType, pic);
        } else {
            BitmapHelp.loader().load(mContext, iconUrl, loading, loading, radius, cornerType, pic);
        }
        // Layout params are reset only when the span differs, which avoids a layout request on
        // every bind.
        if (lp.colSpan != item.gsSizeX || lp.rowSpan != item.gsSizeY) {
            lp.colSpan = item.gsSizeX;
            lp.rowSpan = item.gsSizeY;
            itemView.setLayoutParams(lp);
        }
    }

    @Override
    public void onViewRecycled(CommonRecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView pic = holder.getHolder().getView(R.id.item_poster);
        if (pic != null) {
            // This clears Glide's entire memory cache, not just the image of the recycled view.
            Glide.get(mContext).clearMemory();
        }
    }
}
