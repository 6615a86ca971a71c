/*
 * Binds a PlayHistoryModel to a play-history card: the poster image, the package name text, a
 * formatted play_with message and the visibility of a delete container. The model is stored but
 * not observed. setData and invalidateAll are therefore the only triggers for a rebind, and
 * changing the model's fields afterwards shows nothing until setData is called again.
 * executeBindings takes the dirty bits under the lock and, whenever any are set, rewrites all four
 * views together.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.PlayHistoryModel;
import com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView;
import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

public class ItemPlayHistoryBindingImpl extends ItemPlayHistoryBinding  {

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
    private final RoundBorderItemHostView mboundView0;
    @NonNull
    private final RelativeLayout mboundView4;

    public ItemPlayHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 bound views: index 0 is the root host view, 1 the poster image, 2 the name text, 3 the
        // video-name text and 4 the relative layout whose visibility follows delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlayHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the model is never registered, so its property changes do not reach
        // onFieldChange.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.itemHisIv.setTag(null);
        this.itemHisNameTv.setTag(null);
        this.itemHisVideoNameTv.setTag(null);
        this.mboundView0 = (RoundBorderItemHostView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. Together with 0x1 it forms the 0x3 mask that gates
                // every view update.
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
        if (3 == variableId) {
            setData((PlayHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PlayHistoryModel Data) {
        // Unlike the other item bindings, there is no updateRegistration here, so the stored model
        // is only read at bind time.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so there are never field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayHistoryModel Data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxData = false;
        int dataDeleteViewVISIBLEViewINVISIBLE = 0;
        String dataPackagename = null;
        java.lang.String stringFormatAndroidStringPlay_with = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataMusicvideoname = null;
        java.lang.String dataPoster = null;

        // 0x3 matches when a model was set or a full refresh was requested. Both cases read all
        // four values at once, because the views share one mask.
        if ((dirtyFlags & 0x3L) != 0) {


                // If Data is null, the strings stay null and delete stays false, so the delete
                // container is hidden and the texts are cleared.
                if (Data != null) {
                    // read Data.packagename
                    dataPackagename = Data.getPackagename();
                    // read Data.poster
                    dataPoster = Data.getPoster();
                    // read Data.delete
                    androidxDatabindingViewDataBindingSafeUnboxData = Data.isDelete();
                    // read Data.musicvideoname
                    androidxDatabindingViewDataBindingSafeUnboxDataMusicvideoname = Data.getMusicvideoname();
                }
                // Records the chosen branch of the delete condition in the local flags (0x8 for
                // true, 0x4 for false), as the flag mapping lists.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxData) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read android.databinding.safeUnbox(data.delete) ? View.VISIBLE : View.INVISIBLE
                dataDeleteViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxData ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read @string/play_with
                stringFormatAndroidStringPlay_with = itemHisVideoNameTv.getResources().getString(R.string.play_with, androidxDatabindingViewDataBindingSafeUnboxDataMusicvideoname);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            PlateBinding.displayImage(this.itemHisIv, dataPoster);
            TextViewBindingAdapter.setText(this.itemHisNameTv, dataPackagename);
            TextViewBindingAdapter.setText(this.itemHisVideoNameTv, stringFormatAndroidStringPlay_with);
            // delete true makes the container VISIBLE. false or a null model makes it INVISIBLE,
            // which still keeps its space in the layout.
            this.mboundView4.setVisibility(dataDeleteViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): android.databinding.safeUnbox(data.delete) ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): android.databinding.safeUnbox(data.delete) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
