/*
 * Drives the splash screen from three LiveData fields of a SplashViewModel: the background data,
 * the ad flag and the version code. setData sets bit 0x8. When a LiveData changes, it comes back
 * through onFieldChange, which sets 0x1, 0x2 or 0x4 for it. executeBindings re-reads only the
 * fields whose own bit, the data bit or the full bit is set. It registers each LiveData again
 * under ids 0 to 2, so a model with new LiveData objects is tracked. Then it sets the background
 * image, the version text and the version visibility.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

        @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have no binding tag, so mapBindings places them in slots 3 to 7 by id.
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.splash_progress_bar, 4);
        sViewsWithIds.put(R.id.splash_update_loading_text, 5);
        sViewsWithIds.put(R.id.ad_video_view, 6);
        sViewsWithIds.put(R.id.ad_time_tv, 7);
    }

        public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 is the default image and 2 is the version text, all found
        // by tag; 3 to 7 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three LiveData registrations in executeBindings and the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.VideoView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the three tagged views carry a marker tag to clear; the views found by id have
        // none.
        this.rootLayout.setTag(null);
        this.splashDefault.setTag(null);
        this.splashVersionNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks (0x19, 0x1a, 0x1c), so a full refresh re-reads every
                // field.
                mDirtyFlags = 0x10L;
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
        // 3 is the id of the data variable. Any other id returns false.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.viewModel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.SplashViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is also in every mask, so a new model refreshes all three fields and registers
            // their LiveData again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the registration ids passed to updateLiveDataRegistration below.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBackgroundData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsAd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataVersionCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBackgroundData(androidx.lifecycle.MutableLiveData<java.lang.String> DataBackgroundData, int fieldId) {
        // Only a whole-value change sets the bit. Any other field id returns false, and no rebind
        // is recorded.
        if (fieldId == com.lorvirel.edu.lexue.frontend.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsAd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsAd, int fieldId) {
        if (fieldId == com.lorvirel.edu.lexue.frontend.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVersionCode(androidx.lifecycle.MutableLiveData<java.lang.String> DataVersionCode, int fieldId) {
        if (fieldId == com.lorvirel.edu.lexue.frontend.BR._all) {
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
            // The copy and the clear share one lock, so a LiveData change during this pass sets a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.lifecycle.MutableLiveData<java.lang.String> dataBackgroundData = null;
        com.lorvirel.edu.lexue.frontend.viewModel.SplashViewModel data = mData;
        java.lang.String dataVersionCodeGetValue = null;
        boolean dataIsAdGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataVersionCode = null;
        java.lang.String dataBackgroundDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsAd = null;

        // 0x1f holds all five bits, so the three reads below are skipped together when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is backgroundData (0x1), data (0x8) or full (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                        if (data != null) {
                            // read data.backgroundData
                            dataBackgroundData = data.backgroundData;
                        }
                        // Registration runs even when the value is null. A null value drops
                        // whatever was observed in slot 0 before.
                        updateLiveDataRegistration(0, dataBackgroundData);


                        if (dataBackgroundData != null) {
                            // read data.backgroundData.getValue()
                            dataBackgroundDataGetValue = dataBackgroundData.getValue();
                        }
            }
            // 0x1a is isAd (0x2), data (0x8) or full (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (data != null) {
                            // read data.isAd
                            dataIsAd = data.isAd;
                        }
                        updateLiveDataRegistration(1, dataIsAd);


                        // safeUnbox turns a null Boolean into false, so a missing or unset ad flag
                        // counts as no ad.
                        if (dataIsAd != null) {
                            // read data.isAd.getValue()
                            dataIsAdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsAd.getValue());
                        }


                // The 0x40 and 0x20 bits record the branch taken only in the local copy;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dataIsAdGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x1c is versionCode (0x4), data (0x8) or full (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (data != null) {
                            // read data.versionCode
                            dataVersionCode = data.versionCode;
                        }
                        updateLiveDataRegistration(2, dataVersionCode);


                        if (dataVersionCode != null) {
                            // read data.versionCode.getValue()
                            dataVersionCodeGetValue = dataVersionCode.getValue();
                        }
            }
        }
        // For example, if isAd holds true, the version text becomes INVISIBLE and keeps its space
        // in the layout. If it holds null or false, the text is VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.splashVersionNumber.setVisibility(((dataIsAdGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The background value may be null when there is no model or the LiveData is empty;
            // setSplashBG receives it as is.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setSplashBG(this.splashDefault, dataBackgroundDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The version text is null when there is no model or no value has been posted yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splashVersionNumber, dataVersionCodeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.backgroundData
        flag 1 (0x2L): data.isAd
        flag 2 (0x4L): data.versionCode
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
