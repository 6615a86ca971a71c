/*
 * Binds a PlateDetailModel to a history item and also watches the model: setData registers it as
 * local field 0, and its change callbacks set separate dirty bits. executeBindings then updates
 * only what the bits call for: the image and layout params on bit 0x1 or 0x8, the root tag from
 * newAction on 0x2, and the title from posterTitle on 0x4. Bit 0x8 comes from invalidateAll and
 * forces every part.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPersonalAllHistoryBindingImpl extends ItemPersonalAllHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view has an id of its own; slots 1 and 2 become imgHeader and textName, and slot 0 is
        // the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout mboundView0;

    public ItemPersonalAllHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 reserves the single slot for the model observed through setData.
     */
    private ItemPersonalAllHistoryBindingImpl(androidx.databinding.DataBindingComponent bindindComponent, View root, Object[] bindings) {
        super(bindindComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgHeader.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x8, which every mask in executeBindings includes, so the next pass redraws all
     * parts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (3 == variableId) {
                setData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old model to this one before the field
     * is stored; bit 0x1 then marks the whole model as changed.
     */
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only local field 0, the model, is watched; a true result from onChangeData tells the base
     * class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed and sets 0x1; ids 4 and 6 set 0x2 and 0x4, which
     * refresh only the tag and only the title; any other id is ignored and returns false.
     */
    private boolean onChangeData(com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNewAction = null;
        com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel data = mData;
        java.lang.String dataPosterTitle = null;

        // 0xf is the union of all four bits, and each inner mask adds bits 0x1 and 0x8 to the bit
        // for its own field.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (data != null) {
                        // read data.newAction
                        dataNewAction = data.getNewAction();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.posterTitle
                        dataPosterTitle = data.getPosterTitle();
                    }
            }
        }
        // 0x9 is bits 0x1 and 0x8, so the image and layout params are redone only for a new model
        // or a full invalidate. For example, a change with fieldId 4 leaves the flags at 0x2: 0x2
        // & 0xb is nonzero and updates the tag, but 0x2 & 0x9 and 0x2 & 0xd are zero, so the image
        // and the title stay as they are.
        if ((dirtyFlags & 0x9L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.imgHeader, data);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.changePlateLayoutParams(this.mboundView0, data);
        }
        // The root view's tag holds the newAction string, which can be read later with getTag.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView0.setTag(dataNewAction);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, dataPosterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
