/*
 * Binds a RecommendModel to the recommendation item: the horizontal image address goes to
 * imgRecommend, and the name goes both to textTitle and to titleContainer.select. setData sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock; if either is set, it reads the model once and updates all three
 * views. The constructor picks four views from the inflated root by index, clears their tags and
 * schedules the first full pass.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDetailChildRecommendBindingImpl extends ItemDetailChildRecommendBinding  {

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
    private final com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout recommendLayout;

    public ItemDetailChildRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the scaling layout, 1 the image, 2 the title container and 3 the title text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailChildRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.lorvirel.edu.lexue.frontend.widget.PlateTitleView) bindings[2]
            );
        this.imgRecommend.setTag(null);
        this.recommendLayout = (com.lorvirel.edu.lexue.frontend.widget.NeedScaleRoundRelativeLayout) bindings[0];
        this.recommendLayout.setTag(null);
        this.textTitle.setTag(null);
        this.titleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-refresh bit, which the
                // 0x3 mask in executeBindings still catches.
                mDirtyFlags = 0x2L;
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
        // Id 3 must carry a RecommendModel or the cast throws ClassCastException; any other id is
        // ignored and returns false.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.RecommendModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.RecommendModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock lets a concurrent setData set new bits that trigger
            // another pass.
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.RecommendModel data = mData;
        java.lang.String dataName = null;
        java.lang.String dataHorizontal = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.getName();
                // read data.horizontal
                dataHorizontal = data.getHorizontal();
            }
        }
        // With null data, dataName and dataHorizontal stay null, so select and both view calls
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.imgRecommend, dataHorizontal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, dataName);
            this.titleContainer.select(dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
