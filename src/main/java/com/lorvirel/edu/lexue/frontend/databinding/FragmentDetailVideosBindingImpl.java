/*
 * Keeps the detail-videos recycler in step with a VideoListViewModel. setData stores the model and
 * sets flag 0x2, invalidateAll sets 0x4, and a change inside the model's datas list reaches
 * onFieldChange through the registration made in executeBindings and sets 0x1. Each path asks for
 * a rebind. executeBindings then reads datas again, registers on it, and passes it to
 * BindingCommand.setAdapter with the item_detail_child_video row layout. All reads and writes of
 * mDirtyFlags are guarded by this object's lock.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class FragmentDetailVideosBindingImpl extends FragmentDetailVideosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by their tags, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragmentDetailVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDetailVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed data.datas list.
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
        // 3 is the property id of data, the same id that setData passes to notifyPropertyChanged.
        // Any other id leaves state unchanged and returns false.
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
            // 0x2 records that the data variable itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other slot is ignored.
                return onChangeDataDatas((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MediaModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDatas(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.MediaModel> DataDatas, int fieldId) {
        // Only field id 0 counts as a change of the list; it sets 0x1, and returning true asks for
        // a rebind.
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

        // 0x7 covers all three flags, so any change reads data.datas again. For example,
        // setData(null) sets 0x2, dataDatas stays null, updateRegistration(0, null) stops
        // observing the previous list, and setAdapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (data != null) {
                    // read data.datas
                    dataDatas = data.datas;
                }
                updateRegistration(0, dataDatas);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for each dirty state, including a change to only the list contents. The adapter
            // gets no bind callback, false for its boolean option, and no linker view.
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
