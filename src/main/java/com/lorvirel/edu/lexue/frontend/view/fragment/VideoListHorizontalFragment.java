/*
 * Shows one page of a product's episodes, three at a time, in a horizontal TV list, and either
 * starts playback or asks for purchase when one is clicked. The page index comes from the
 * arguments. childGetData slices that page out of the activity-scoped DetailViewModel, and the
 * result is pushed into this fragment's own VideoListViewModel, which the layout binds. A default
 * selection can arrive through setDefault before or after the view exists, and is applied with a
 * delay once the recycler is bound. Clicks turn the on-page position into an absolute episode
 * index using the shared horizontalPage.
 */
package com.lorvirel.edu.lexue.frontend.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.FragmentDetailVideosHorizontalBinding;
import com.lorvirel.edu.lexue.frontend.models.MediaModel;
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel;
import com.lorvirel.edu.lexue.frontend.utils.PlayerUtil2;
import com.lorvirel.edu.lexue.frontend.view.base.BaseListFragment;
import com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel;
import com.lorvirel.edu.lexue.frontend.viewModel.VideoListViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.List;

public class VideoListHorizontalFragment extends BaseListFragment<MediaModel, VideoListViewModel> {

    /**
     * Assigned in binder and null until then, which is why setDefault checks it.
     */
    private FragmentDetailVideosHorizontalBinding binding;

    private DetailViewModel parentViewModel;

    private VideoListViewModel videoListViewModel;

    /**
     * Stays 0 until setDefault is called; any negative value makes setListSelect skip selection.
     */
    private int mDefaultSelect;

    public VideoListHorizontalFragment(){
    }


    /**
     * videoIndex is the page number later handed to childGetData, with three episodes per page;
     * both values are stored as boxed Integers.
     */
    public static VideoListHorizontalFragment newInstance(int videoIndex, int defaultSelect) {
        VideoListHorizontalFragment fragment = new VideoListHorizontalFragment();
        Bundle args = new Bundle();
        args.putSerializable("menu_index", videoIndex);
        args.putSerializable("menu_select_index",defaultSelect);
        fragment.setArguments(args);
        return fragment;
    }

    private int getMenuIndex() {
        return getArguments().getInt("menu_index");
    }

    /**
     * May run before the view exists; then only the field is stored, and initView applies it later
     * through setListSelect.
     */
    public void setDefault(int select){
        mDefaultSelect = select;
        if(null != binding && null != binding.recycler){
            setListSelect();
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Taken from the activity scope, so it is the same DetailViewModel the host activity uses.
        // It must be assigned before lazyLoadData, which returns early while it is null.
        parentViewModel = ViewModelProviders.of(this.getActivity()).get(DetailViewModel.class);
        lazyLoadData();
        setListSelect();
        // Returning true for a rightward move at the list's edge reports it as handled; other
        // directions return false.
        binding.recycler.setOnBorderListener(new TvRecyclerView.OnBorderListener(){
            @Override
            public boolean onBorder(View focused, int offset) {
                if (offset == View.FOCUS_RIGHT){
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    private void getDefault(){
    }

    private void setListSelect(){
        if(mDefaultSelect > -1) {
            // The selection is posted 300 ms later rather than applied at once, and run reads
            // mDefaultSelect when it fires, not when it was posted.
            binding.recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.recycler.setSelection(mDefaultSelect);
                }
            },300);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_detail_videos_horizontal;
    }

    @Override
    protected void lazyLoadData() {

        if (parentViewModel == null) return;

        // Requests page getMenuIndex with page size 3. childGetData sets its value synchronously,
        // so the observer receives the page as soon as this fragment's lifecycle is active.
        parentViewModel.childGetData(getMenuIndex(),3).observe(this, new Observer<List<MediaModel>>() {
            @Override
            public void onChanged(@Nullable List<MediaModel> mediaModels) {
                // Clearing first leaves the list holding only this page's items.
                videoListViewModel.datas.clear();
                videoListViewModel.onSuccessData(mediaModels);
            }
        });
    }

    @Override
    protected View getScrollView() {
        return binding.recycler;
    }

    @Override
    protected TvRecyclerView.OnItemListener getOnItemClickListener() {
        return new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                // Converts the on-page position to an absolute episode index; with horizontalPage
                // 2 and position 1, p is 7. The factor 3 matches the page size given to
                // childGetData.
                int p = position + parentViewModel.horizontalPage * 3;
                Log.d("VideoListHorizontal","position: " + p);
                ProductDetailModel productDetailModel = parentViewModel.productObservable.getValue();
                if(productDetailModel != null) {
                    // Plays when the product is free, when isDeal holds, when every episode is
                    // within the free total, or when this episode is below it. With freeTotal 3
                    // and a product that is not free, p 2 plays and p 5 sets needToBuy.
                    if(productDetailModel.isFree() || productDetailModel.isDeal() || productDetailModel.getFreeTotal() >= productDetailModel.getMediaCount()
                            || p < productDetailModel.getFreeTotal()) {
                        // Installs the tagging and upload callbacks on the player singletons
                        // before the player is started.
                        parentViewModel.setRequestVideoTager(getActivity().getLifecycle());
                        PlayerUtil2.playVideo((Activity) parent.getContext(), productDetailModel, p,productDetailModel.getFreeTotal());
                    }else{
                        parentViewModel.needToBuy.setValue(true);
                    }
                }
            }
        };
    }

    @Override
    protected void onItemClickCall(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    protected void binder() {
        // Assigns both fields the rest of the fragment depends on: binding for the recycler and
        // videoListViewModel for the data observer.
        binding = (FragmentDetailVideosHorizontalBinding) getDataBinding();
        videoListViewModel = getViewModel();
        binding.setData(videoListViewModel);
    }

    @Override
    protected VideoListViewModel viewModel() {
        // Scoped to this fragment, unlike parentViewModel, so each page instance keeps its own
        // list.
        return ViewModelProviders.of(this).get(VideoListViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
