/*
 * Writes SubClassifyModel.className into the class name TextView of the sub-classify item. setData
 * stores the model, marks bit 0x1, notifies property 3 and requests a rebind; invalidateAll marks
 * bit 0x2. executeBindings copies and zeroes the flags under the lock and sets the text when
 * either bit is present. It sets a null text when no model is set.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.models.SubClassifyModel;

public class ItemSubClassifyBindingImpl extends ItemSubClassifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id map is needed because both views the binding keeps are found through their binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSubClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 holds the root at slot 0 and the TextView at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Drops the tags used to find the views during mapping, once the references are kept.
        this.classNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass; executeBindings tests 0x3, so it rewrites the text even
                // if no model was ever set.
                mDirtyFlags = 0x2L;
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
        // Any id other than 3 returns false and leaves the binding untouched.
        if (3 == variableId) {
            setData((SubClassifyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SubClassifyModel Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2, so both requests are served by one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataClassName = null;
        com.lorvirel.edu.lexue.frontend.models.SubClassifyModel data = mData;

        // For example, with flags 0x2 and no model, 0x2 & 0x3 is non-zero and setText receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.className
                    dataClassName = data.getClassName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classNameTv, dataClassName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
