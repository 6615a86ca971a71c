/*
 * Concrete binding for the player-setting layout: it locates the root and five id-bearing views,
 * stores the activity reference passed to setView, and has no observed data to apply. Because
 * nothing is observed and no view depends on a variable, each bind pass only clears the pending
 * flags.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityPlayerSettingBindingImpl extends ActivityPlayerSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot the private constructor reads: 1 guideline, 2 heading text, 3
        // player_sys, 4 player_default, 5 player_soft; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.text_player_setting, 2);
        sViewsWithIds.put(R.id.player_sys, 3);
        sViewsWithIds.put(R.id.player_default, 4);
        sViewsWithIds.put(R.id.player_soft, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPlayerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so no change notification ever reaches onFieldChange with work to
        // do.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget.SelectButton) bindings[4]
            , (com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget.SelectButton) bindings[5]
            , (com.lorvirel.edu.lexue.frontend.widget.centerDrawableWidget.SelectButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker used to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This reset marks the binding pending, so hasPendingBindings is true until the
                // next pass runs.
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
        // 8 is the only variable id this layout accepts; any other id returns false.
        if (8 == variableId) {
            setView((com.lorvirel.edu.lexue.frontend.view.activity.PlayerSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.lorvirel.edu.lexue.frontend.view.activity.PlayerSettingActivity View) {
        // Only stores the reference; it sets no flag and requests no rebind, since executeBindings
        // writes no view value from it.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags under the lock, so hasPendingBindings turns false once a
        // pass has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set and is replaced by 0x2 from the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
