/*
 * Drives the home screen from a HomeViewModel. Four observed members live in registration slots 0
 * to 3: background drawable, ad resource, time text and network status. setData and observer
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * the bits, re-reads only the dirty members, moves its observers onto the current objects, then
 * sets the root background, the ad image and its visibility, the network-state icon and the time
 * text. Any missing link in a chain (view model, LiveData or value) yields null, false or 0
 * instead of a crash.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.viewModel.HomeViewModel;
import com.lorvirel.edu.lexue.frontend.widget.HoverScrollRelativeLayout;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts.
        sIncludes = null;
        // Views with ids but no binding expressions go into slots 5 to 11; slots 0 to 4 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.home_title_layout, 6);
        sViewsWithIds.put(R.id.home_tab_layout, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.tab, 9);
        sViewsWithIds.put(R.id.child_tab_content, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }

    // views
    @NonNull
    private final HoverScrollRelativeLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots in total: five tagged views and seven id-found ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Four observed local fields, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
             , (com.lorvirel.edu.lexue.frontend.widget.CustomAppBarLayout) bindings[5]
             , (android.widget.ImageButton) bindings[8]
             , (android.widget.FrameLayout) bindings[10]
             , (android.widget.ImageView) bindings[2]
             , (android.widget.ImageView) bindings[3]
             , (com.lorvirel.edu.lexue.frontend.widget.CustomHomeCoordinatorLayout) bindings[1]
             , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
             , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
             , (com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout) bindings[9]
             , (android.widget.TextView) bindings[4]
             , (com.lorvirel.edu.lexue.frontend.widget.CustomViewPager) bindings[11]
             );
        // Only the tag-located views (slots 0 to 4) have their tags cleared.
        this.homeAdIv.setTag(null);
        this.homeNetStateIv.setTag(null);
        this.homeRoot.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.HoverScrollRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass applies every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and is present in 0x31, 0x32, 0x34 and 0x38, so
                // every view is rebound.
                mDirtyFlags = 0x20L;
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
        // Only id 3 (the data variable) is accepted; any other id returns false.
        if (3 == variableId) {
            setData((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HomeViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 also lies in every mask, so a new view model refreshes all four views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registration calls in executeBindings; returning true
        // requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBgImg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeDataAdResource((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.ResourceModel>) object, fieldId);
            case 2 :
                return onChangeDataTimeObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataMNetStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBgImg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> DataBgImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAdResource(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.ResourceModel> DataAdResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTimeObservable(androidx.databinding.ObservableField<java.lang.String> DataTimeObservable, int fieldId) {
        // An ObservableField set reports field id 0, which marks the time text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMNetStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataMNetStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a change arriving mid-pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> dataBgImg = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.ResourceModel> dataAdResource = null;
        java.lang.String dataAdResourcePoster = null;
        androidx.databinding.ObservableField<java.lang.String> dataTimeObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataMNetStatus = null;
        com.lorvirel.edu.lexue.frontend.viewModel.HomeViewModel data = mData;
        java.lang.String dataTimeObservableGet = null;
        android.graphics.drawable.Drawable dataBgImgGetValue = null;
        boolean dataAdResourcePosterJavaLangObjectNull = false;
        int dataAdResourcePosterJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int dataNetStatus = 0;
        com.lorvirel.edu.lexue.frontend.models.ResourceModel dataAdResourceGetValue = null;
        java.lang.Integer dataMNetStatusGetValue = null;

        // 0x3f covers every source bit; the derived bits 0x40 and 0x80 are only set inside this
        // pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = invalidate-all | data | bgImg.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.bgImg
                        dataBgImg = data.bgImg;
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when data is
                    // null.
                    updateLiveDataRegistration(0, dataBgImg);


                    if (dataBgImg != null) {
                        // read data.bgImg.getValue()
                        dataBgImgGetValue = dataBgImg.getValue();
                    }
            }
            // 0x32 = invalidate-all | data | adResource.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.adResource
                        dataAdResource = data.adResource;
                    }
                    updateLiveDataRegistration(1, dataAdResource);


                    if (dataAdResource != null) {
                        // read data.adResource.getValue()
                        dataAdResourceGetValue = dataAdResource.getValue();
                    }


                    // The poster stays null when the resource or its LiveData value is absent.
                    if (dataAdResourceGetValue != null) {
                        // read data.adResource.getValue().poster
                        dataAdResourcePoster = dataAdResourceGetValue.getPoster();
                    }


                    // read data.adResource.getValue().poster == null
                    dataAdResourcePosterJavaLangObjectNull = (dataAdResourcePoster) == (null);
                // For example, no ad resource gives a null poster, so the image is GONE and bit
                // 0x80 is set; a present poster sets 0x40 and VISIBLE.
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataAdResourcePosterJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read data.adResource.getValue().poster == null ? View.GONE : View.VISIBLE
                    dataAdResourcePosterJavaLangObjectNullViewGONEViewVISIBLE = ((dataAdResourcePosterJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x34 = invalidate-all | data | timeObservable.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (data != null) {
                        // read data.timeObservable
                        dataTimeObservable = data.timeObservable;
                    }
                    // Registers the ObservableField in slot 2 so that later set calls trigger
                    // onChangeDataTimeObservable.
                    updateRegistration(2, dataTimeObservable);


                    if (dataTimeObservable != null) {
                        // read data.timeObservable.get()
                        dataTimeObservableGet = dataTimeObservable.get();
                    }
            }
            // 0x38 = invalidate-all | data | mNetStatus.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (data != null) {
                        // read data.mNetStatus
                        dataMNetStatus = data.mNetStatus;
                    }
                    updateLiveDataRegistration(3, dataMNetStatus);


                    if (dataMNetStatus != null) {
                        // read data.mNetStatus.getValue()
                        dataMNetStatusGetValue = dataMNetStatus.getValue();
                    }


                    // read data.mNetStatus.getValue()
                    dataNetStatus = androidx.databinding.ViewDataBinding.safeUnbox(dataMNetStatusGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility is applied first, and displayImage is still called with a null poster.
            this.homeAdIv.setVisibility(dataAdResourcePosterJavaLangObjectNullViewGONEViewVISIBLE);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.homeAdIv, dataAdResourcePoster);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // dataNetStatus is 0 when data, the LiveData or its value is null, because safeUnbox
            // maps null to 0.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setNetStatus(this.homeNetStateIv, dataNetStatus);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives null when there is no view model or no drawable value.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setLayoutDrawable(this.homeRoot, dataBgImgGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null text when the view model or the field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, dataTimeObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.bgImg
        flag 1 (0x2L): data.adResource
        flag 2 (0x4L): data.timeObservable
        flag 3 (0x8L): data.mNetStatus
        flag 4 (0x10L): data
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): data.adResource.getValue().poster == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.adResource.getValue().poster == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
