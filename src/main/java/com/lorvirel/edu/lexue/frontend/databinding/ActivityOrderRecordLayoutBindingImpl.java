/*
 * Binds the order record screen. The view model's success LiveData drives the visibility of an
 * EmptyView, and its data list, together with a list callback, is handed to the recycler adapter
 * helper. Setters and observers record changes as bits in mDirtyFlags under this object's lock and
 * request a rebind. executeBindings snapshots and clears those bits, then refreshes only the views
 * whose inputs changed. Observer slot 0 tracks success and slot 1 tracks data, which is why the
 * base constructor receives 2.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand;
import com.lorvirel.edu.lexue.frontend.models.OrderRecordModel;
import com.lorvirel.edu.lexue.frontend.viewModel.OrderRecordViewModel;
import com.lorvirel.edu.lexue.frontend.widget.EmptyView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ActivityOrderRecordLayoutBindingImpl extends ActivityOrderRecordLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 are reserved for the two id-only views. Slots 0 to 2 are the LinearLayout
        // root, the recycler and the empty view, for five slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_record_root, 3);
        sViewsWithIds.put(R.id.order_record_top_rl, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EmptyView mboundView2;

    public ActivityOrderRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the located views in a five-element array that the private
        // constructor casts slot by slot. The root comes back as a LinearLayout, while the
        // orderRecordRoot field is a RelativeLayout taken from slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[3]
            , (TvRecyclerView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the bound views are cleared after lookup, and setRootTag associates the root
        // view with this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        this.orderRecordRv.setTag(null);
        setRootTag(root);
        // The dirty-flag field is initialised to all ones, but this call overwrites it with 0x10.
        // The first executeBindings therefore refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any other pending bits. 0x10 alone passes every mask tested
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a change is recorded and not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 sets the list callback and id 9 sets the view model. Any other id leaves state
        // untouched and returns false.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.OrderRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // 0x4 lies only in the 0x1e mask, so a new callback re-runs the adapter call but not
            // the visibility update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.OrderRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both masks, so a new view model re-reads success and data and
            // re-registers both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number used at registration time. Unknown slots return false and
        // request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccess((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.OrderRecordModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSuccess, int fieldId) {
        // Only field id 0, meaning the whole observed object changed, sets the bit and returns
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.OrderRecordModel> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share one lock. Bits set by a change that arrives mid-update
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOnBindItem OnRecyclerCall = mOnRecyclerCall;
        OrderRecordViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelSuccess = null;
        ObservableArrayList<OrderRecordModel> viewModelData = null;
        boolean viewModelSuccessGetValue = false;
        int viewModelSuccessGetValueViewINVISIBLEViewVISIBLE = 0;

        // Skips all reads unless one of the five input bits (0x1f) is set. 0x19 selects success,
        // view model or invalidate-all, and 0x1e selects data, callback, view model or
        // invalidate-all.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.success
                    viewModelSuccess = (viewModel != null) ? viewModel.success : null;
                    // Registering slot 0 on every pass keeps the observer on the current view
                    // model's LiveData, and a null view model unregisters it. The value read next
                    // goes through safeUnbox, which maps a null Boolean to false.
                    updateLiveDataRegistration(0, viewModelSuccess);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue())
                    viewModelSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSuccess != null) ? viewModelSuccess.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSuccessGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    // read viewModel.data
                    viewModelData = (viewModel != null) ? viewModel.data : null;
                    // Slot 1 is re-pointed at the current list. When the view model is null, null
                    // is both registered and passed to the adapter helper.
                    updateRegistration(1, viewModelData);
            }

            // Example: success set to true makes the empty view INVISIBLE, while false, an unset
            // value or no view model leaves it VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelSuccessGetValueViewINVISIBLEViewVISIBLE = ((viewModelSuccessGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelSuccessGetValueViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Runs on list, callback or view model changes. It hands the list, the
            // item_order_record_layout item layout and the current callback to
            // BindingCommand.setAdapter.
            BindingCommand.setAdapter(this.orderRecordRv, viewModelData, R.layout.item_order_record_layout, OnRecyclerCall, false, (ILinkerView) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.success
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): onRecyclerCall
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.success.getValue() is false
        flag 6 (0x40L): viewModel.success.getValue() is true
    flag mapping end*/
}
