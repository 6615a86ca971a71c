/*
 * Binds the activity_topic layout to a TopicViewModel and an IOnBindItem callback. It sets the
 * root ConstraintLayout's background from the view model's bgImg LiveData and feeds the recycler
 * from its observable plate list. Each source owns one bit in mDirtyFlags, and executeBindings
 * splits these bits with two masks. That way a background change does not rebuild the adapter, and
 * a callback change does not touch the background. Both watched objects are re-registered whenever
 * they are reread, so that later changes on them set their bits again.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityTopicBindingImpl extends ActivityTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only topic_root_view is listed, at index 2. mapBindings therefore stores that
        // LinearLayout in bindings[2], even though no expression writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topic_root_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the root, 1 for the recycler and 2 for the id-mapped
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 watched local fields: the bgImg LiveData at slot 0 and the plate list at
        // slot 1. These numbers must match the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view's tag is cleared just like the recycler's, because both were captured
        // through binding tags.
        this.mboundView0.setTag(null);
        this.recyclerCommon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit above all the others, and it lies in both the 0x19 mask and the
                // 0x1e mask. Setting it alone therefore refreshes both the background and the
                // adapter.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending list or LiveData changes also count, not only variables set through the
            // setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the notifyPropertyChanged calls in the two setters. Any other id returns
        // false.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // Example: 0x4 & 0x1e is 0x4, but 0x4 & 0x19 is 0, so a new callback rebuilds the
            // adapter and leaves the background alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.TopicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both masks, so a new view model rereads both bgImg and the plate list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which watched object changed: 0 is bgImg and 1 is the plate list.
        // Each handler sets the matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBgImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservablePlateModel((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBgImg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBgImg, int fieldId) {
        // Only fieldId 0 sets 0x1. Other ids return false, and no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservablePlateModel(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel> ViewModelObservablePlateModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and reset under the lock, so a change that arrives during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBgImgGetValue = null;
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBgImg = null;
        com.lorvirel.edu.lexue.frontend.viewModel.TopicViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel> viewModelObservablePlateModel = null;

        // 0x1f covers all five bits. The two inner tests then decide which source has to be
        // reread.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: a bgImg change alone gives 0x1. 0x1 & 0x19 is nonzero, so the value is
                // read, while 0x1 & 0x1e is 0, so the adapter is left alone.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bgImg
                            viewModelBgImg = viewModel.bgImg;
                        }
                        // Registering moves the observer from any earlier LiveData to this one.
                        // With a null view model, null is registered and the background value
                        // stays null.
                        updateLiveDataRegistration(0, viewModelBgImg);


                        // A LiveData that holds no value yields null here, and that null is passed
                        // on to setLayoutBackground.
                        if (viewModelBgImg != null) {
                            // read viewModel.bgImg.getValue()
                            viewModelBgImgGetValue = viewModelBgImg.getValue();
                        }
                }
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.observablePlateModel
                            viewModelObservablePlateModel = viewModel.observablePlateModel;
                        }
                        // The plate list is watched at slot 1, so its changes arrive in
                        // onFieldChange as case 1 and set 0x2.
                        updateRegistration(1, viewModelObservablePlateModel);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The background runs under the same 0x19 mask as the read above, so it always
            // receives the value just computed.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setLayoutBackground(this.mboundView0, viewModelBgImgGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The recycler gets the current list, the item_menu_category layout and the callback.
            // The effect of true and null is decided by BindingCommand.setAdapter.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.recyclerCommon, viewModelObservablePlateModel, R.layout.item_menu_category, onRecyclerCall, true, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bgImg
        flag 1 (0x2L): viewModel.observablePlateModel
        flag 2 (0x4L): onRecyclerCall
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
