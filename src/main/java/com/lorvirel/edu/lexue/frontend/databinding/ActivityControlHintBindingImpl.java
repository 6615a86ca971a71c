/*
 * Data binding implementation for the control hint layout that sets the root ConstraintLayout's
 * background from the poster of the ResourceModel in the bound activity's resourceModel LiveData.
 * Setting the activity, a LiveData change or a full invalidation each sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and walks activity,
 * LiveData, value and poster with null checks. It hands the result to
 * PlateBinding.setLayoutBackground.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.models.ResourceModel;

public class ActivityControlHintBindingImpl extends ActivityControlHintBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityControlHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one binding slot, index 0 for the root view, with no included layouts or extra view
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityControlHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, then forces a first full bind through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidation bit 0x4; any bit inside the 0x7
                // mask makes executeBindings re-apply the background.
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
        // Id 3 is the data variable; any other id returns false, so callers know this layout has
        // no such variable.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.view.activity.ParentControlHintActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.view.activity.ParentControlHintActivity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataResourceModel((MutableLiveData<ResourceModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataResourceModel(MutableLiveData<ResourceModel> DataResourceModel, int fieldId) {
            // Only field id 0, the LiveData's value change, marks bit 0x1; returning true lets the
            // base class schedule a rebind.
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.view.activity.ParentControlHintActivity data = mData;
        String stringDataResourceModelPoster = null;
        androidx.lifecycle.MutableLiveData<ResourceModel> dataResourceModel = null;
        ResourceModel dataResourceModelGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.resourceModel
                    dataResourceModel = data.resourceModel;
                }
                // Runs even when dataResourceModel is null, so local field slot 0 follows
                // whichever LiveData the current activity holds, or none.
                updateLiveDataRegistration(0, dataResourceModel);


                if (dataResourceModel != null) {
                    // read data.resourceModel.getValue()
                    dataResourceModelGetValue = dataResourceModel.getValue();
                }


                // Example: an activity whose LiveData has no value yet leaves the poster null, and
                // null is then passed to setLayoutBackground.
                if (dataResourceModelGetValue != null) {
                    // read data.resourceModel.getValue().getPoster()
                    stringDataResourceModelPoster = dataResourceModelGetValue.getPoster();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setLayoutBackground(this.mboundView0, stringDataResourceModelPoster);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.resourceModel
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
