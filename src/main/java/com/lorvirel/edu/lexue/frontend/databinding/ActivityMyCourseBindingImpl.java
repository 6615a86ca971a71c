/*
 * Binds the my-course screen. It holds a view model and a list callback, and it watches the
 * model's success LiveData and its data list. On each rebind it shows or hides an EmptyView and
 * passes the list to the recycler adapter helper. Setters and observer callbacks only set bits in
 * mDirtyFlags under this object's lock and then request a rebind. executeBindings later takes
 * those bits, clears them and updates only the views whose inputs changed. Observer slot 0 is the
 * success LiveData and slot 1 is the data list, which matches the two local fields given to the
 * base constructor.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand;
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel;
import com.lorvirel.edu.lexue.frontend.viewModel.MyCourseViewModel;
import com.lorvirel.edu.lexue.frontend.widget.EmptyView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ActivityMyCourseBindingImpl extends ActivityMyCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 3 and 4 in the bindings
        // array. Slots 0 to 2 hold the root, the recycler and the empty view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_root, 3);
        sViewsWithIds.put(R.id.my_course_top_rl, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final EmptyView mboundView2;

    public ActivityMyCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns five views indexed as above. The
        // private constructor then casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[3]
            , (TvRecyclerView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been located, and setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (EmptyView) bindings[2];
        this.mboundView2.setTag(null);
        this.myCourseRv.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but this call replaces it with 0x10. The first
        // executeBindings therefore pushes the current variables, null at this point, into every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The value 0x10 falls inside every mask tested
                // in executeBindings (0x1f, 0x19 and 0x1e), so the next pass re-reads all inputs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until the executeBindings that consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by binding variable id: 7 goes to the callback setter and 9 to the view model
        // setter. Any other id returns false, so the caller knows the id was not handled here.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.MyCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // The callback affects only the adapter call, so 0x4 is set; that bit is in the 0x1e
            // mask but not in 0x19.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.MyCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, because a new view model means success and data must both be
            // re-read and their observers moved to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccess((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.OnOrderModel.Info>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSuccess, int fieldId) {
        // Only field id 0, a change to the whole observed object, sets the flag. Other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.OnOrderModel.Info> ViewModelData, int fieldId) {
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
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOnBindItem OnRecyclerCall = mOnRecyclerCall;
        MyCourseViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelSuccess = null;
        ObservableArrayList<OnOrderModel.Info> viewModelData = null;
        boolean viewModelSuccessGetValue = false;
        int viewModelSuccessGetValueViewINVISIBLEViewVISIBLE = 0;

        // 0x1f covers all five input flags. The masks below pick subsets: 0x19 is success, view
        // model or invalidate-all, and 0x1e is data, callback, view model or invalidate-all.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.success
                    viewModelSuccess = (viewModel != null) ? viewModel.success : null;
                    // Re-registering slot 0 on every pass moves the observer to the current view
                    // model's LiveData, or drops it when the view model is null. safeUnbox then
                    // turns a null Boolean into false, so a missing view model or an unset value
                    // reads as not successful.
                    updateLiveDataRegistration(0, viewModelSuccess);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue())
                    viewModelSuccessGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSuccess != null) ? viewModelSuccess.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSuccessGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    // read viewModel.data
                    viewModelData = (viewModel != null) ? viewModel.data : null;
                    // Slot 1 follows the current list in the same way. With a null view model,
                    // null is registered and null is handed to the adapter helper.
                    updateRegistration(1, viewModelData);
            }

            // Example: success holding true gives View.INVISIBLE for the empty view, while false,
            // null or no view model gives View.VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.success.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelSuccessGetValueViewINVISIBLEViewVISIBLE = ((viewModelSuccessGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelSuccessGetValueViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Runs when the list, the callback or the view model changed. It passes the list, the
            // item_on_order layout and the current callback to BindingCommand.setAdapter.
            BindingCommand.setAdapter(this.myCourseRv, viewModelData, R.layout.item_on_order, OnRecyclerCall, false, (ILinkerView) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.success
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): onRecyclerCall
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.success.getValue() is false
        flag 6 (0x40L): viewModel.success.getValue() is true
    flag mapping end*/
}
