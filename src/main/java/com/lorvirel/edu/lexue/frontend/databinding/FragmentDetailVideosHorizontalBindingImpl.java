/*
 * Binds the horizontal detail-videos layout to a VideoListViewModel so its recycler shows the
 * model's datas list. Three flags drive the rebinds: 0x1 when the observed list changes in place,
 * 0x2 when setData replaces the model, and 0x4 from invalidateAll. executeBindings takes and
 * clears the flags under the lock, reads data.datas again, moves the list observer to it, and
 * calls BindingCommand.setAdapter. The row layout is item_detail_child_video, the same row layout
 * the vertical detail binding uses.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class FragmentDetailVideosHorizontalBindingImpl extends FragmentDetailVideosHorizontalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is given; the root and the recycler are both located by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragmentDetailVideosHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDetailVideosHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Watches one observable field, slot 0, which holds data.datas.
        super(bindingComponent, root, 1
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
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
        // Property id 3 is data; for any other id the method returns false and stores nothing.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.viewModel.VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.VideoListViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 means the model reference changed, so datas must be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // Notifies listeners of property 3 before scheduling the rebind that runs executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so a call for any other slot returns false.
                return onChangeDataDatas((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MediaModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDatas(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MediaModel> DataDatas, int fieldId) {
        // A list change arrives as field id 0 and sets 0x1; any other field id is ignored and
        // returns false.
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
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.viewModel.VideoListViewModel data = mData;
        androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MediaModel> dataDatas = null;

        // Mask 0x7 matches any of the three flags. With a null model, dataDatas stays null and the
        // registration on slot 0 is cleared, so a list that has since been dropped is no longer
        // observed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    // read data.datas
                    dataDatas = data.datas;
                }
                updateRegistration(0, dataDatas);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The recycler is passed the current list, or null, with no item callback, false for
            // the boolean option, and no linker view.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.recycler, dataDatas, R.layout.item_detail_child_video, (com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) null, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.datas
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
