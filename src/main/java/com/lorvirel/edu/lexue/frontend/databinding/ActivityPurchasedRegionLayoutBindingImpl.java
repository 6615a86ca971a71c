/*
 * Keeps the purchased-zone views in step with a view model through a bit set of dirty flags.
 * Setters and observer callbacks only set bits and request a rebind. executeBindings later takes
 * and clears those bits under a lock and redraws only the views whose bits are set. The title
 * follows a LiveData and the list follows an observable list, and both registrations are renewed
 * on each pass.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel;
import com.lorvirel.edu.lexue.frontend.viewModel.PurchasedRegionViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Binding for the purchased-zone screen: viewModel.title fills the title text and viewModel.data
 * fills purchasedRegionRv with item_purchased_region_layout rows.
 */
public class ActivityPurchasedRegionLayoutBindingImpl extends ActivityPurchasedRegionLayoutBinding  {

    /**
     * There are no included layouts. sViewsWithIds gives the top bar slot 3 in the bindings array
     * so it can be found without a binding expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchased_region_top_rl, 3);
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public ActivityPurchasedRegionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root, 1 the title text, 2 the list, 3 the top bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPurchasedRegionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 for the title LiveData and slot 1 for the
        // data list.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (TvRecyclerView) bindings[2]
            , (ConstraintLayout) bindings[3]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.purchasedRegionRoot.setTag(null);
        this.purchasedRegionRv.setTag(null);
        setRootTag(root);
        // Starting with only the invalidate-all bit set forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the 0x10 bit alone already selects both the
                // title branch and the list branch.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 9 are the ids the two setters pass to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.PurchasedRegionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // Only the list branch tests 0x4, so a new callback re-runs setAdapter and leaves the
            // title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.PurchasedRegionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the notice that the whole object changed. The title bit makes the next pass
        // re-read getValue() and reset only the text, and returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel> ViewModelData, int fieldId) {
        // A list change sets 0x2, which selects only the setAdapter branch; any fieldId other than
        // 0 marks nothing.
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
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOnBindItem OnRecyclerCall = mOnRecyclerCall;
        PurchasedRegionViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        ObservableArrayList<PurchasedRegionModel> viewModelData = null;

        // 0x19 = title 0x1 + viewModel 0x8 + invalidate 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.title : null;
                // Re-registering on each pass moves the observer to the current LiveData; with a
                // null view model it passes null and no title is observed.
                updateLiveDataRegistration(0, viewModelTitle);
                viewModelTitleGetValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
        }
        // 0x1e = data 0x2 + onRecyclerCall 0x4 + viewModel 0x8 + invalidate 0x10.
        if ((dirtyFlags & 0x1eL) != 0) {
                // read viewModel.data
                viewModelData = (viewModel != null) ? viewModel.data : null;
                updateRegistration(1, viewModelData);
        }
        // Worked case: if only the title changed, flags are 0x1. Then 0x1 & 0x19 is non-zero and
        // 0x1 & 0x1e is zero, so the text is reset and the adapter is left alone.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // A null view model gives a null list here, while the row layout and callback passed
            // stay the same.
            BindingCommand.setAdapter(this.purchasedRegionRv, viewModelData, R.layout.item_purchased_region_layout, OnRecyclerCall, false, (ILinkerView) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): onRecyclerCall
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
