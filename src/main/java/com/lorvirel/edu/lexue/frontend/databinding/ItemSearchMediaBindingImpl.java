/*
 * Pushes a SearchModel's name into the media item's name TextView; nothing else in the layout
 * receives a value. setData stores the model, sets dirty bit 0x1, notifies listeners and requests
 * a rebind. invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the flags
 * under the object's lock, then rewrites the text when either bit is set. The port view is only
 * located so the parent type can expose it.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.SearchModel;

public class ItemSearchMediaBindingImpl extends ItemSearchMediaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The port view has no binding tag, so it is found by this id and stored at slot 2, after
        // the root at 0 and the name TextView at 1.
        sViewsWithIds.put(R.id.item_search_media_port, 2);
    }
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSearchMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no layout
        // bookkeeping tags afterwards.
        this.itemSearchNameTv.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1, but executeBindings tests the mask 0x3,
                // so the text is still redrawn.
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
        // 3 is the id of the data variable; any other id leaves the state unchanged and returns
        // false.
        if (3 == variableId) {
            setData((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SearchModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 gives 0x3, and
            // both changes are handled in one pass.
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
        java.lang.String dataName = null;
        com.lorvirel.edu.lexue.frontend.models.SearchModel data = mData;

        // After setData(null) the flags are 0x1, and 0x1 & 0x3 is non-zero. data is null, so
        // dataName stays null and setText receives null, which clears the old name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchNameTv, dataName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
