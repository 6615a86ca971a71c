/*
 * Rebinds one observable list of device-info rows into the recycler view whenever the view model
 * or that list changes. Setters and the list listener only set dirty bits and request a rebind.
 * executeBindings takes and clears the bits and, if any bit is set, renews the list registration
 * and resets the adapter.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * Binds viewModel.data, the device-info rows, into tvRecyclerview with the
 * item_question_feedback_device_info layout; the QR image is set by the activity.
 */
public class ActivityQuestionFeedbackBindingImpl extends ActivityQuestionFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar and the QR image get fixed slots 2 and 3 only so the base class can hold
        // them; no expression binds them.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.iv_qrcode, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityQuestionFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 the recycler view, 2 the title bar, 3 the QR image. The
        // super call below passes them in the base constructor's order, with the image first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for viewModel.data.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecyclerview.setTag(null);
        setRootTag(root);
        // The constructor ends with the invalidate-all bit set, so the first pass binds the list
        // even if no view model was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 9 matches the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel.QuestionFeedbackInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel.QuestionFeedbackInfo> ViewModelData, int fieldId) {
        // Only a whole-object notice, fieldId 0, marks the list dirty. Any other field id returns
        // false and requests no rebind.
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
            // Copying and clearing the bits under the lock keeps a change made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel.QuestionFeedbackInfo> viewModelData = null;
        com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel viewModel = mViewModel;

        // 0x7 = data (0x1) | viewModel (0x2) | all (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // This is called even with null, so setting the view model to null drops the
                // listener on the earlier list.
                updateRegistration(0, viewModelData);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every dirty bit leads here, so a list change re-runs setAdapter with the whole list,
            // not just one row; no item callback or linker is passed.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.tvRecyclerview, viewModelData, R.layout.item_question_feedback_device_info, (com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) null, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
    }
    // 0x1: viewModel.data, 0x2: viewModel, 0x4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
