/*
 * Keeps the hot-search block in step with a SearchViewModel: the block's root is visible only
 * while isSearch is not true, and its list shows the hotSearch items through the IOnBindItem
 * callback. Setters and the observer callback set bits in mDirtyFlags (0x1 isSearch, 0x2
 * hotSearch, 0x4 callback, 0x8 view model, 0x10 full invalidation) and request a rebind.
 * executeBindings takes and clears those bits, rereads only the affected fields, re-registers
 * their observers and updates the views.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemSearchHotSearchBindingImpl extends ItemSearchHotSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has an id but no binding expression, so it goes to index 2, after the root (0)
        // and the tagged list (1). Its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.hot_search_title, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 3 is the size of the bindings array, indexes 0 to 2.
     */
    public ItemSearchHotSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchHotSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: isSearch at 0 and hotSearch at 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchHotRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 falls in both masks 0x19 and 0x1e, so a full invalidation refreshes both the visibility
     * and the adapter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only ids 7 and 9, the ids the setters report to notifyPropertyChanged. Other ids
     * return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is only in the adapter mask 0x1e, so a new callback redoes the list binding without
     * touching visibility.
     */
    @Override
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both masks, so a new or null view model rereads both fields and moves the
     * observers to its objects.
     */
    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Slot 0 is the isSearch LiveData and slot 1 the hotSearch list, as registered in
     * executeBindings. Unknown slots return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHotSearch((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.HotSearch>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change; returning true makes the binding request a rebind.
     */
    private boolean onChangeViewModelIsSearch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHotSearch(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.HotSearch> ViewModelHotSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so changes during the pass set new bits for a
     * later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.HotSearch> viewModelHotSearch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearch = null;
        com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsSearchBooleanFalse = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearch = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueViewVISIBLEViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Re-registering slot 0 on each read moves the observer to the current isSearch
            // LiveData, or drops it when the view model is null.
            if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.isSearch
                        viewModelIsSearch = viewModel != null ? viewModel.isSearch : null;
                        updateLiveDataRegistration(0, viewModelIsSearch);


                        // read viewModel.isSearch.getValue()
                        viewModelIsSearchBooleanFalse = viewModelIsSearch != null ? viewModelIsSearch.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearch.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchBooleanFalse);
                    // safeUnbox maps a null value to false, so with no view model or an unset
                    // value the block counts as not searching and stays visible.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearch) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // hot searches are hidden while searching
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueViewVISIBLEViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearch ? android.view.View.INVISIBLE : android.view.View.VISIBLE;

            }
            // hotSearch is reread on its own change, a new callback, a new view model or a full
            // invalidation; the callback bit is included because the adapter call needs it.
            if ((dirtyFlags & 0x1eL) != 0) {


                        // read viewModel.hotSearch
                        viewModelHotSearch = viewModel != null ? viewModel.hotSearch : null;
                        updateRegistration(1, viewModelHotSearch);
            }
        }
        // Example: isSearch true gives INVISIBLE, so the block keeps its space but is not drawn;
        // false or null gives VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueViewVISIBLEViewVISIBLEViewINVISIBLE);
        }
        // The list is passed even when null, which happens when no view model is set.
        if ((dirtyFlags & 0x1eL) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.searchHotRecycler, viewModelHotSearch, R.layout.item_hot_search, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
