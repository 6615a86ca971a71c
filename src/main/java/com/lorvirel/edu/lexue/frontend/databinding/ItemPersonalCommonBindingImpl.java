/*
 * Binds one PlateDetailModel to a common list tile whose root is a NeedScaleRoundRelativeLayout.
 * PlateBinding draws the header image and adjusts the root's layout params, the root tag holds
 * newAction, and the name text shows posterTitle. The model is observed in local slot 0: its
 * property changes set dirty bits through onChangeData, and setData sets bit 0x1. executeBindings
 * swaps the bits out under the lock and refreshes only the views that their masks select.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPersonalCommonBindingImpl extends ItemPersonalCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPersonalCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three views: index 0 is the scaling root layout, 1 the header image and 2
        // the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgHeader.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // Ensures a full bind is scheduled as soon as the views are wired up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full invalidate; the others are 0x1 for the model, 0x2 for
                // newAction and 0x4 for posterTitle. Because 0x8 is in every mask, all views are
                // refreshed.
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
        // Variable id 3 is the only one handled; other ids leave state untouched and return false.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel Data) {
        // Moves the observer to the new model before storing it, so property events from the model
        // it replaces no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 matches the 0x9, 0xb and 0xd masks, so a new model updates every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel Data, int fieldId) {
        // A change with fieldId 0 is treated as a whole-model change; ids 4 and 6 affect only the
        // tag or the text, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // property that feeds the root view's tag
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // property that feeds the title text
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed atomically, so a change made while views update starts a
        // fresh pass and is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel data = mData;
        java.lang.String dataNewAction = null;
        java.lang.String dataPosterTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (data != null) {
                    // Reads each property only when needed. After a newAction change (bits 0x2),
                    // 0x2 & 0xd is 0, so posterTitle is neither read nor pushed to the text.
                    if ((dirtyFlags & 0xbL) != 0) {
                        // read data.newAction
                        dataNewAction = data.getNewAction();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        // read data.posterTitle
                        dataPosterTitle = data.getPosterTitle();
                    }
                }
        }
        // Image and layout params are refreshed only for a new model or a full invalidate; with
        // null data, null is passed to both PlateBinding helpers.
        if ((dirtyFlags & 0x9L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.imgHeader, data);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.changePlateLayoutParams(this.mboundView0, data);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model leaves dataNewAction null, which clears the root tag.
            this.mboundView0.setTag(dataNewAction);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, dataPosterTitle);
        }
    }
}
