/*
 * Binds a layout's title text view and a TvRecyclerView whose adapter is built from the view
 * model's recommendation list and an item-bind callback. Setters and list-change callbacks each OR
 * a bit into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the instance lock and decides what to refresh. Any bit rebuilds the recycler adapter, but
 * the title font is applied only when invalidateAll has set bit 0x8, as the constructor does. The
 * recommendation list is the one observed field, held in local slot 0.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemDetailRecommendBindingImpl extends ItemDetailRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings collects three views; with no id map and no includes they are all found by
     * binding tags, giving index 0 the root, 1 the title and 2 the recycler.
     */
    public ItemDetailRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the recommendation list
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
            , (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views are cleared once the views are captured, so they do not
        // stay on the widgets.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the adapter and the title font are applied once before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x8 rather than ORing it in; executeBindings
                // includes that bit in its 0xf mask too, so one pass refreshes both the adapter
                // and the title font.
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
        // Ids other than 11 and 3 leave the binding untouched and return false, telling the caller
        // the variable is not part of this layout.
        boolean variableSet = true;
        if (11 == variableId) {
            setOnBindItem((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBindItem(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnBindItem) {
        this.mOnBindItem = OnBindItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property id 11 are told first; the dirty bit set above is what makes the
        // next pass rebuild the adapter with the new callback.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the list registered by updateRegistration in executeBindings; no
                // other slot is registered, so other ids fall through to false.
                return onChangeDataRecommendObservable((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.RecommendModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataRecommendObservable(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.RecommendModel> DataRecommendObservable, int fieldId) {
        // Only field id 0 marks the list dirty; returning true tells the base class a rebind is
        // needed, while false ignores the change.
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
            // Taking and zeroing the flags inside the lock lets setters that run during binding
            // set fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onBindItem = mOnBindItem;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.RecommendModel> dataRecommendObservable = null;
        com.lorvirel.edu.lexue.frontend.viewModel.DetailViewModel data = mData;

        // Example: after setData alone the flags are 0x4, and 0x4 & 0xf is nonzero, so the list is
        // reread and the adapter rebuilt while the font step below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


                if (data != null) {
                    // read data.recommendObservable
                    dataRecommendObservable = data.recommendObservable;
                }
                // Re-registering slot 0 on each pass moves the change listener to whichever list
                // data now holds; when data is null, null is registered and any earlier listener
                // is dropped.
                updateRegistration(0, dataRecommendObservable);


            if ((dirtyFlags & 0xfL) != 0) {

                // The list passed here is null whenever data is null, and onBindItem is whatever
                // was last set, possibly null.
                com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.recycler, dataRecommendObservable, R.layout.item_detail_child_recommend, onBindItem, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on passes started by invalidateAll, since no setter or change callback
            // sets bit 0x8.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setTextStyle(this.title, title.getResources().getString(R.string.font_syst));
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.recommendObservable
        flag 1 (0x2L): onBindItem
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
