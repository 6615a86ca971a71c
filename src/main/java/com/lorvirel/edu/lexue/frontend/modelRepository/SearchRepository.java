/*
 * Sends hot-search and search requests. The lifecycle variants forward responses to a caller's
 * listener. The Consumer variant keeps its Disposable in mDis, so a new search cancels an earlier
 * one still in flight and only the latest query delivers. Errors in that variant become an empty
 * SearchEntry.
 */
package com.lorvirel.edu.lexue.frontend.modelRepository;

import androidx.lifecycle.Lifecycle;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.edu.lexue.frontend.architecture.repository.ApiSubscriber;
import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.architecture.repository.Repository;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.MossEntity;
import com.lorvirel.edu.lexue.frontend.architecture.repository.request.SearchEntry;
import com.lorvirel.edu.lexue.frontend.http.server.SearchParam;
import com.lorvirel.edu.lexue.frontend.models.HotSearch;
import com.lorvirel.edu.lexue.frontend.models.SearchModel;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchRepository extends Repository {

    /**
     * Holds the subscription of the last Consumer-based search and is null until the first such
     * call. It belongs to this instance, so cancelling reaches only searches started on the same
     * repository.
     */
    private Disposable mDis;

    public void hotSearch(Lifecycle lifecycle, BaseApiListener<MossEntity<List<HotSearch>>> observer) {
        EduApi.hotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle,observer));
    }

    public void search(SearchParam param, Lifecycle lifecycle, BaseApiListener<SearchEntry<List<SearchModel>>> observer) {
        EduApi.search(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(lifecycle,observer));
    }

    public void search(SearchParam param, Consumer<SearchEntry<List<SearchModel>>> observer) {
        // The earlier search is cancelled before subscribing, so a slower earlier response cannot
        // arrive after a newer one.
        cancelRequest();
        // onErrorReturn replaces any error with a new empty SearchEntry, so the consumer receives
        // one value on either outcome.
        mDis = EduApi.search(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Functions.justFunction(new SearchEntry<>()))
                .subscribe(observer);
    }

    public void cancelRequest() {
        // Disposes only a live subscription, so repeated calls or calls after completion do
        // nothing; mDis keeps its reference after disposal.
        if (mDis != null && mDis.isDisposed() == false) {
            mDis.dispose();
            LogUtil.d("zhtest      取消搜索接口请求");
        }
    }
}
