/*
 * Holds the state of a search screen: a hot-search list, two result lists split by result type,
 * and LiveData flags for loading, success and emptiness. hotSearch loads trending entries through
 * SearchRepository and registers observers that derive showEmpty from searchSuccess and isLoading.
 * search clears both result lists, asks the repository, and fills the list that matches the
 * param's type. The isSearchIng flag links the two requests, so a finishing hot-search request
 * does not close the progress dialog while a search is still running.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.http.server.SearchParam;
import com.lorvirel.edu.lexue.frontend.modelRepository.SearchRepository;
import com.lorvirel.edu.lexue.frontend.models.HotSearch;
import com.lorvirel.edu.lexue.frontend.models.SearchModel;
import com.lorvirel.edu.lexue.frontend.utils.DialogUtil;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import java.util.List;

public class SearchViewModel extends ViewModel {

    /**
     * Filled from the hot-search response; emptied when a hot-search request starts or fails.
     */
    public ObservableArrayList<HotSearch> hotSearch = new ObservableArrayList<>();

    /**
     * Only one of these two lists is filled per search, chosen by the param type "product" or
     * "media"; any other type leaves both empty.
     */
    public ObservableArrayList<SearchModel> searchProductData = new ObservableArrayList<>();
    public ObservableArrayList<SearchModel> searchMediaData = new ObservableArrayList<>();

    private SearchRepository searchRepository = new SearchRepository();

    public MutableLiveData<Boolean> isSearch = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchSuccess = new MutableLiveData<>();
    /**
     * Derived in the searchSuccess observer registered by hotSearch: true only when the last
     * search failed and loading has finished.
     */
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProduct = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * True from the start of search until its callback runs; the hot-search callbacks read it so
     * they do not close a dialog that a running search still needs.
     */
    private boolean isSearchIng = false;

    public void hotSearch(Lifecycle lifecycle, LifecycleOwner lifecycleOwner) {
        hotSearch.clear();
        isLoading.setValue(true);
        searchRepository.hotSearch(lifecycle, new BaseApiListener<MossEntity<List<HotSearch>>>() {
            @Override
            public void onApiSuccess(MossEntity<List<HotSearch>> response) {
                isLoading.setValue(false);
                // The progress dialog is shared with search, so it is only closed here when no
                // search is in flight.
                if (!isSearchIng) {
                    hideLoading();
                }
                hotSearch.addAll(response.getData());
            }

            @Override
            public void onApiFailed(ApiException e) {
                isLoading.setValue(false);
                if (!isSearchIng) {
                    hideLoading();
                }
                hotSearch.clear();
            }
        });

        // These observers are added on each hotSearch call and are bound to lifecycleOwner, so
        // they are removed when that owner is destroyed.
        isProduct.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                LogUtil.d("observe---isProduct--------" + String.valueOf(isProduct.getValue()));
            }
        });

        searchSuccess.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                LogUtil.d("observe---searchSuccess--------" + String.valueOf(searchSuccess.getValue()));
                // For example, searchSuccess false with isLoading false gives showEmpty true,
                // while isLoading still true gives false; if either value is null, showEmpty is
                // left unchanged.
                if (searchSuccess.getValue() != null && isLoading != null && isLoading.getValue() != null) {
                    showEmpty.setValue(!searchSuccess.getValue() && !isLoading.getValue());
                }
            }
        });

    }

    /**
     * Clears both result lists before the request, so a failed or empty search leaves nothing from
     * the previous query on screen.
     */
    public synchronized void search(SearchParam searchParam, Lifecycle lifecycle) {
        isSearchIng = true;
        searchProductData.clear();
        searchMediaData.clear();
        isLoading.setValue(true);
        searchRepository.search(searchParam, entry -> {
            // A null entry or null list counts as a failed search: loading stops and searchSuccess
            // becomes false, which the observer turns into showEmpty.
            if (entry == null || entry.getList() == null) {
                isLoading.setValue(false);
                hideLoading();
                isSearchIng = false;
                LogUtil.d("SearchViewModel  搜索为空");
                if ("media".equals(searchParam.getType())) {
                    searchMediaData.clear();
                } else if ("product".equals(searchParam.getType())) {
                    searchProductData.clear();
                }
                searchSuccess.setValue(false);
                return;
            }
            isLoading.setValue(false);
            hideLoading();
            isSearchIng = false;

            // An empty list also reports failure; the lists are already empty from the clear at
            // the start.
            if (entry.getList().size() == 0) {
                searchSuccess.setValue(false);
                return;
            }

            // The type string picks the target list; searchSuccess becomes true even when the type
            // matches neither list.
            if ("media".equals(searchParam.getType())) {
                searchMediaData.addAll(0, entry.getList());
            } else if ("product".equals(searchParam.getType())) {
                searchProductData.addAll(0, entry.getList());
            }
            searchSuccess.setValue(true);
        });
    }

    public void cancelSearch() {
        searchRepository.cancelRequest();
    }

    private void hideLoading() {
        DialogUtil.cancelProgressDialog();
    }
}
