/*
 * Pushes an ErrorCollectionModel into the item_error_collection views. setData stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then reads the model's video name,
 * package name, stem and delete flag and writes them to the three text views and to the visibility
 * of a nested RelativeLayout. Dirty bits live in mDirtyFlags under synchronized(this): 0x1 means
 * the data changed and 0x2 means invalidateAll ran, and either bit makes executeBindings refresh
 * every view.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemErrorCollectionBindingImpl extends ItemErrorCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemErrorCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 5 tagged views under root and returns them indexed by position, with
        // the root at 0; there are no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemErrorCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered; positions 2, 1 and
        // 3 supply the course, question and video text views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags drops the markers that mapBindings used to find each view.
        this.itemCourseNameTv.setTag(null);
        this.itemQuestionNameTv.setTag(null);
        this.itemVideoNameTv.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; mData is still null at this point, so that pass writes
        // null-derived values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, and 0x2 alone still passes the 0x3
                // mask, so every view is rewritten.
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
        // Only variable id 3 is handled; any other id changes nothing and returns false.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that variable 3 changed; the views
        // themselves update later in executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so field changes never mark this binding dirty.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setData that lands during the
            // view work below sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.ErrorCollectionModel data = mData;
        java.lang.String dataPkgName = null;
        boolean dataIsDelete = false;
        int dataIsDeleteInt4Image0 = 0;
        java.lang.String dataVideoNmInt3Object3Stem = null;
        java.lang.String dataVideoName = null;
        java.lang.String dataVideoNmInt3Object0InDataV = null;
        java.lang.String dataVideoNmInt3Object0InData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and dataIsDelete stays false, so the
                // texts are formatted from null arguments and the delete layout is hidden.
                if (data != null) {
                    // read data.videoName
                    dataVideoName = data.getVideoName();
                    // read data.pkgName
                    dataPkgName = data.getPkgName();
                    // read data.stem
                    dataVideoNmInt3Object3Stem = data.getStem();
                    // read data.isDelete
                    dataIsDelete = data.isDelete();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsDelete) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (@string/course_name, data.videoName)
                dataVideoNmInt3Object0InDataV = itemVideoNameTv.getResources().getString(R.string.course_name, dataVideoName);
                // read (@string/course_name, data.pkgName)
                dataVideoNmInt3Object0InData = itemCourseNameTv.getResources().getString(R.string.course_name, dataPkgName);
            // INVISIBLE rather than GONE keeps the hidden layout's space; for example, isDelete
            // true gives VISIBLE and false gives INVISIBLE.
            dataIsDeleteInt4Image0 = ((dataIsDelete) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The course name view shows the package name and the video name view shows videoName,
            // both formatted through the course_name string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCourseNameTv, dataVideoNmInt3Object0InData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemQuestionNameTv, dataVideoNmInt3Object3Stem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVideoNameTv, dataVideoNmInt3Object0InDataV);
            this.mboundView4.setVisibility(dataIsDeleteInt4Image0);
        }
    }
}
