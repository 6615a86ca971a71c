/*
 * Drives the content-plate rows of a menu list. Each bound row holds a nested TvRecyclerView, laid
 * out either as a single horizontal strip or as a metro grid built from the plate's details. Focus
 * callbacks switch the title container, intro line and superscript badge, then scale the item,
 * with a smaller scale for items wider than half the screen. Clicks URL-decode the item's string
 * tag into a URI, report a plate-detail click when the text contains cid, and then route the URI
 * with NavHelper.
 */
package com.lorvirel.edu.lexue.frontend.view.bindItem;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.databinding.ItemMenuCategoryBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.utils.NavHelper;
import com.lorvirel.edu.lexue.frontend.utils.PortUtil;
import com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView;
import com.lorvirel.edu.lexue.frontend.widget.PlateTitleView;
import com.owen.tvrecyclerview.metro.MetroItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.net.URLDecoder;
import java.util.List;

public class PlateBindItem implements IOnBindItem {
    /**
     * Replaced by the list passed to each bind call.
     */
    private List<PlateModel> mDataList;

    @Override
    public void bind(ViewDataBinding binding, List data, Object viewModel,int position) {
        mDataList = data;
        // Only ItemMenuCategoryBinding rows are sized, and for them viewModel must be a
        // PlateModel.
        if (binding instanceof ItemMenuCategoryBinding) {
            ItemMenuCategoryBinding categoryBinding = (ItemMenuCategoryBinding) binding;
            childRecyclerViewHeight(categoryBinding.recycler,(PlateModel) viewModel);
        }
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitleView(itemView, false);
        showSuperscript(itemView, false);
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        changeTitleView(itemView, true);
        showSuperscript(itemView, true);
        // On a 1920 px wide screen, an item wider than 960 px scales by 6 percent and a narrower
        // one by 14 percent.
        if (itemView.getWidth() > DensityUtil.getScreenWidth(itemView.getContext()) / 2) {
            itemView.animate().scaleX(1.06f).scaleY(1.06f).setDuration(100).start();
        } else {
            itemView.animate().scaleX(1.14f).scaleY(1.14f).setDuration(100).start();
        }

    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        String pageTag = (String) itemView.getTag();
        if (TextUtils.isEmpty(pageTag)) {
            return;
        }
        // Decoding first lets getQueryParameter read parameters that were percent-encoded in the
        // tag.
        String actionTag = URLDecoder.decode(pageTag);
        LogUtil.d("actionTag ======= " + actionTag);
        Uri uri = Uri.parse(actionTag);
        // A plain substring test on the decoded text. The cid query value is passed to the click
        // report as is, even when it is null, and navigation follows either way.
        if (actionTag.contains("cid")) {
            String cid = uri.getQueryParameter("cid");
            PortUtil.portPlateDetailClick(ContextWrapper.getContext(), cid);
        }
        NavHelper.router(parent.getContext(), uri);
    }

    private void changeTitleView(View itemView, boolean hasFocus) {
        TextView title = itemView.findViewById(R.id.title_plate);
        // When the title is empty, all title handling is skipped, so the container and intro keep
        // their current state.
        if (TextUtils.isEmpty(title.getText())) {
            return;
        }
        PlateTitleView plateTitle = itemView.findViewById(R.id.title_container);
        plateTitle.change(hasFocus);
        TextView titleIntro = itemView.findViewById(R.id.title_intro);
        // An empty intro keeps its visibility as it is. One with text is shown on focus and hidden
        // otherwise.
        if (!TextUtils.isEmpty(titleIntro.getText())) {
            titleIntro.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }

    private void showSuperscript(View itemView, boolean hasFocus) {
        PlateSuperscriptView imgSuperscript = itemView.findViewById(R.id.img_superscript);
        if (imgSuperscript != null) {
            imgSuperscript.change(hasFocus);
        }
    }

    private void childRecyclerViewHeight(TvRecyclerView recyclerView, PlateModel plate) {
        List<PlateDetailModel> plateDetails = plate.getPlateDetails();
        if (plateDetails == null || plateDetails.size() == 0) {
            return;
        }
        // A horizontal plate takes its height from the first detail only, in plate-width units.
        // For example, sizeY 2 with a plate width of 150 gives 300 px.
        if (plate.isHorizontal()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = plateDetails.get(0).getSizeY() * PlateBinding.getPlateWidth();
            recyclerView.setLayoutParams(layoutParams);
        } else {
            // A new metro manager is set on every bind. A reused view never gains a second
            // decoration.
            recyclerView.setHasFixedSize(true);
            PlateMetroManager metroManager = new PlateMetroManager(plateDetails, 24, 1, PlateBinding.getPlateWidth(), PlateBinding.getPlateWidth());
            // The check is by type only, so an attached MetroItemDecoration is kept even when
            // decorationWidth has changed since it was added.
            if (!hasMetroDecoration(recyclerView)) {
                MetroItemDecoration itemDecoration = new MetroItemDecoration(PlateBinding.decorationWidth);
                recyclerView.addItemDecoration(itemDecoration);
            }
            recyclerView.setLayoutManager(metroManager);
        }
    }

    /**
     * Scans the attached decorations in order and returns false for a recycler that has none.
     */
    private boolean hasMetroDecoration(TvRecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) instanceof MetroItemDecoration) {
                return true;
            }
        }
        return false;
    }
}
