/*
 * Data-binding implementation for a title bar whose right-hand text toggles between delete and
 * cancel. The constructor collects the layout's views into a four-slot array, hands them to the
 * base class, clears their tags and schedules a first full bind. setIsDeleting stores the flag,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes a snapshot of the dirty
 * bits, writes the matching label, and on a full bind (bit 0x2) also applies the title font. The
 * dirty bits are shared between threads and are read and written inside synchronized(this) blocks.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class TitlebarDelBindingImpl extends TitlebarDelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the clear text view at index 3 of the bindings array; the private constructor
        // passes that slot as the first TextView argument.
        sViewsWithIds.put(R.id.titlebar_clear_tv, 3);
    }

    public TitlebarDelBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 4 is the size of the bindings array that mapBindings fills, so indices 0 to 3 are
        // valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitlebarDelBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[1]
            );
        this.titleBarDel.setTag(null);
        this.titlebarDeleteTv.setTag(null);
        this.titlebarTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass runs every block, including the title
        // font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is replaced; 0x2 on its own
                // already satisfies the 0x3 check in executeBindings.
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
        // Id 1 is the isDeleting variable. Any other id returns false so the caller knows it was
        // not handled, and a non-Boolean value for id 1 fails the cast.
        if (1 == variableId) {
            setIsDeleting((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDeleting(@Nullable java.lang.Boolean IsDeleting) {
        this.mIsDeleting = IsDeleting;
        synchronized(this) {
            // Bit 0x1 marks isDeleting as changed, which the 0x3 mask in executeBindings picks up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Takes a snapshot and clears the bits under the lock, so changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDeleting = mIsDeleting;
        boolean androidDatabindingViewDataBindingSafeUnboxMIsDeleting = false;
        java.lang.String titlebarDeleteTvAndroidStringCancelTitlebarDeleteTvAndroidStringDelete = null;

        // The 0x3 mask is true when isDeleting changed (0x1) or everything was invalidated (0x2).
        // safeUnbox turns a null flag into false, so null shows the delete string.
        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isDeleting)
            androidDatabindingViewDataBindingSafeUnboxMIsDeleting = androidx.databinding.ViewDataBinding.safeUnbox(isDeleting);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxMIsDeleting) {
                        // Bits 0x8 and 0x4 record which branch of the ternary was taken, in the
                        // local copy only.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidDatabindingViewDataBindingSafeUnboxMIsDeleting ? @string/cancel : @string/delete
                titlebarDeleteTvAndroidStringCancelTitlebarDeleteTvAndroidStringDelete = ((androidDatabindingViewDataBindingSafeUnboxMIsDeleting) ? (this.titlebarDeleteTv.getResources().getString(R.string.cancel)) : (this.titlebarDeleteTv.getResources().getString(R.string.delete)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlebarDeleteTv, titlebarDeleteTvAndroidStringCancelTitlebarDeleteTvAndroidStringDelete);
        }
        // The font is applied only on a full invalidate. For example, after setIsDeleting(true)
        // the bits are 0x1, so the label becomes the cancel string and the title font is left
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setTextStyle(this.titlebarTitle, this.titlebarTitle.getResources().getString(R.string.font_syst));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
