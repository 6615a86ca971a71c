/*
 * Binds a video count text, a title text, a LinearLayout and a ViewPager to a DetailViewModel
 * whose productObservable is a MutableLiveData. setData and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings then reads the current product, formats
 * R.string.video_count with its media count and writes it to textVideoCount. The font on both text
 * views is applied only in passes started by invalidateAll. The LiveData is the single observed
 * field, in local slot 0.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemDetailVideoListBindingImpl extends ItemDetailVideoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two views are found by resource id into indexes 3 and 4; the rest, root at 0, title at 1
        // and count at 2, are found by binding tags, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_list_top_ll, 3);
        sViewsWithIds.put(R.id.video_view_pager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDetailVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected, the highest index 4 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDetailVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[2]
            , (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tag-found views have their tags cleared; the two views found by id are not
        // touched here.
        this.mboundView0.setTag(null);
        this.textVideoCount.setTag(null);
        this.videoListTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone gives a full pass, since executeBindings also tests the 0x7 mask
                // that contains it.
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
        // Only variable id 3 belongs to this layout; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed, which makes the next pass reread
            // productObservable and re-register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; no other slot is
                // registered.
                return onChangeDataProductObservable((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.ProductDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataProductObservable(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.ProductDetailModel> DataProductObservable, int fieldId) {
        // A LiveData emission arrives as field id 0, which sets bit 0x1 and returns true so the
        // base class schedules a rebind.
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
        synchronized(this) {
            // Flags are swapped out under the lock so updates made while binding run in a later
            // pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataProductVideoCount = null;
        com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel data = mData;
        com.lorvirel.edu.lexue.frontend.models.ProductDetailModel dataProductObservableGetValue = null;
        int dataProductVideoCount_dataProductMediaCount = 0;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.models.ProductDetailModel> dataProductObservable = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.productObservable
                    dataProductObservable = data.productObservable;
                }
                // Registers the current LiveData in slot 0, replacing any earlier one; when data
                // is null, null is registered and the old observer is removed.
                updateLiveDataRegistration(0, dataProductObservable);


                if (dataProductObservable != null) {
                    // read data.productObservable.getValue()
                    dataProductObservableGetValue = dataProductObservable.getValue();
                }


                // Any null link among data, productObservable and its value leaves the count at 0.
                // Example: a product reporting 12 media items passes 12 into the format string,
                // while an unset view model passes 0.
                if (dataProductObservableGetValue != null) {
                    // read data.productObservable.getValue().getMediaCount()
                    dataProductVideoCount_dataProductMediaCount = dataProductObservableGetValue.getMediaCount();
                }


                // Runs whenever any of the three bits is set, so the count text is recomputed
                // after a setData, a LiveData emission or invalidateAll.
                dataProductVideoCount = this.textVideoCount.getResources().getString(R.string.video_count, dataProductVideoCount_dataProductMediaCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVideoCount, dataProductVideoCount);
        }
        // Neither setData nor the LiveData callback sets 0x4, so the fonts are reapplied only
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setTextStyle(this.textVideoCount, this.textVideoCount.getResources().getString(R.string.font_syst));
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setTextStyle(this.videoListTitleTv, this.videoListTitleTv.getResources().getString(R.string.font_syst));
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.productObservable
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
