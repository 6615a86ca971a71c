/*
 * Drives the on-demand search page: a left search box with a hot-search list, and a right result
 * area with two tabs that choose between product and media searches. A keyword comes from the
 * intent extra, the intent URI or the search box. It is stored in mSearchName, and search() sends
 * it with the current searchType to SearchViewModel, whose LiveData then hides the right loading
 * indicator and refreshes the empty-result list. A tab switch changes searchType and posts a
 * delayed search through mHandler, while border listeners on the lists move D-pad focus back to
 * the tabs or to the left area.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModelProviders;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.databinding.ActivitySearchBinding;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchContentBinding;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchHotSearchBinding;
import com.lorvirel.edu.lexue.frontend.databinding.ItemSearchLeftBinding;
import com.lorvirel.edu.lexue.frontend.http.server.SearchParam;
import com.lorvirel.edu.lexue.frontend.models.SearchModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;
import com.lorvirel.edu.lexue.frontend.view.base.BaseActivity;
import com.lorvirel.edu.lexue.frontend.view.bindItem.SearchBindItem;
import com.lorvirel.edu.lexue.frontend.view.coustom.SearchView;
import com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * <b>对应视图 : </b>activity_search.xml<br/>
 * <b>功能描述 : </b>点播搜索页<br/>
 */
public class SearchActivity extends BaseActivity {
    /**
     * Current keyword, set in getParams or by the search box and read by each search().
     */
    private String mSearchName = "";
    // 搜索的类型：product或media
    private String searchType = "product";
    private SearchViewModel searchViewModel;
    private SearchBindItem searchBindItem;
    private ActivitySearchBinding searchBinding;
    private SearchView mSearchView;
    // 左侧搜索区域中最后获得焦点的view
    private View curView_Left;
    private ItemSearchLeftBinding searchLeftBinding;
    private ItemSearchHotSearchBinding hotSearchBinding;
    private ItemSearchContentBinding contentBinding;

    /**
     * Any message, whatever its what value, runs search() with the current keyword and type;
     * onTabUnselected uses it to delay the search by 500 ms.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            search();
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    protected String getPageName() {
        return "搜索页";
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        searchBinding = (ActivitySearchBinding) getDataBinding();
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // Starts on the product side, matching the default searchType and tab 0; showEmpty starts
        // false because no search has run yet.
        searchViewModel.isProduct.setValue(true);
        searchViewModel.showEmpty.setValue(false);
        searchBinding.setViewModel(searchViewModel);
        if (searchBindItem == null) {
            searchBindItem = new SearchBindItem();
        }
        searchBinding.setOnRecyclerCall(searchBindItem);
        searchLeftBinding = searchBinding.searchLeft;
        hotSearchBinding = searchBinding.searchHotSearch;
        contentBinding = searchBinding.searchContent;
        //搜索加载动画
        showLoading();
        // The hot-search request is made before getParams, which may start a keyword search
        // straight away.
        searchViewModel.hotSearch(getLifecycle(),this);
        // getParams runs before initTab, so a keyword passed in is searched with the initial
        // product type.
        getParams(getIntent());
        initSearchView();
        initTab();
        initRecyclerView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("onNewIntent");
        // A reused instance takes its new keyword here; an intent with no keyword overwrites
        // mSearchName with that empty or null value but starts no search.
        getParams(intent);
    }

    private int lastPosition = -1;
    // 加载和空结果的观察者只注册一次
    private boolean mSearchObserversAdded = false;

    /**
     * 获取传递的参数
     */
    private void getParams(Intent intent) {
        mSearchName = intent.getStringExtra("searchKey");
        LogUtil.d("mSearchName == " + mSearchName);
        // Falls back to the searchKey query parameter of the intent's data URI; for example, a URI
        // ending in ?searchKey=math gives math.
        if (TextUtils.isEmpty(mSearchName)) {
            Uri uri = intent.getData();
            if (uri != null) {
                mSearchName = uri.getQueryParameter("searchKey");
            }
        }
        if (!TextUtils.isEmpty(mSearchName)) {
            // The keyword is put into the search box before searching, so the box and the results
            // show the same term.
            searchLeftBinding.searchView.setSearchKey(mSearchName);
            search();
        }
    }

