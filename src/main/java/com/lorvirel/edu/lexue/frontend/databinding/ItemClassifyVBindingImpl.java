/*
 * Binds a ProductListModel.Product to an item view: the product's name goes into
 * itemClassifyVNameTv, its vertical image address goes to the round image, and the whole product
 * goes to the corner handler. setData sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears those bits under the lock; when either bit is
 * set, it pushes all three values to the views in one pass. The constructor takes the four views
 * out of the inflated root by index, clears their tags and forces the first full pass.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemClassifyVBindingImpl extends ItemClassifyVBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView hostView;
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView image;
    @NonNull
    private final android.widget.ImageView corner;

    public ItemClassifyVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects four bound views under the root, and the private constructor reads
        // indexes 0 to 3 from the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemClassifyVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared after mapping, so the views no longer carry the layout markers that
        // were used to find them.
        this.itemClassifyVNameTv.setTag(null);
        this.hostView = (com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView) bindings[0];
        this.hostView.setTag(null);
        this.image = (com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView) bindings[1];
        this.image.setTag(null);
        this.corner = (android.widget.ImageView) bindings[3];
        this.corner.setTag(null);
        setRootTag(root);
        // A full invalidation here makes the first executeBindings write every view, even before
        // any data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value with only the
                // full-refresh bit, which the 0x3 mask in executeBindings still matches.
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
        // Only variable id 3 is accepted, and any other id returns false. An object under id 3
        // that is not a Product makes the cast throw ClassCastException.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.ProductListModel.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.ProductListModel.Product Data) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.ProductListModel.Product data = mData;
        java.lang.String dataVertical = null;
        java.lang.String dataName = null;

        // Mask 0x3 covers both the data bit and the full-refresh bit. With null data both strings
        // stay null, so the text and image calls receive null and handleCorner receives null data.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.vertical
                dataVertical = data.getVertical();
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassifyVNameTv, dataName);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.image, dataVertical);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.handleCorner(this.corner, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
