/*
 * Implements LayoutCommonListBinding for a FrameLayout root holding one TvRecyclerView, with no
 * expression bound to any view. The setters only store the fragment and view model for the
 * getters, no field is observed, and executeBindings just clears the dirty flags, so a rebind
 * changes no view.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class LayoutCommonListBindingImpl extends LayoutCommonListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // recyclerCommon is found by resource id at index 1, while the FrameLayout root takes
        // index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerCommon, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutCommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the root and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, so onFieldChange never has a registered field to
        // handle.
        super(bindingComponent, root, 0
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass only resets the flags, since executeBindings writes no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 8 routes to setView and id 3 to setData; any other id returns false.
        if (8 == variableId) {
            setView((com.lorvirel.edu.lexue.frontend.view.fragment.MenuContentFragment) variable);
        }
        else if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.viewModel.MenuContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.lorvirel.edu.lexue.frontend.view.fragment.MenuContentFragment View) {
        // Only stores the reference for getView; no dirty bit is set and no rebind is requested,
        // as no view reads this variable.
        this.mView = View;
    }
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.MenuContentViewModel Data) {
        // Like setView, only stores the model for getData without scheduling a pass.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is what makes hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
