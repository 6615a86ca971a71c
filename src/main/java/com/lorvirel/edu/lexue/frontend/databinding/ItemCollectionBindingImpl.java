/*
 * Binds a MyCollectionModel to the collection item: packageName goes to itemCHONameTv, packageUrl
 * goes to the round image, and isDelete decides whether the container is VISIBLE or INVISIBLE.
 * setData sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings swaps the bits out under the lock, reads the model once and writes all three
 * views. The constructor takes the four views found in the inflated root by index, clears their
 * tags and forces an initial full pass.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCollectionBindingImpl extends ItemCollectionBinding  {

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
    private final android.widget.RelativeLayout container;

    public ItemCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are expected: index 0 is the host view, 1 the image, 2 the name text
        // and 3 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.itemCHONameTv.setTag(null);
        this.hostView = (com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView) bindings[0];
        this.hostView.setTag(null);
        this.image = (com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView) bindings[1];
        this.image.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[3];
        this.container.setTag(null);
        setRootTag(root);
        // Without this first invalidation, the views would keep their layout defaults until
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with only the full-refresh bit,
                // which still falls inside the 0x3 mask.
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
        // Only id 3 is handled, and its object must be a MyCollectionModel or the cast throws; any
        // other id returns false.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.MyCollectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.MyCollectionModel Data) {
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
            // Copying and clearing under one lock means a setData that arrives during this pass
            // sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.MyCollectionModel data = mData;
        java.lang.String dataPackageName = null;
        int dataIsDeleteViewVISIBLEINVISIBLE = 0;
        boolean dataPackageIsDelete = false;
        java.lang.String dataPackageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.packageName
                dataPackageName = data.getPackageName();
                // read data.isDelete()
                dataPackageIsDelete = data.isDelete();
                // read data.packageUrl
                dataPackageUrl = data.getPackageUrl();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(dataPackageIsDelete) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read data.isDelete() ? View.VISIBLE : View.INVISIBLE
            dataIsDeleteViewVISIBLEINVISIBLE = ((dataPackageIsDelete) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // With null data, the name and URL passed on are null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCHONameTv, dataPackageName);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.image, dataPackageUrl);
            // A true isDelete yields VISIBLE and a false one yields INVISIBLE, so the container
            // keeps its space either way. With null data isDelete stays false, and the container
            // becomes INVISIBLE.
            this.container.setVisibility(dataIsDeleteViewVISIBLEINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.isDelete() ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): data.isDelete() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
