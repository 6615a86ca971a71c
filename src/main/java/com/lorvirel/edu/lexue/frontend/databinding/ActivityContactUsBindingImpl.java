/*
 * Binds activity_contact_us to a ContactUsViewModel, whose imageUrl LiveData sets the root
 * layout's background. Bit 0x1 marks an imageUrl change, 0x2 a new view model and 0x4 a full
 * invalidate. setViewModel and onFieldChange OR in their bit and request a rebind, and
 * executeBindings takes and clears the flags under the lock. Any of the three bits makes it
 * re-read viewModel.imageUrl, renew the LiveData observer and pass the image's imgUrl to
 * PlateBinding.setLayoutBackground.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: the single binding slot is the tagged root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // StateField:
    //      0: viewModel.imageUrl
    private static final int sLocalFieldId_viewModel_ImageUrl_viewModel = 0;
    private long mDirtyFlags = -1L;
    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the imageUrl LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the only refresh mask, 0x7, contains it.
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
        // 9 is the same id setViewModel passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read imageUrl from the new view model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case sLocalFieldId_viewModel_ImageUrl_viewModel :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel.ImageUrl>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel.ImageUrl> ViewModelImageUrl, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports; other ids leave the
        // flags alone and return false, so no rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and leads to another pass.
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrlImgUrl = null;
        androidx.lifecycle.MutableLiveData<com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel.ImageUrl> viewModelImageUrlJavaLangObjectNull = null;
        com.lorvirel.edu.lexue.frontend.viewModel.ContactUsViewModel.ImageUrl viewModelImageUrl = null;

        // Any set bit runs the whole chain, because the single bound view depends on all three.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrlJavaLangObjectNull = viewModel.imageUrl;
                }
                // Passing null when there is no view model drops the observer on the old imageUrl.
                updateLiveDataRegistration(sLocalFieldId_viewModel_ImageUrl_viewModel, viewModelImageUrlJavaLangObjectNull);


                if (viewModelImageUrlJavaLangObjectNull != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrl = viewModelImageUrlJavaLangObjectNull.getValue();
                }


                // Example: no view model, no imageUrl LiveData, or a null value each leave
                // viewModelImageUrlImgUrl null, and that null is still passed to
                // setLayoutBackground.
                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue().imgUrl
                    viewModelImageUrlImgUrl = viewModelImageUrl.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setLayoutBackground(this.mboundView0, viewModelImageUrlImgUrl);
        }
    }
}
