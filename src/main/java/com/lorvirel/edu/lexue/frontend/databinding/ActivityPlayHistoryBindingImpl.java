/*
 * Binds the play-history screen's views to a PlayHistoryViewModel and an item callback, and
 * reapplies only the views whose inputs changed. Setters and observed LiveData or list changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, re-reads the view model's fields, re-registers observers and pushes
 * values into an included title bar, an empty-state view and a TV recycler list. The included
 * title bar binding follows this one for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityPlayHistoryBindingImpl extends ActivityPlayHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the five views the private constructor reads; slot 1 (playHistoryRoot)
        // hosts the titlebar_del include, whose binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"titlebar_del"},
            new int[] {4},
            new int[] {R.layout.titlebar_del});
        // Null means no extra views are collected by id alone; every slot comes from the tagged
        // views or the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.EmptyView mboundView3;

    public ActivityPlayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a five-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPlayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots: success, historys, isDeleting and the included
        // title bar, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            );
        // Clearing the tags removes the markers that were used to find these views during mapping.
        this.historyRoot.setTag(null);
        this.mboundView3 = (com.lorvirel.edu.lexue.frontend.widget.EmptyView) bindings[3];
        this.mboundView3.setTag(null);
        this.playHistoryRoot.setTag(null);
        this.playHistoryTvRecyclerView.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x40 alone is enough because each mask tested in
                // executeBindings (0x61, 0x72, 0x64) contains it, so all three view updates run.
                mDirtyFlags = 0x40L;
        }
        // The included title bar keeps its own flags, so it must be invalidated separately or its
        // views would keep stale values.
        historyTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, because executeBindings
        // runs it.
        if (historyTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 9 are the ones this class's setters pass to notifyPropertyChanged; any other
        // id returns false, telling the caller the variable is not part of this layout.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.PlayHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        // The field is written before the flag, so the next pass, which reads mOnRecyclerCall,
        // sees the new callback; bit 0x10 reaches only the adapter update through mask 0x72.
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.PlayHistoryViewModel ViewModel) {
        // Bit 0x20 is in all three masks, so a new view model makes the next pass re-read every
        // field and move each observer onto the new model's LiveData and list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the included title bar is tied to the same owner
        // as this binding's own LiveData.
        historyTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings (0 success, 1 historys, 2 isDeleting);
        // slot 3 is the included title bar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHistorys((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDeleting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHistoryTitle((com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSuccess, int fieldId) {
        // Only fieldId 0, a change of the whole object or value, marks the slot dirty; any other
        // id returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHistorys(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel> ViewModelHistorys, int fieldId) {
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
    private boolean onChangeHistoryTitle(com.lorvirel.edu.lexue.frontend.databinding.TitlebarDelBinding HistoryTitle, int fieldId) {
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
        // Flags are copied and cleared in one locked step, so a change arriving while the views
        // are being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSuccess = null;
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel> viewModelHistorys = null;
        com.lorvirel.edu.lexue.frontend.viewModel.PlayHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeleting = null;
        int viewModelSuccessViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsDeletingObservableFieldGet = null;
        java.lang.Boolean viewModelSuccessObservableFieldGet = null;
        boolean viewModelSuccessViewDatabindingSafeUnboxViewModelSuccessGet = false;

        // 0x77 is the union of the three masks below. Example: only historys changed (0x2), so
        // 0x77 and 0x72 match while 0x61 and 0x64 do not; only the list is re-read and the adapter
        // reset, and the empty view and title bar are left alone.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.success;
                    }
                    // Called even when viewModelSuccess is null, so a registration left from an
                    // earlier view model is replaced and no longer drives this binding.
                    updateLiveDataRegistration(0, viewModelSuccess);


                    // getValue() may be null before any value is posted; safeUnbox turns a null
                    // Boolean into false, so the empty view is VISIBLE for false or unset and
                    // INVISIBLE only for true.
                    if (viewModelSuccess != null) {
                        // read viewModel.success.getValue()
                        viewModelSuccessObservableFieldGet = viewModelSuccess.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue())
                    viewModelSuccessViewDatabindingSafeUnboxViewModelSuccessGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessObservableFieldGet);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelSuccessViewDatabindingSafeUnboxViewModelSuccessGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelSuccessViewINVISIBLEViewVISIBLE = ((viewModelSuccessViewDatabindingSafeUnboxViewModelSuccessGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x72L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historys
                        viewModelHistorys = viewModel.historys;
                    }
                    // The list is observable rather than LiveData, so it uses updateRegistration;
                    // slot 1 routes its notifications to onChangeViewModelHistorys.
                    updateRegistration(1, viewModelHistorys);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleting
                        viewModelIsDeleting = viewModel.isDeleting;
                    }
                    // Slot 2 routes this LiveData's changes to onChangeViewModelIsDeleting;
                    // passing null when there is no view model drops the earlier registration.
                    updateLiveDataRegistration(2, viewModelIsDeleting);


                    if (viewModelIsDeleting != null) {
                        // read viewModel.isDeleting.getValue()
                        viewModelIsDeletingObservableFieldGet = viewModelIsDeleting.getValue();
                    }
            }
        }
        // Unlike success, this value is not unboxed, so with a null view model or an unset
        // LiveData the title bar receives null rather than false.
        if ((dirtyFlags & 0x64L) != 0) {

            this.historyTitle.setIsDeleting(viewModelIsDeletingObservableFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // INVISIBLE hides the empty view but keeps its layout space, so the surrounding layout
            // does not shift when success toggles.
            this.mboundView3.setVisibility(viewModelSuccessViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // Runs when the view model, the list reference, the item callback or everything is
            // dirty; the callback used is the one captured at the start of this pass.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.playHistoryTvRecyclerView, viewModelHistorys, R.layout.item_play_history, onRecyclerCall, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
        // Runs after setIsDeleting, so the included title bar applies that value in this same pass
        // instead of waiting for its own rebind.
        executeBindingsOn(historyTitle);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40
     * before the first pass; every later read and write is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.success
        flag 1 (0x2L): viewModel.historys
        flag 2 (0x4L): viewModel.isDeleting
        flag 3 (0x8L): historyTitle
        flag 4 (0x10L): onRecyclerCall
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue())?View.INVISIBLE:View.VISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue())?View.INVISIBLE:View.VISIBLE
    flag mapping end*/
}
