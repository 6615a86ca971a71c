/*
 * Binds one PlateDetailModel to a history card: a poster image, a title text, and the root
 * layout's tag and size. setData or setVariable stores the model, observes it in slot 0 and marks
 * it dirty. Later property changes reach onFieldChange, which sets one dirty bit per property.
 * executeBindings then takes the accumulated bits under the lock, clears them, and updates only
 * the views whose mask matches. The constructor's invalidateAll queues a first full bind before
 * any model is set.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout;

public class ItemPersonalHistoryLayoutBindingImpl extends ItemPersonalHistoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views, so mapBindings returns just the three
        // bound views that the private constructor casts.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NeedScaleRoundRelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemPersonalHistoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of bound views: index 0 is the root layout, 1 the poster ImageView and 2
        // the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPersonalHistoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base class; setData uses it as local field id
        // 0 for the model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        // Each looked-up view has its tag cleared, because the root's tag is later rewritten with
        // the model's newAction string.
        this.imgHistoryPoster.setTag(null);
        this.mboundView0 = (NeedScaleRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10, the full-refresh flag, is set. Every view mask in executeBindings
                // contains 0x10, so the next pass refreshes all views even while mData is still
                // null.
                mDirtyFlags = 0x10L;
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
        // 3 is the variable id this layout binds as data. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (3 == variableId) {
            setData((PlateDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PlateDetailModel Data) {
        // Moves observation from the previous model to this one, so onFieldChange reports only
        // changes of the current model.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 stands for the whole model and is part of every view mask, so all four view
            // updates run on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((PlateDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(PlateDetailModel Data, int fieldId) {
        // fieldId 0 means all properties changed. The other ids set one bit each, following the
        // flag mapping: 4 is newAction, 13 is poster and 6 is posterTitle. Returning true makes
        // the base class schedule a rebind; an unlisted id returns false and leaves the views
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change arriving while views are being
        // updated then sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlateDetailModel Data = mData;
        String dataNewAction = null;
        String dataPosterTitle = null;
        String dataPoster = null;

        // 0x1f covers all five flags, and each inner test calls a getter only when its property,
        // the whole model or a full refresh is dirty. For example, a posterTitle change sets 0x8:
        // the 0x19 test matches and the title is read, while the 0x13 and 0x15 tests fail, so the
        // tag and image stay untouched. If Data is null, the values stay null and the views
        // receive null.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                    if (Data != null) {
                        // read Data.newAction
                        dataNewAction = Data.getNewAction();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Data != null) {
                        // read Data.posterTitle
                        dataPosterTitle = Data.getPosterTitle();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (Data != null) {
                        // read Data.poster
                        dataPoster = Data.getPoster();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            PlateBinding.displayImage(this.imgHistoryPoster, dataPoster);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView0.setTag(dataNewAction);
        }
        // 0x11 leaves out every per-property bit, so layout params are recomputed only for a new
        // model or a full refresh, never after a single property change.
        if ((dirtyFlags & 0x11L) != 0) {
            PlateBinding.changePlateLayoutParams(this.mboundView0, Data);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataPosterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data._all
        flag 1 (0x2L): data.newAction
        flag 2 (0x4L): data.poster
        flag 3 (0x8L): data.posterTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
