/*
 * Pushes ErrorCollectionViewModel state into the error-collection views. Setters and observer
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits, re-reads just the view-model members whose bits are set, and moves its
 * observers onto the current LiveData and list objects. It then applies the results: isDeleting
 * goes to the title bar, data plus callback go to the recycler adapter, and success sets the
 * EmptyView visibility. The included title bar binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this binding.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.ErrorCollectionViewModel;
import com.lorvirel.edu.lexue.frontend.widget.EmptyView;

public class ActivityErrorCollectionBindingImpl extends ActivityErrorCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 1 (the ConstraintLayout) includes titlebar_del, whose binding
        // lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"titlebar_del"},
            new int[] {4},
            new int[] {com.lorvirel.edu.lexue.frontend.R.layout.titlebar_del});
        // No views are looked up by plain id; every bound view comes from binding tags or the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EmptyView mboundView3;

    public ActivityErrorCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 outer root, 1 errorCollectionRoot, 2 recycler, 3 EmptyView and
        // 4 title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityErrorCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: success, data, isDeleting and the title binding, matching
        // onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding) bindings[4]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            );
        // Clears the layout tags used to locate views once they are mapped.
        this.errorCollectionRoot.setTag(null);
        this.errorCollectionTvRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.lorvirel.edu.lexue.frontend.widget.EmptyView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit and appears in every mask, e.g. 0x40 & 0x61 =
                // 0x40, so every branch of executeBindings runs.
                mDirtyFlags = 0x40L;
        }
        // The included title bar rebinds all of its own state as well.
        errorCollectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title bar counts as pending for this binding.
        if (errorCollectionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 9 are the same property ids the setters notify; any other id is ignored and
        // reported as not set.
        if (7 == variableId) {
            setOnRecyclerCall((IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((ErrorCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRecyclerCall(@Nullable IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // 0x10 lies only in the 0x72 mask, so a new callback re-runs just the adapter binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ErrorCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in 0x61, 0x72 and 0x64, so a new view model re-reads success, data and
            // isDeleting.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData read inside the title bar binding is observed with the same
        // lifecycle.
        errorCollectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeErrorCollectionTitle((com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSuccess, int fieldId) {
        // Field id 0 means the whole observed object changed; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel> ViewModelData, int fieldId) {
        // Any mutation of the observed list is reported with field id 0, which marks the adapter
        // binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeleting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorCollectionTitle(com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding ErrorCollectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        com.lorvirel.edu.lexue.frontend.viewModel.ErrorCollectionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel> viewModelData = null;
        java.lang.Boolean viewModelIsDeleting = null;
        boolean viewModelSuccess = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeletingMIsDeleting = null;
        java.lang.Boolean viewModelIsDeletingMIsDeletingGetValue = null;
        int viewModelSuccessViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSuccessMSuccess = null;
        java.lang.Boolean viewModelSuccessMSuccessGetValue = null;

        // 0x77 gathers every bit that needs a view-model read: success, data, isDeleting,
        // callback, view model and invalidate-all.
        if ((dirtyFlags & 0x77L) != 0) {



            // 0x61 = invalidate-all | view model | success.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccessMSuccess = viewModel.success;
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when the view
                    // model is null.
                    updateLiveDataRegistration(0, viewModelSuccessMSuccess);


                    if (viewModelSuccessMSuccess != null) {
                        // read viewModel.success.getValue()
                        viewModelSuccessMSuccessGetValue = viewModelSuccessMSuccess.getValue();
                    }


                    // read ViewModel.success.getValue()
                    viewModelSuccess = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessMSuccessGetValue);
                // safeUnbox turns a null value into false, so with no view model or no value the
                // EmptyView ends up VISIBLE; bits 0x80 and 0x100 record which branch was taken.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelSuccess) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.success.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelSuccessViewINVISIBLEViewVISIBLE = ((viewModelSuccess) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x72 = invalidate-all | view model | callback | data.
            if ((dirtyFlags & 0x72L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    // Re-registers the list so that its mutations reach onChangeViewModelData.
                    updateRegistration(1, viewModelData);

            }
            // 0x64 = invalidate-all | view model | isDeleting.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleting
                        viewModelIsDeletingMIsDeleting = viewModel.isDeleting;
                    }
                    updateLiveDataRegistration(2, viewModelIsDeletingMIsDeleting);


                    if (viewModelIsDeletingMIsDeleting != null) {
                        // read viewModel.isDeleting.getValue()
                        viewModelIsDeletingMIsDeletingGetValue = viewModelIsDeletingMIsDeleting.getValue();
                    }


                    // read ViewModel.isDeleting.getValue()
                    viewModelIsDeleting = viewModelIsDeletingMIsDeletingGetValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the Boolean through unchanged, null included, when the view model or value is
            // missing.
            this.errorCollectionTitle.setIsDeleting(viewModelIsDeleting);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // The adapter is re-applied with the current list, the item_error_collection layout,
            // the callback, false and a null linker.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.errorCollectionTvRecyclerView, viewModelData, R.layout.item_error_collection, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // INVISIBLE hides the EmptyView but keeps its layout space once success is true.
            this.mboundView3.setVisibility(viewModelSuccessViewINVISIBLEViewVISIBLE);
        }
        // Runs the title bar's pending bindings in this same pass.
        executeBindingsOn(errorCollectionTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.success
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.isDeleting
        flag 3 (0x8L): errorCollectionTitle
        flag 4 (0x10L): onRecyclerCall
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.success ? View.INVISIBLE : View.VISIBLE
        flag 8 (0x100L): viewModel.success ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
