/*
 * Binds one PlateDetailModel to the personal login card: a circular header image, a user name text
 * and a user phone text, plus the root layout's tag and size. setData registers the model in
 * observable slot 0 and marks it dirty. onFieldChange turns each property change into its own bit,
 * and executeBindings consumes the bits under the lock and refreshes only the matching views. The
 * model's poster feeds the header image, posterTitle the name and contentName the phone number.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;
import com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout;
import com.lorvirel.edu.lexue.frontend.widget.RotatingCircleView;

public class ItemPersonalLoginBindingImpl extends ItemPersonalLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final NeedScaleRoundRelativeLayout mboundView0;

    public ItemPersonalLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views: index 0 is the root layout, 1 the header image, 2 the user name text and
        // 3 the user phone text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonalLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, used for the model at local field id 0.
        super(bindingComponent, root, 1
            , (RotatingCircleView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imgHeader.setTag(null);
        this.mboundView0 = (NeedScaleRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh flag, one bit above the five model flags. Each view
                // mask contains it, so the first pass after construction updates every view.
                mDirtyFlags = 0x20L;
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
        // Only variable id 3 is accepted as data; for any other id the method returns false and
        // leaves the binding unchanged.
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
        // Observation moves to the new model, so later property changes of a replaced model no
        // longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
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
        // Per the flag mapping, fieldId 0 marks the whole model, 4 newAction, 13 poster, 6
        // posterTitle and 5 contentName. Each returns true so that a rebind is scheduled; any
        // other id is ignored.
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
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change arriving during view updates set
            // new bits for the next pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlateDetailModel Data = mData;
        String dataNewAction = null;
        String dataContentName = null;
        String dataPosterTitle = null;
        String dataPoster = null;

        // Each property mask is its own bit plus 0x1 and 0x20. For example, a contentName change
        // sets 0x10: the 0x31 test matches, so only the phone text is read and set, while the
        // 0x23, 0x29 and 0x25 tests fail. If Data is null, every text and the tag receive null.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {
                    if (Data != null) {
                        // read Data.newAction
                        dataNewAction = Data.getNewAction();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (Data != null) {
                        // read Data.contentName
                        dataContentName = Data.getContentName();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (Data != null) {
                        // read Data.posterTitle
                        dataPosterTitle = Data.getPosterTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (Data != null) {
                        // read Data.poster
                        dataPoster = Data.getPoster();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // The poster value goes to displayHeadImg, not to the displayImage call that image
            // cards use.
            PlateBinding.displayHeadImg(this.imgHeader, dataPoster);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView0.setTag(dataNewAction);
        }
        // 0x21 contains no per-property bit, so layout params change only for a new model or a
        // full refresh.
        if ((dirtyFlags & 0x21L) != 0) {
            PlateBinding.changePlateLayoutParams(this.mboundView0, Data);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, dataPosterTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserPhone, dataContentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data._all
        flag 1 (0x2L): data.newAction
        flag 2 (0x4L): data.poster
        flag 3 (0x8L): data.posterTitle
        flag 4 (0x10L): data.contentName
        flag 5 (0x20L): null
    flag mapping end*/
}
