/*
 * Lists one page of a product's videos in the detail waterfall and either plays the clicked one or
 * asks for purchase. The presenter travels through the arguments as a Serializable and is read
 * back in initView, which then loads at once. Loading asks the presenter for the data of this menu
 * index with a page size of 50. A click turns the page-relative position into an absolute episode
 * index using the presenter's current dialog page. It then checks the product's free and purchase
 * state before starting playback.
 */
package com.lorvirel.edu.lexue.frontend.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentDetailVideosBinding;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.utils.PlayerUtil2;
import com.lorvirel.edu.lexue.frontend.view.base.BaseListFragment;
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.presenter.DetailWaterfallPresenter;
import com.lorvirel.edu.lexue.frontend.viewModel.VideoListViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class VideoListFragment extends BaseListFragment<MediaModel, VideoListViewModel> {
    private FragmentDetailVideosBinding binding;
    private VideoListViewModel videoListViewModel;
    private DetailWaterfallPresenter mPresenter;


    /**
     * putSerializable requires the presenter to be Serializable; initView reads it back from these
     * same arguments.
     */
    public static VideoListFragment newInstance(int menuIndex, int menuSelectIndex, DetailWaterfallPresenter mPresenter) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("menu_index", menuIndex);
        bundle.putSerializable("menu_select_index", menuSelectIndex);
        bundle.putSerializable("detail_waterfall_presenter", mPresenter);

        fragment.setArguments(bundle);
        return fragment;
    }

    private int getMenuIndex() {
        // getInt with no default returns 0 when the key is absent.
        return getArguments().getInt("menu_index");
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must be read before lazyLoadData, which calls the presenter; binder has already set
        // videoListViewModel by this point.
        mPresenter = (DetailWaterfallPresenter) getArguments().getSerializable("detail_waterfall_presenter");
        lazyLoadData();

    }

    @Override
    protected void lazyLoadData() {
        // 50 is the page size and must match the 50 used in onItemClick to map positions back to
        // episodes.
        videoListViewModel.onSuccessData(mPresenter.dialogGetData(getMenuIndex(), 50));

    }

    @Override
    protected View getScrollView() {
        return binding.recycler;
    }

    @Override
    protected TvRecyclerView.OnItemListener getOnItemClickListener() {
        return new TvRecyclerView.OnItemListener(){

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Adds the items of earlier pages: position 3 on page 2 gives 3 + 50 * 2 = 103.
                int poistionRefactor = position + 50 * (mPresenter.getVideoDialogPage());
                Log.d("VideoListFragment","position: " + poistionRefactor);
                ProductDetailModel productDetailModel = mPresenter.getMProductDetailModel();
                // Clicks do nothing until the presenter holds a product detail model.
                if (productDetailModel != null){
                    // Purchase is needed only when the product is neither free nor bought, not all
                    // media are free, and the index reaches the free count; with freeTotal 5 and
                    // mediaCount 20, index 5 asks to buy and index 4 plays.
                    if ((!productDetailModel.isFree() && !productDetailModel.isDeal()) && ( productDetailModel.getFreeTotal() < productDetailModel.getMediaCount() ) && poistionRefactor >= productDetailModel.getFreeTotal() ){//需要购买
                        mPresenter.needToBuy();
                    }else {
                        // The presenter is flagged before playback starts at the absolute index,
                        // and the list's context must be an Activity for the cast.
                        mPresenter.setRequestVideoTager();
                        PlayerUtil2.playVideo((Activity) parent.getContext(), productDetailModel, poistionRefactor, productDetailModel.getFreeTotal());
                    }
                }

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {

            }
        };
    }

    @Override
    protected void onItemClickCall(TvRecyclerView parent, View view, int position) {


    }

    @Override
    protected void binder() {
        binding = (FragmentDetailVideosBinding) getDataBinding();
        videoListViewModel = getViewModel();
        binding.setData(videoListViewModel);

    }

    @Override
    protected VideoListViewModel viewModel() {
        // Keyed only by class, so one VideoListViewModel per fragment instance.
        return ViewModelProviders.of(this).get(VideoListViewModel.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_detail_videos;
    }

}
