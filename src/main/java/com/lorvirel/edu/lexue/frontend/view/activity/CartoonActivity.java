/*
 * Loads the cartoon plate list into a recycler and, when data arrives, sets the recycler's height
 * to the total height of all plates. A null or empty list shows the empty status layout instead.
 * Each plate adds 104dp. Each plate detail in column 1 adds 24dp plus its sizeY times the plate
 * width from PlateBinding.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.databinding.ActivityCartoonBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.utils.DensityUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.PlateBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.CartoonViewModel;

import java.util.List;

public class CartoonActivity extends BaseActivity {

    private ActivityCartoonBinding binding;
    private CartoonViewModel viewModel;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        binding = (ActivityCartoonBinding) getDataBinding();
        viewModel = ViewModelProviders.of(this).get(CartoonViewModel.class);
        PlateBindItem plateBindItem = new PlateBindItem();

        binding.setViewModel(viewModel);

        binding.setOnRecyclerCall(plateBindItem);

        // 获取数据
        viewModel.cartoonList(getLifecycle());

        viewModel.mutablePlateModel.observe(this, new Observer<List<PlateModel>>() {

            @Override
            public void onChanged(@Nullable List<PlateModel> value) {

                if (value == null || value.isEmpty()) {
                    mStatusLayoutManager.showEmptyLayout();
                } else {

                    mStatusLayoutManager.showSuccessLayout();

                    /******************************** 设置布局高度 *********************************/

                    int sizeY = 0, height = 0, nums = value.size();
                    // Example: two plates, where the first has column-1 details with sizeY 2 and 1
                    // and the second has none, give sizeY 3 and height 2×104dp + 2×24dp in pixels.
                    // resultHeight is then 3 × plate width plus that sum.
                    for (int i = 0; i < nums; i++) {

                        height += + DensityUtil.dip2px(ContextWrapper.getContext(), 104f);
                        List<PlateDetailModel> mutableList = value.get(i).getPlateDetails();
                        int listSize = mutableList.size();
                        for (int j = 0; j < listSize; j++) {

                            PlateDetailModel model = mutableList.get(j);

                            // Only details in column 1 add to sizeY and to the 24dp spacing; other
                            // details in the same plate are skipped.
                            if (model.getCol() == 1) {
                                sizeY += model.getSizeY();
                                height += + DensityUtil.dip2px(ContextWrapper.getContext(), 24f);
                            }
                        }
                    }

                    // sizeY counts plate-width units, so it is scaled by getPlateWidth() before
                    // the pixel spacing is added.
                    int resultHeight = sizeY * PlateBinding.getPlateWidth() + height;

                    // A zero total hides the recycler instead of giving it a zero height.
                    if (resultHeight == 0) {
                        binding.recyclerCommon.setVisibility(View.GONE);
                    } else {
                        ViewGroup.LayoutParams layoutParams = binding.recyclerCommon.getLayoutParams();

                        layoutParams.height = resultHeight;

                        binding.recyclerCommon.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    @Override
    protected View statusView() {
        // The recycler itself is returned as the status view here, while TopicActivity returns its
        // root view.
        return binding.recyclerCommon;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_cartoon;
    }
}
