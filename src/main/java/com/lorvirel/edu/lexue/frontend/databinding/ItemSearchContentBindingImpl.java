/*
 * Binds the search content layout to a SearchViewModel and an IOnBindItem callback, showing or
 * hiding the result lists, the empty hint and the hot-search list as the view model's LiveData
 * flags and observable lists change. Setters and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * only the view-model fields whose bits are set, re-registers their observers, and pushes
 * visibilities and adapters to the views. Bits 0x1 through 0x20 belong to the six observed fields,
 * 0x40 to the callback, 0x80 to the view model and 0x100 to a full invalidation.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * Each observed view-model field owns a local field id from 0 to 5. onFieldChange and the
 * update*Registration calls in executeBindings both use these ids, so the two must stay in step.
 */
public class ItemSearchContentBindingImpl extends ItemSearchContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression go into the bindings array at fixed indexes:
     * search_result_rvs at 7 and empty_hint2_tv at 8, after the root and tagged views at 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_rvs, 7);
        sViewsWithIds.put(R.id.empty_hint2_tv, 8);
    }
    // views
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.CustomSearchRelativeLayout mboundView0;

    /**
     * Finds the layout's views in one pass over root; 9 is the size of the bindings array, indexes
     * 0 to 8.
     */
    public ItemSearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of local observable slots, matching the six cases in
     * onFieldChange. The casts follow the index layout built by mapBindings and sViewsWithIds.
     */
    private ItemSearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[3]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views' tags
        // are free for other use.
        this.emptyHintLayout.setTag(null);
        this.emptyRv.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.CustomSearchRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEmptyRl.setTag(null);
        this.searchMediaRecycler.setTag(null);
        this.searchProductRecycler.setTag(null);
        this.searchTablayout.setTag(null);
        // setRootTag links the root back to this binding so it can be looked up from the view
        // later. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A full invalidation sets only 0x100, which lies inside every mask checked in executeBindings
     * (0x181, 0x1c2, 0x1c4, 0x188, 0x198, 0x1e0), so every view is refreshed on the next pass.
     * Assigning instead of OR-ing drops pending bits, which 0x100 already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones start value before the constructor's
     * invalidateAll replaces it with 0x100.
     */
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
     * Generic entry point for setting binding variables by id; 7 and 9 are the same ids the
     * setters pass to notifyPropertyChanged. Any other id changes nothing and returns false,
     * telling the caller this layout has no such variable.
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
     * Bit 0x40 is in every adapter mask (0x1c2, 0x1c4, 0x1e0) but in no visibility mask, so all
     * three lists get the new callback on the next pass while visibilities are left alone.
     */
    @Override
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every mask, so all fields are reread from the new instance and observers move
     * to its LiveData and lists. A null view model reads every field as null and every flag as
     * false.
     */
    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the id picks which
     * field's bit to set. An unknown id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchProductData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SearchModel>) object, fieldId);
            case 2 :
                return onChangeViewModelHotSearch((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.HotSearch>) object, fieldId);
            case 3 :
                return onChangeViewModelShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsProduct((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchMediaData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SearchModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 is treated as a change of the whole value; returning true is what makes
     * the binding schedule a rebind.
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
    private boolean onChangeViewModelSearchProductData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SearchModel> ViewModelSearchProductData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHotSearch(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.HotSearch> ViewModelHotSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProduct(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchMediaData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SearchModel> ViewModelSearchMediaData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the pending bits and clears them under the lock. A change arriving mid-pass then
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback and view model are read once into locals, so the whole pass works on one
        // consistent pair even if a setter runs meanwhile.
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueViewVISIBLEViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp = false;
        int viewModelSearchProductDataInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProduct = false;
        int viewModelShowEmptyInt0 = 0;
        int viewModelSearchMediaDataInt0 = 0;
        com.lorvirel.edu.lexue.frontend.viewModel.SearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.HotSearch> viewModelHotSearch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowEmpty = null;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SearchModel> viewModelSearchMediaData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearch = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmpInt0 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProductBoolean0 = null;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.SearchModel> viewModelSearchProductData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProduct = null;
        java.lang.Boolean viewModelIsSearchBooleanFalse = null;
        boolean viewModelIsProductAndNotShowEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueIntegerTrue = false;

        // 0x1ff is the union of all nine stored bits. The higher bits set below (0x200 and up)
        // live only in this local copy and steer later steps of the same pass.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // isSearch is reread when it changed, when the view model changed, or on full
            // invalidation. Re-registering slot 0 moves the observer to the current LiveData, or
            // drops it when that is null.
            if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.isSearch
                        viewModelIsSearch = viewModel != null ? viewModel.isSearch : null;
                        updateLiveDataRegistration(0, viewModelIsSearch);


                        // read viewModel.isSearch.getValue()
                        viewModelIsSearchBooleanFalse = viewModelIsSearch != null ? viewModelIsSearch.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearch.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueIntegerTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchBooleanFalse);
                    // safeUnbox turns a null or unset value into false, so without a view model
                    // the root is hidden and the tab layout cannot take focus.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueIntegerTrue) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // Example: isSearch holding true gives VISIBLE; false or null gives INVISIBLE,
                    // so the root keeps its space in the parent.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueViewVISIBLEViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueIntegerTrue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The product, hot and media list reads also fire on 0x40, because their adapter calls
            // need the current callback even when the list itself is unchanged.
            if ((dirtyFlags & 0x1c2L) != 0) {


                        // read viewModel.searchProductData
                        viewModelSearchProductData = viewModel != null ? viewModel.searchProductData : null;
                        updateRegistration(1, viewModelSearchProductData);
            }
            if ((dirtyFlags & 0x1c4L) != 0) {


                        // read viewModel.hotSearch
                        viewModelHotSearch = viewModel != null ? viewModel.hotSearch : null;
                        updateRegistration(2, viewModelHotSearch);
            }
            // One showEmpty value drives all three empty-state views: true gives VISIBLE, false or
            // null gives INVISIBLE.
            if ((dirtyFlags & 0x188L) != 0) {


                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel != null ? viewModel.showEmpty : null;
                        updateLiveDataRegistration(3, viewModelShowEmpty);


                        // read viewModel.showEmpty.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmpInt0 = viewModelShowEmpty != null ? viewModelShowEmpty.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmpInt0);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    viewModelShowEmptyInt0 = androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // isProduct is read when either isProduct or showEmpty changed (0x198), since the two
            // list visibilities below depend on both.
            if ((dirtyFlags & 0x198L) != 0) {


                        // read viewModel.isProduct
                        viewModelIsProduct = viewModel != null ? viewModel.isProduct : null;
                        updateLiveDataRegistration(4, viewModelIsProduct);


                        // read viewModel.isProduct.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsProductBoolean0 = viewModelIsProduct != null ? viewModelIsProduct.getValue() : null;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProduct.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsProduct = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProductBoolean0);
                    // Exactly one of 0x400 (product) or 0x8000 (not product) is set here. Either
                    // one makes the 0x8400 step below run, so showEmpty is always rechecked after
                    // this branch.
                    if((dirtyFlags & 0x198L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProduct) {
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x8000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1e0L) != 0) {


                        // read viewModel.searchMediaData
                        viewModelSearchMediaData = viewModel != null ? viewModel.searchMediaData : null;
                        updateRegistration(5, viewModelSearchMediaData);
            }
        }
        // If only isProduct changed (bit 0x10), the 0x188 step above was skipped, so this is where
        // showEmpty gets its value. Only the product case (0x400) stores the result, as whether
        // the empty hint is off.
        if ((dirtyFlags & 0x8400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showEmpty
                    viewModelShowEmpty = viewModel.showEmpty;
                }
                updateLiveDataRegistration(3, viewModelShowEmpty);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? viewModelShowEmpty.getValue() : androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmpInt0);
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                        viewModelIsProductAndNotShowEmpty = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp;
                }
        }
        if ((dirtyFlags & 0x198L) != 0) {

                // product list shows only for products without the empty hint,
                // media list hides for products or while the empty hint is shown
                if (!androidxDatabindingViewDataBindingSafeUnboxViewModelIsProduct) {
                        viewModelIsProductAndNotShowEmpty = false;
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsProduct) {
                        // Overwriting the unboxed showEmpty here turns it into a hide-media flag.
                        // The empty-hint visibility was already fixed in the 0x188 step, so those
                        // views are unaffected.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp = true;
                }
                if((dirtyFlags & 0x198L) != 0) {
                        dirtyFlags |= viewModelIsProductAndNotShowEmpty ? 0x100000L : 0x80000L;
                }
                if((dirtyFlags & 0x198L) != 0) {
                        dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp ? 0x4000L : 0x2000L;
                }
                viewModelSearchProductDataInt0 = viewModelIsProductAndNotShowEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                viewModelSearchMediaDataInt0 = androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmp ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // The empty-state views are written only when showEmpty, the view model or a full
        // invalidation is pending, not on isProduct-only changes.
        if ((dirtyFlags & 0x188L) != 0) {

            this.emptyHintLayout.setVisibility(viewModelShowEmptyInt0);
            this.emptyRv.setVisibility(viewModelShowEmptyInt0);
            this.searchEmptyRl.setVisibility(viewModelShowEmptyInt0);
        }
        // The empty-state list is filled from the hot-search list with the item_hot_search row
        // layout, using the same callback as the result lists.
        if ((dirtyFlags & 0x1c4L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.emptyRv, viewModelHotSearch, R.layout.item_hot_search, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView)null);
        }
        // The tab layout can take focus only while searching, matching the root being visible.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueViewVISIBLEViewVISIBLEViewINVISIBLE);
            this.searchTablayout.setFocusable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchBooleanTrueIntegerTrue);
        }
        // Both result lists are written together because each depends on isProduct and showEmpty.
        if ((dirtyFlags & 0x198L) != 0) {

            this.searchMediaRecycler.setVisibility(viewModelSearchMediaDataInt0);
            this.searchProductRecycler.setVisibility(viewModelSearchProductDataInt0);
        }
        // Media and product results each go to their own list with their own row layout. The list
        // is passed even when null, as happens without a view model.
        if ((dirtyFlags & 0x1e0L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.searchMediaRecycler, viewModelSearchMediaData, R.layout.item_search_media, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView)null);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.searchProductRecycler, viewModelSearchProductData, R.layout.item_search_product, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
