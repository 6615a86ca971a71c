/*
 * Feeds a ListViewModel's datas list and an IOnBindItem callback into the menu content recycler.
 * Four flags record what changed: 0x1 for the list contents (through the observer on slot 0), 0x2
 * for the callback, 0x4 for the model, and 0x8 for invalidateAll. Each setter records its flag
 * under the lock, notifies its property id, and requests a rebind. executeBindings then reads
 * data.datas, observes it, and passes the list and callback to BindingCommand.setAdapter with the
 * item_menu_category row layout.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class FragmentMenuContentBindingImpl extends FragmentMenuContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are located by their tags, so no id table is given.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;

    public FragmentMenuContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMenuContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: slot 0, the model's datas list.
        super(bindingComponent, root, 1
            , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[1]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.recyclerCommon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 7 selects the callback and id 3 selects the model, the same ids each setter notifies.
        // Any other id returns false.
        if (7 == variableId) {
            setOnRecyclerCall((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
        }
        else if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRecyclerCall(@Nullable com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem OnRecyclerCall) {
        this.mOnRecyclerCall = OnRecyclerCall;
        synchronized(this) {
            // 0x2 flags only the callback, but the rebind still runs the full update below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 means the model was replaced, so its list must be read and observed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataDatas((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDatas(androidx.databinding.ObservableArrayList DataDatas, int fieldId) {
        // A change of the list arrives as field id 0 and sets 0x1. Other field ids return false,
        // so they trigger no rebind.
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
        com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
        com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel data = mData;
        androidx.databinding.ObservableArrayList dataDatas = null;

        // 0xf matches every flag. For example, setOnRecyclerCall alone sets 0x2, yet data.datas is
        // still read again, the observer on slot 0 is refreshed, and setAdapter runs with the new
        // callback. If the model is null, dataDatas stays null and nothing is observed.
        if ((dirtyFlags & 0xfL) != 0) {
                if (data != null) {
                    // read data.datas
                    dataDatas = data.datas;
                }
                updateRegistration(0, dataDatas);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // The rows use item_menu_category and the current callback, with true for the boolean
            // option and no linker view.
            com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.recyclerCommon, dataDatas, R.layout.item_menu_category, onRecyclerCall, true, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.datas
        flag 1 (0x2L): onRecyclerCall
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
