/*
 * Binds one category row, made of a title text view and a nested TvRecyclerView, to a PlateModel.
 * It also holds a nest-bind callback and a linker view, which it hands to the recycler's adapter.
 * Each setter stores its value, sets a dirty bit and requests a rebind, and a change inside the
 * model's observable list sets bit 0x1 through onFieldChange. executeBindings takes the bits and
 * clears them under the lock, then updates only the parts whose bits are set: the list adapter,
 * the title text, and the title's visibility, which depends on showName.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemPersonalCategoryBindingImpl extends ItemPersonalCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPersonalCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array, and the private constructor casts them:
        // index 0 is the root RelativeLayout, index 1 the title and index 2 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is filled in executeBindings with
        // the model's observable list.
        super(bindingComponent, root, 1
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            , (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that were used to find the views are cleared, and setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full invalidate; it lies in both the 0x1f and 0x18 masks in
                // executeBindings, so both the adapter and the title are bound again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value from before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2, 12 and 3 select nestBind, linkerView and data; any other id changes
        // nothing and returns false.
        if (2 == variableId) {
            setNestBind((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (12 == variableId) {
            setLinkerView((com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) variable);
        }
        else if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNestBind(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem NestBind) {
        this.mNestBind = NestBind;
        synchronized(this) {
            // Bit 0x2 is only in the 0x1f mask, so a new callback resets the adapter but leaves
            // the title alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLinkerView(@Nullable com.lorvirel.edu.lexue.frontend.adapter.ILinkerView LinkerView) {
        this.mLinkerView = LinkerView;
        synchronized(this) {
            // Bit 0x4, like 0x2, only causes the adapter to be set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is in both masks, so new data refreshes both the list adapter and the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the observable list registered in executeBindings, is watched; other
        // ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataObservableData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataObservableData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel> DataObservableData, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true tells the base class that a rebind
        // is needed.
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
        // Reading and clearing the bits under one lock means a setter that runs during this pass
        // sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem nestBind = mNestBind;
        com.lorvirel.edu.lexue.frontend.adapter.ILinkerView linkerView = mLinkerView;
        com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel data = mData;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel> dataObservableData = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataShowName = 0;
        int dataShowName = 0;
        java.lang.String dataPlateName = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataShowNameD0VIEWVISIBLEViewGONE = 0;

        // The list is read again from the current data and registered again in slot 0, so the
        // observer follows whatever list the model now holds; with null data, null is registered
        // and null is passed to the adapter.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (data != null) {
                    // read data.observableData
                    dataObservableData = data.getObservableData();
                }
            updateRegistration(0, dataObservableData);

            // Only bit 0x8 (new data) or bit 0x10 (full invalidate) reach the title code; changes
            // to the list or to the collaborators alone skip it.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (data != null) {
                        // read data.plateName
                        dataPlateName = data.getPlateName();
                        // read data.showName
                        dataShowName = data.getShowName();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.showName)
                    androidxDatabindingViewDataBindingSafeUnboxDataShowName = androidx.databinding.ViewDataBinding.safeUnbox(dataShowName);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.showName) > 0
                    boolean androidxDatabindingViewDataBindingSafeUnboxDataShowNameD0 = (androidxDatabindingViewDataBindingSafeUnboxDataShowName) > (0);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataShowNameD0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(data.showName) > 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxDataShowNameD0VIEWVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataShowNameD0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The list is passed along with the layout id item_personal_common and the current
            // callback and linker view.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.recycler, dataObservableData, R.layout.item_personal_common, nestBind, false, linkerView);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataPlateName);
            // showName 1 gives VISIBLE; 0 or a negative value gives GONE. With null data, showName
            // stays 0, so the title is hidden and its text is set to null.
            this.tvTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataShowNameD0VIEWVISIBLEViewGONE);
        }
    }
}
