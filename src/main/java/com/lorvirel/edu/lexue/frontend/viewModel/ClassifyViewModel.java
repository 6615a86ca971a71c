/*
 * Loads a category page through ClassifyRepository in two kinds of request. getSubClassifyList
 * fills subClassifyList with sub-categories and moves the one named by subClassifyCode to the
 * front. getClassifyList fetches pages of products into classifyContentList; page 1 clears the
 * list first and later pages append. isLoading is set true when a request starts and false in both
 * callbacks, while getSubClassifySuc, empty and num report outcomes to the view. Each product has
 * the current isVertical value stamped on it before it is added.
 */
package com.lorvirel.edu.lexue.frontend.viewModel;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.common.newtwork.BaseApiListener;
import com.lorvirel.common.newtwork.entity.BaseEntity;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.edu.lexue.frontend.modelRepository.ClassifyRepository;
import com.lorvirel.edu.lexue.frontend.models.ProductListModel;
import com.lorvirel.edu.lexue.frontend.models.SubClassifyModel;

import java.util.ArrayList;

public class ClassifyViewModel extends ListViewModel {

    public ObservableArrayList<SubClassifyModel> subClassifyList = new ObservableArrayList<>();
    public ObservableArrayList<ProductListModel.Product> classifyContentList = new ObservableArrayList<>();
    private ClassifyRepository repository = new ClassifyRepository();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> subTitle = new MutableLiveData<>();
    public MutableLiveData<String> num = new MutableLiveData<>();
    public MutableLiveData<Integer> defaultSelect = new MutableLiveData<>();
    /**
     * Read when each page arrives, so products already in the list keep the value they were given.
     */
    public MutableLiveData<Boolean> isVertical = new MutableLiveData<>();


    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSubClassifySuc = new MutableLiveData<>();

    public MutableLiveData<Boolean> empty = new MutableLiveData<>();

    public void getSubClassifyList(Lifecycle lifecycle, String oneClassifyCode, String resolveType, String subClassifyCode) {
        isLoading.setValue(true);
        repository.getSubClassifyList(lifecycle, oneClassifyCode, resolveType, new BaseApiListener<BaseEntity<ArrayList<SubClassifyModel>>>() {
            @Override
            public void onApiSuccess(BaseEntity<ArrayList<SubClassifyModel>> result) {
                // This local list shadows the field of the same name; the field is reached through
                // ClassifyViewModel.this below.
                ArrayList<SubClassifyModel> subClassifyList = result.getData();
                boolean isFind = false;
                int index = 0;
                // index counts the entries passed before the match; a match on the third item
                // leaves index 2. A null or empty subClassifyCode never matches, so the order is
                // then kept as received.
                for (SubClassifyModel subClassifyModel : subClassifyList) {
                    String className = subClassifyModel.getClassName();
                    if (!TextUtils.isEmpty(subClassifyCode) && subClassifyCode.equals(className)) {
                        subTitle.setValue(className);
                        isFind = true;
                        break;
                    }
                    index ++;
                }
                // Move the matching entry to the front
                if (isFind) {
                    SubClassifyModel removeModel = subClassifyList.remove(index);
                    subClassifyList.add(0, removeModel);
                }
                isLoading.setValue(false);
                // addAll appends to whatever the field already holds and returns true only if the
                // list grew, so an empty response posts false, and repeated successful calls add
                // to earlier results.
                getSubClassifySuc.setValue(ClassifyViewModel.this.subClassifyList.addAll(subClassifyList));

            }

            @Override
            public void onApiFailed(ApiException e) {
                // Here the name refers to the field, because the local list belongs to
                // onApiSuccess only.
                subClassifyList.clear();
                getSubClassifySuc.setValue(false);
                isLoading.setValue(false);
            }
        });
    }

    public synchronized void getClassifyList(Lifecycle lifecycle, String classifyCode, String resolveType, int currentPage) {
        isLoading.setValue(true);
        // Reset before the request so an empty state from an earlier page does not linger while
        // loading.
        empty.setValue(false);
        if (currentPage == 1) {
            classifyContentList.clear();
        }
        repository.getClassifyList(lifecycle, classifyCode, resolveType, String.valueOf(currentPage), new BaseApiListener<ProductListModel>() {
            @Override
            public void onApiSuccess(ProductListModel model) {
                ClassifyViewModel.this.classifyContentList.addAll(setDataType(model).getProList());
                // Empty only when total is 0 and this page has no products; total "0" with 3
                // products still counts as not empty. A total that is not a number makes parseInt
                // throw NumberFormatException.
                if (Integer.parseInt(model.getTotal()) > 0 || model.getProList().size() > 0) {
                    empty.setValue(false);
                } else {
                    empty.setValue(true);
                }
                // num receives the total as the raw string from the response.
                num.setValue(model.getTotal());
                isLoading.setValue(false);
            }

            @Override
            public void onApiFailed(ApiException e) {
                // A failed first page leaves the list empty; a failed later page keeps the earlier pages.
                if (currentPage == 1) {
                    classifyContentList.clear();
                    empty.setValue(true);
                }
                isLoading.setValue(false);
            }
        });
    }

    /**
     * Changes the products in place and returns the same model, so it can be chained into addAll.
     */
    private ProductListModel setDataType(ProductListModel productListModel) {
        ArrayList<ProductListModel.Product> productList = productListModel.getProList();
        int size = productList.size();
        for (int i = 0; i < size; i ++) {
            productList.get(i).setIsVertical(isVertical.getValue());
        }
        return productListModel;
    }

    /**
     * Empty, so the inherited onRefresh and onLoadMore send no request for this class; loading
     * goes through getClassifyList instead.
     */
    @Override
    public void refreshData() {

    }

}
