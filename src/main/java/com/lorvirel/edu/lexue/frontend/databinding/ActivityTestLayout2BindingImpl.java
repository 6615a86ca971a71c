/*
 * Binds the activity_test_layout2 tree, whose root is a ScrollView, to the twelve buttons of its
 * parent class, with no bound variables or expressions. The static id table tells mapBindings
 * which array slot each button lands in, and the constructor hands those slots to the parent in
 * the parent's parameter order. The dirty-flag methods keep the usual rebind cycle, but
 * executeBindings has nothing to apply and only clears the flags.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivityTestLayout2BindingImpl extends ActivityTestLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the ids take slots 1 to 12 and mapBindings is
        // asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_home, 1);
        sViewsWithIds.put(R.id.test_classify_horizontal, 2);
        sViewsWithIds.put(R.id.test_classify_vertical, 3);
        sViewsWithIds.put(R.id.test_pay_student, 4);
        sViewsWithIds.put(R.id.test_pay_preschool, 5);
        sViewsWithIds.put(R.id.test_pay_single, 6);
        sViewsWithIds.put(R.id.test_card_setting, 7);
        sViewsWithIds.put(R.id.test_card_setting_pay, 8);
        sViewsWithIds.put(R.id.test_pay_scan, 9);
        sViewsWithIds.put(R.id.test_search, 10);
        sViewsWithIds.put(R.id.test_log, 11);
        sViewsWithIds.put(R.id.split_log, 12);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityTestLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTestLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. The array slots are reordered to match the parent's
        // parameters; for example, slot 12, R.id.split_log, becomes splitLog.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on the same view finds
        // this instance.
        setRootTag(root);
        // This runs after the field initializer has set every flag bit, so it narrows the flags to
        // the single 0x1 bit before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist here: the method stores nothing, yet reports true for any id.
        boolean variableSet = true;
        return variableSet;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
