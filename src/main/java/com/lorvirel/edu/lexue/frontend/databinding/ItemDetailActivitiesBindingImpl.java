/*
 * Binds the item_detail_activities layout to a DetailViewModel and an IOnBindItem callback, and
 * fills its TvRecyclerView from the view model's activitiesObservable list. The setters and the
 * list-change handler OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the object lock. On any set bit, it rereads the list, moves the listener
 * to it and passes it to BindingCommand.setAdapter.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemDetailActivitiesBindingImpl extends ItemDetailActivitiesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: 0 for the root ConstraintLayout and 1 for the recycler. Both
        // static tables are null, so no id-only views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDetailActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 watched local field is the activities list, which is registered at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared on both captured views once they are stored.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x8
        // and the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 discards earlier bits, but 0x8 still matches the 0xf mask, so
                // nothing is skipped.
                mDirtyFlags = 0x8L;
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
        // id 7 sets the callback and id 3 sets data. Any other id returns false.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // 0x2 alone still matches 0xf, so a new callback rebuilds the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 marks the view model as changed, so the next pass reads activitiesObservable
            // from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataActivitiesObservable((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataActivitiesObservable(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel> DataActivitiesObservable, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false.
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
            // Clearing inside the lock means bits set during this pass are kept for the next one.
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel> dataActivitiesObservable = null;
        com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel data = mData;

        // Example: a list change gives 0x1, and 0x1 & 0xf is nonzero, so the list is reread and
        // rebound. A null data leaves the list null, and slot 0 is registered with null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (data != null) {
                    // read data.activitiesObservable
                    dataActivitiesObservable = data.activitiesObservable;
                }
                // The listener moves to the current list, so its later changes reach
                // onChangeDataActivitiesObservable.
                updateRegistration(0, dataActivitiesObservable);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The recycler gets the list, the item_menu_category layout and the callback. The
            // effect of true and null is decided by BindingCommand.setAdapter.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.recycler, dataActivitiesObservable, R.layout.item_menu_category, onRecyclerCall, true, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.activitiesObservable
        flag 1 (0x2L): onRecyclerCall
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
