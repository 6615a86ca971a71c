/*
 * Binds a layout's root ConstraintLayout and its TvRecyclerView to a CartoonViewModel and an
 * IOnBindItem callback, and fills the recycler from the view model's observable plate list. The
 * setters and the list-change callback only OR bits into mDirtyFlags and then request a rebind.
 * executeBindings later takes and clears those bits under the object lock. If any bit is set, it
 * rereads the list, moves the change listener onto that list and passes it to
 * BindingCommand.setAdapter together with the callback.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityCartoonBindingImpl extends ActivityCartoonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityCartoonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects this layout's views into an array of 2 slots: slot 0 holds the root
        // and slot 1 holds the recycler. Both static tables are null, so no extra id-only views
        // are gathered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCartoonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields. It matches the single list that
        // executeBindings registers at slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        // The tags are cleared once the views have been captured in the array, so no binding tag
        // is left on them.
        this.cartoonRootView.setTag(null);
        this.recyclerCommon.setTag(null);
        setRootTag(root);
        // The field initializer of mDirtyFlags runs before this body, so this call replaces its
        // all-ones start value with 0x8. That bit is enough for the first executeBindings to bind
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any earlier bits, but 0x8 alone still passes the 0xf
                // test, so a full rebind follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts here, including one set by a list change that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 7 or 9 returns false, which tells the caller that the variable does
        // not belong to this layout.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.CartoonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // Bit 0x2 alone passes the 0xf mask, so changing only the callback still rebuilds the
            // recycler's adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.CartoonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservablePlateModel((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservablePlateModel(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel> ViewModelObservablePlateModel, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id returns false, and no rebind follows
        // from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock. A change that arrives while bindings run
            // therefore sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel> viewModelObservablePlateModel = null;
        com.lorvirel.edu.lexue.frontend.viewModel.CartoonViewModel viewModel = mViewModel;

        // Example: after setViewModel, dirtyFlags is 0x4, and 0x4 & 0xf is 0x4, so the list is
        // reread. A null view model leaves the list null, and slot 0 is then registered with null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observablePlateModel
                    viewModelObservablePlateModel = viewModel.observablePlateModel;
                }
                // Re-registering moves the listener from any earlier list to the current one, so
                // that later changes to this list set bit 0x1.
                updateRegistration(0, viewModelObservablePlateModel);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The recycler receives the list, the item_menu_category layout and the callback. The
            // meaning of true and null is decided by BindingCommand.setAdapter.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.recyclerCommon, viewModelObservablePlateModel, R.layout.item_menu_category, onRecyclerCall, true, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observablePlateModel
        flag 1 (0x2L): onRecyclerCall
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
