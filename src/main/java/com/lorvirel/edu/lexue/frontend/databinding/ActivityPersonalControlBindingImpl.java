/*
 * Binds the parent-control screen to a PersonalParentControlActivity given as data. Its
 * isOpenControl LiveData decides whether the time row is VISIBLE or INVISIBLE, and its mTimeShow
 * LiveData supplies the time label's text. setData and the two LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, reads only the
 * sources whose bits are set, and writes the two views. The switch row, switch view and title text
 * are found by id only and are not written here.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityPersonalControlBindingImpl extends ActivityPersonalControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are filled by id, slots 1 and 2 by binding tags, and slot 0 holds the root,
        // so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.control_switch_rv, 4);
        sViewsWithIds.put(R.id.control_switch_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPersonalControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: isOpenControl is registered as id 0 and mTimeShow as id 1.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (com.lorvirel.edu.lexue.frontend.widget.PersonalControlView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[3]
            );
        // Removes the binding markers that mapBindings used to find these two views.
        this.controlTimeRv.setTag(null);
        this.controlTimeTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x8 and schedules the first pass, which binds both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so one invalidation refreshes both views.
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
        // Id 3 is the same id that setData passes to notifyPropertyChanged. Any other id returns
        // false.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.view.activity.PersonalParentControlActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.view.activity.PersonalParentControlActivity Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new activity moves both LiveData observers to its
            // fields on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id used at registration; an unknown id returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsOpenControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataMTimeShow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsOpenControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsOpenControl, int fieldId) {
        // A LiveData value change arrives as fieldId 0 and marks the visibility for recomputation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMTimeShow(androidx.lifecycle.MutableLiveData<java.lang.String> DataMTimeShow, int fieldId) {
        // A LiveData value change arrives as fieldId 0 and marks the time text for reloading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step makes changes during this pass start a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMTimeShowGetValue = null;
        int dataIsOpenControlViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsOpenControlGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsOpenControl = null;
        java.lang.Boolean dataIsOpenControlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataMTimeShow = null;
        com.lorvirel.edu.lexue.frontend.view.activity.PersonalParentControlActivity data = mData;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isOpenControl 0x1, data 0x4 and invalidateAll 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.isOpenControl
                        dataIsOpenControl = data.isOpenControl;
                    }
                    // This runs even with null, so an observer left on a previous activity's
                    // LiveData is dropped.
                    updateLiveDataRegistration(0, dataIsOpenControl);


                    if (dataIsOpenControl != null) {
                        // read data.isOpenControl.getValue()
                        dataIsOpenControlGetValue = dataIsOpenControl.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isOpenControl.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxDataIsOpenControlGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsOpenControlGetValue);
                // safeUnbox turns a null Boolean into false, so a missing activity, LiveData or
                // value hides the row. For example, a null value becomes false and the row is set
                // to INVISIBLE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataIsOpenControlGetValue) {
                            // Bits 0x20 and 0x10 record which branch of the visibility choice was
                            // taken, in this pass's local copy only.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.isOpenControl.getValue()) ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    dataIsOpenControlViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataIsOpenControlGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xe is mTimeShow 0x2, data 0x4 and invalidateAll 0x8.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (data != null) {
                        // read data.mTimeShow
                        dataMTimeShow = data.mTimeShow;
                    }
                    updateLiveDataRegistration(1, dataMTimeShow);


                    if (dataMTimeShow != null) {
                        // read data.mTimeShow.getValue()
                        dataMTimeShowGetValue = dataMTimeShow.getValue();
                    }
            }
        }
        // The row is made INVISIBLE rather than GONE, so it keeps its space in the layout while
        // hidden.
        if ((dirtyFlags & 0xdL) != 0) {

            this.controlTimeRv.setVisibility(dataIsOpenControlViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is null whenever the activity, mTimeShow or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.controlTimeTv, dataMTimeShowGetValue);
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x8. Every other access happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isOpenControl
        flag 1 (0x2L): data.mTimeShow
        flag 2 (0x4L): data
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): data.isOpenControl is false (View.INVISIBLE)
        flag 5 (0x20L): data.isOpenControl is true (View.VISIBLE)
    flag mapping end*/
}
