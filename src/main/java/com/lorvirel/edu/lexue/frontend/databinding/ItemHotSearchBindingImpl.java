/*
 * Binds a HotSearch model to the hot search item. setData stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then writes the title into the text view and hands the poster
 * to PlateBinding.displayImage for the round image. mDirtyFlags is guarded by synchronized(this):
 * 0x1 marks a data change and 0x2 an invalidateAll, and either one refreshes both views.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHotSearchBindingImpl extends ItemHotSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView mboundView0;
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView mboundView1;
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHotSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at 0, the round image at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.itemSearchNameTv.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 3 is accepted; other ids return false and change nothing.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.HotSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.HotSearch Data) {
        // The model is not observed, so later changes to it show only after another setData or
        // invalidateAll.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever dirties this binding.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps a setData that arrives mid-pass
            // from being lost.
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.HotSearch data = mData;
        java.lang.String dataPoster = null;
        java.lang.String dataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model sends a null title and a null poster to the two views.
                if (data != null) {
                    // read data.poster
                    dataPoster = data.getPoster();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchNameTv, dataTitle);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.mboundView1, dataPoster);
        }
    }
}
