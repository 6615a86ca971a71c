/*
 * Binds a PayTypeModel.PriceList to the pay-type item. The price string becomes the root view's
 * tag, and the image string is passed with mboundView1 to PlateBinding.displayImage. setData sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes
 * and clears those bits and, if either is set, reads both fields and writes both views. Changes
 * inside the model are not watched, so they appear only after another setData or invalidateAll.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPayTypeBindingImpl extends ItemPayTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view has an id of its own, so mapBindings fills only slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 means no model object is registered for change callbacks.
     */
    private ItemPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView) bindings[0];
        // Clears the layout tag that was used to find this view; the same tag later carries the
        // price.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x2 so the next pass runs even without a model; with mData null, both the tag
     * and the image string are null.
     */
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

    /**
     * Routes variable id 3 to setData and rejects every other id with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setData((com.lorvirel.edu.lexue.frontend.models.PayTypeModel.PriceList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores mData before setting the dirty bit, so the pass that follows reads this model.
     */
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.PayTypeModel.PriceList Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setData during the pass starts a new
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImg = null;
        java.lang.String dataPrice = null;
        com.lorvirel.edu.lexue.frontend.models.PayTypeModel.PriceList data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                    // read data.price
                    dataPrice = data.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root view carries the price as its tag, so code holding this item view can read
            // the price back with getTag.
            this.mboundView0.setTag(dataPrice);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.mboundView1, dataImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
