/*
 * Concrete binding for activity_about that shows the view model's verCode LiveData in a TextView
 * and feeds its data list into a TvRecyclerView through BindingCommand.setAdapter. setViewModel,
 * invalidateAll and observer callbacks routed through onFieldChange set bits in mDirtyFlags under
 * a lock and then request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views they touch.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to binding slots 3 and 4; slots 0 to 2 hold the root and the two bound
        // views that have no ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_beian, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.owen.tvrecyclerview.widget.TvRecyclerView mboundView2;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local observable slots: slot 0 for verCode and slot 1 for data, matching
        // onFieldChange and the registrations in executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces all pending bits with 0x8, which both masks in
                // executeBindings include, so the next pass refreshes both the text and the list.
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
        // Only variable id 9 is handled, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.lorvirel.edu.lexue.frontend.viewModel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.About>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVerCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerCode, int fieldId) {
        // Only field id 0 marks verCode dirty; other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.About> ViewModelData, int fieldId) {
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
        // Flags are copied and cleared in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVerCodeGet = null;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.About> viewModelData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerCode = null;
        com.lorvirel.edu.lexue.frontend.viewModel.AboutViewModel viewModel = mViewModel;

        // 0xd covers the verCode, viewModel and invalidate-all bits. For example, setViewModel
        // sets 0x4, and 0x4 & 0xd is nonzero, so the text is refreshed, while a data-only change
        // (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.verCode
                    viewModelVerCode = viewModel.verCode;
                }
                // Registration runs even with a null view model, replacing any LiveData observed
                // in slot 0 so that the old one no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelVerCode);


                if (viewModelVerCode != null) {
                    // read viewModel.verCode.getValue()
                    viewModelVerCodeGet = viewModelVerCode.getValue();
                }
        }
        // 0xe covers the data, viewModel and invalidate-all bits, so a verCode-only change (0x1 &
        // 0xe = 0) leaves the list adapter untouched.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(1, viewModelData);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVerCodeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model yields null data, which makes setAdapter empty any existing
            // adapter; items use item_about with no bind callback, no nesting and no linker.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.mboundView2, viewModelData, R.layout.item_about, (com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) null, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
    }
    // 0x1: viewModel.verCode, 0x2: viewModel.data, 0x4: viewModel, 0x8: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