    private void initSearchView() {
        // 获取焦点
        mSearchView = searchLeftBinding.searchView.setOnItemFocusChangedListener((hasFocus, curView) -> {
            if (hasFocus) {
                this.curView_Left = curView;
            }
        }).setOnNeedSearchListener(searchName -> {
            // An empty keyword returns to the hot-search list instead of searching.
            if ("".equals(searchName)) {
                searchViewModel.isSearch.setValue(false);
                searchBindItem.setDataList(searchViewModel.hotSearch);
            } else {
                this.mSearchName = searchName;
                search();
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Each search asks for page 1 with up to 200 results.
        SearchParam param = new SearchParam();
        param.setSearchName(mSearchName);
        param.setType(searchType);
        param.setPageNo(String.valueOf(1));
        param.setPageSize("200");
        searchViewModel.search(param,getLifecycle());
        searchViewModel.isSearch.setValue(true);
        // 加载中
        showRightLoading();
        // search() runs on every keyword or tab change, and each observe call would add another
        // observer, so both observers are registered only on the first search.
        if (mSearchObserversAdded) {
            return;
        }
        mSearchObserversAdded = true;
        searchViewModel.isLoading.observe(this, aBoolean -> {
            // Null is ignored; only a false isLoading hides the indicator, and only the next
            // search() shows it again.
            if (aBoolean != null && !aBoolean) {
                // 加载完成隐藏动画
                hideRightLoading();
            }
        });
        searchViewModel.showEmpty.observe(this, aBoolean -> {
            // emptyRv gets its adapter with the hot-search list, which may not have arrived yet.
            if (aBoolean != null && aBoolean && contentBinding.emptyRv.getAdapter() != null) {
                LogUtil.d("observe---showEmpty--------" + aBoolean);
                // Only item 0 of the empty-result list is rebound when showEmpty turns true.
                contentBinding.emptyRv.getAdapter().notifyItemChanged(0);
            }
        });
    }

    /**
     * showRightLoading 显示右侧结果加载动画
     */
    private void showRightLoading() {
        searchBinding.searchRightLoading.setVisibility(View.VISIBLE);
    }

    /**
     * hideRightLoading 隐藏右侧结果加载动画
     */
    private void hideRightLoading() {
        // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
        searchBinding.searchRightLoading.setVisibility(View.INVISIBLE);
    }

    private void initTab() {
        // Tab 0 searches courses (product), tab 1 lessons (media), as onTabUnselected reads them.
        contentBinding.searchTablayout.addTab(contentBinding.searchTablayout.newTab().setText("课程"));
        contentBinding.searchTablayout.addTab(contentBinding.searchTablayout.newTab().setText("课时"));
        contentBinding.searchTablayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                // Records the newly selected tab.
                lastPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                LogUtil.d("onTabUnselected: " + tab.getPosition());
                // Cancels a pending search, so several tab changes within 500 ms lead to one
                // search, 500 ms after the last change.
                mHandler.removeCallbacksAndMessages(null);
                // Works from the tab being left: leaving tab 1 means tab 0 is chosen, giving
                // isProduct true, searchType product and cType 0; leaving tab 0 gives false, media
                // and 1.
                searchViewModel.isProduct.setValue(tab.getPosition() == 1);
                // Reads back the value just set, treating null as false.
                boolean mIsProduct = searchViewModel.isProduct.getValue() != null && searchViewModel.isProduct.getValue();
                searchType = mIsProduct ? "product" : "media";
                searchBindItem.setcType(mIsProduct ? "0" : "1");
                // The message's what is the left tab's position, which handleMessage does not
                // read.
                mHandler.sendEmptyMessageDelayed(tab.getPosition(), 500);
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabViewFocus(boolean hasFocus) {

            }
        });
    }

    private void initRecyclerView() {
        // With item animators removed, notify calls redraw items without change animations.
        contentBinding.searchMediaRecycler.setItemAnimator(null);
        contentBinding.searchProductRecycler.setItemAnimator(null);
        contentBinding.emptyRv.setItemAnimator(null);
        // The hot-search recycler gets the same border handling as the three result lists.
        setOnBorderListener(new TvRecyclerView[]{contentBinding.searchProductRecycler,
                contentBinding.searchMediaRecycler, contentBinding.emptyRv, hotSearchBinding.searchHotRecycler});
        // Only a whole-list change refreshes, and it refreshes both the product and the media
        // recycler, skipping any whose adapter is not attached yet; the range callbacks are empty.
        searchViewModel.searchMediaData.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<SearchModel>>() {
            @Override
            public void onChanged(ObservableList<SearchModel> models) {
                if (models != null) {
                    if (contentBinding.searchProductRecycler.getAdapter() != null) {
                        contentBinding.searchProductRecycler.getAdapter().notifyDataSetChanged();
                    }
                    if (contentBinding.searchMediaRecycler.getAdapter() != null) {
                        contentBinding.searchMediaRecycler.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onItemRangeChanged(ObservableList<SearchModel> models, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<SearchModel> models, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeMoved(ObservableList<SearchModel> models, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<SearchModel> models, int positionStart, int itemCount) {

            }
        });
    }

    private void setOnBorderListener(TvRecyclerView[] tvRecyclerViews) {
        for (int i = 0; i < tvRecyclerViews.length; i++) {
            TvRecyclerView view = tvRecyclerViews[i];
            // Returning true marks the border event handled; false leaves it unhandled here.
            view.setOnBorderListener((v, direction) -> {
                switch (direction) {
                    case View.FOCUS_UP:
                        // Up at the edge of any of these lists moves focus to the tab bar.
                        contentBinding.searchTablayout.requestFocus();
                        return true;
                    case View.FOCUS_DOWN:
                        // 底部边界，消耗事件
                        return true;
                    case View.FOCUS_LEFT:
                        // In the empty-result list, Left is not redirected while the first visible
                        // item is past position 0 (for example, scrolled so item 2 is first);
                        // otherwise focus returns to curView_Left, or stays put when that is null.
                        if (view.getId() == R.id.empty_rv) {
                            if (view.getFirstVisiblePosition() > 0) {
                                return false;
                            }
                        }
                        if (curView_Left != null) {
                            curView_Left.requestFocus();
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back or Escape on a Button cancels the search and closes the page; on any other view it
        // calls requestDefaultFocus on the search view. The key is consumed either way.
        View focusView = getWindow().getDecorView().findFocus();
        LogUtil.d("SearchActivity === onKeyDown focusView  :: " + focusView);
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
            if (focusView instanceof Button) {
                if (null != searchViewModel) {
                    searchViewModel.cancelSearch();
                }
                finish();
            } else {
                mSearchView.requestDefaultFocus();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pending delayed searches are removed before the fields are nulled, since a later
            // search() would use the null view model; any exception in this cleanup is only
            // printed.
            mHandler.removeCallbacksAndMessages(null);
            searchBinding.searchRootView.removeAllViews();
            searchViewModel = null;
            searchBinding = null;
            searchLeftBinding = null;
            hotSearchBinding = null;
            contentBinding = null;
            searchBindItem = null;
            mSearchView = null;
            mHandler = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
