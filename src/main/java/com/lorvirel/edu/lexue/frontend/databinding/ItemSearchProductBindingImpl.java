/*
 * Shows one SearchModel in the product item layout. The name goes to itemSearchNameTv, the
 * vertical string to the RoundImageView through PlateBinding.displayImage, and the vipPattern flag
 * to a plain view through PlateBinding.setSinglePayCorner. setData stores the model, raises dirty
 * bit 0x1 and schedules a rebind; invalidateAll raises 0x2. executeBindings takes and clears the
 * flags under the lock and then runs all three setters if either bit is set. No observable fields
 * are tracked, so changes inside the model show only after setData or invalidateAll.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.models.SearchModel;

public class ItemSearchProductBindingImpl extends ItemSearchProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView mboundView0;
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView mboundView1;
    @NonNull
    private final android.view.View mboundView3;

    private long mDirtyFlags = -1L;

    public ItemSearchProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 matches slots 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Removes the lookup tags from each mapped view once it is stored, leaving them with no
        // leftover tag.
        this.itemSearchNameTv.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings treats the
                // same as a data change.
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
        // Only variable id 3 is accepted; other ids return false so the caller knows the variable
        // does not belong to this layout.
        if (3 == variableId) {
            setData((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SearchModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR merges with a pending 0x2, so two requests before one pass still give one rebind
            // covering both.
            mDirtyFlags |= 0x1L;
        }
        // Property 3 is the data variable; callbacks listening on this binding hear the change
        // before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVertical = null;
        // These defaults are what the views get when data is null: a null name, a null image
        // string and false for the corner flag.
        boolean dataVipPattern = false;
        com.lorvirel.edu.lexue.frontend.models.SearchModel data = mData;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With data null none of the getters run, so a cleared model still pushes the
                // defaults and resets all three views.
                if (data != null) {
                    // read data.vipPattern()
                    dataVipPattern = data.vipPattern();
                    // read data.name
                    dataName = data.getName();
                    // read data.vertical
                    dataVertical = data.getVertical();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three setters share one dirty test; there is no separate bit per field, so one
            // setData rewrites the text, the image and the corner together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchNameTv, dataName);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.mboundView1, dataVertical);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setSinglePayCorner(this.mboundView3, dataVipPattern);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
