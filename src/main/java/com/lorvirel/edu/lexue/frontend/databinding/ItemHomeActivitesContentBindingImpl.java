/*
 * Pushes a PlateDetailModel into the home activity item views and keeps watching the model for
 * property changes. setData registers the model as observable slot 0, stores it, sets bit 0x1 and
 * requests a rebind. onChangeData turns the model's field ids 0, 4, 5 and 6 into bits 0x1, 0x2,
 * 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings splits its work over three masks so a
 * single field change refreshes only the views that depend on it: 0x11 for corner, cover, layout
 * and intro; 0x19 for the poster title; 0x17 for the root tag.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemHomeActivitesContentBindingImpl extends ItemHomeActivitesContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.NeedFocusRoundRelativeLayout mboundView0;
    /**
     * All bits start set, so hasPendingBindings is true before the constructor's invalidateAll
     * sets 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeActivitesContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views, indexed by position with the root at 0; there are no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeActivitesContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setData fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.lorvirel.edu.lexue.frontend.widget.PlateSuperscriptView) bindings[1]
            , (com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView) bindings[2]
            , (com.lorvirel.edu.lexue.frontend.widget.PlateTitleView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imgSuperscript.setTag(null);
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.NeedFocusRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plateCover.setTag(null);
        this.titleContainer.setTag(null);
        this.titleIntro.setTag(null);
        this.titlePlate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks in executeBindings, so invalidation rewrites
                // every view.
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
        // Only variable id 3 is handled; anything else returns false without touching state.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel Data) {
        // Moves the slot-0 listener from any previous model to the new one, or drops it for null,
        // so later changes on the old model no longer mark this binding dirty.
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
                // Slot 0 is the only registered observable, so every other slot returns false.
                return onChangeData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field ids it maps to a dirty bit. For example, a change with field id
     * 5 sets 0x4, which passes only the 0x17 mask, so just the root tag is rebuilt.
     */
    private boolean onChangeData(com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel Data, int fieldId) {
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
        else if (fieldId == 5) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving during the
            // work below queues another pass.
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel data = mData;
        int dataType = 0;
        java.lang.String dataPosterTitle0InDataShowP = null;
        int dataCornerStyle = 0;
        java.lang.String dataIntro = null;
        int dataShowCorner = 0;
        java.lang.String dataNewAction = null;
        java.lang.String dataCornerImage = null;
        boolean dataTypeInt1DataRound_as_circle = false;
        java.lang.String dataPosterTitle = null;
        java.lang.String dataContentName = null;
        boolean dataPosterTitle0InDataShowPInt2Int32 = false;
        int dataShowPosterTitle = 0;
        java.lang.String androidStringWithVideoUrlActionDa = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    // A null model leaves type at 0, so the cover is not drawn as a circle, and
                    // leaves the corner and intro values at 0 or null.
                    if (data != null) {
                        // read data.type
                        dataType = data.getType();
                        // read data.cornerStyle
                        dataCornerStyle = data.getCornerStyle();
                        // read data.showCorner
                        dataShowCorner = data.getShowCorner();
                        // read data.intro
                        dataIntro = data.getIntro();
                        // read data.cornerImage
                        dataCornerImage = data.getCornerImage();
                    }


                // read data.type == 1
                dataTypeInt1DataRound_as_circle = (dataType) == (1);
            }

            // A showPosterTitle greater than 0 selects posterTitle for the title text; 0, a
            // negative value or a null model clears it. For example, 2 shows the title and 0 gives
            // null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.showPosterTitle
                        dataShowPosterTitle = data.getShowPosterTitle();
                        // read data.posterTitle
                        dataPosterTitle = data.getPosterTitle();
                    }
                // read data.showPosterTitle > 0
                dataPosterTitle0InDataShowPInt2Int32 = (dataShowPosterTitle) > (0);
                if((dirtyFlags & 0x19L) != 0) {
                    if(dataPosterTitle0InDataShowPInt2Int32) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // read data.showPosterTitle > 0 ? data.posterTitle : null
            dataPosterTitle0InDataShowP = ((dataPosterTitle0InDataShowPInt2Int32) ? (dataPosterTitle) : (null));

            // Field ids 4 and 5 map to bits 0x2 and 0x4, which only this mask includes, so changes
            // there rebuild the tag alone.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (data != null) {
                        // read data.newAction
                        dataNewAction = data.getNewAction();
                        // read data.contentName
                        dataContentName = data.getContentName();
                    }
                // The tag string is with_video_url_action formatted with newAction and then
                // contentName; it is set on the root view under the 0x17 mask.
                if ((dirtyFlags & 0x17L) != 0) {
                    // read @string/with_video_url_action
                    androidStringWithVideoUrlActionDa = mboundView0.getResources().getString(R.string.with_video_url_action, dataNewAction, dataContentName);
                }
            }
        }
        // Applied on a data change or a full invalidation; changePlateLayoutParams and setPlateImg
        // receive the whole model, which may be null.
        if ((dirtyFlags & 0x11L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setCornerImage(this.imgSuperscript, dataCornerImage);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setCornerShow(this.imgSuperscript, dataShowCorner, dataCornerStyle);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.changePlateLayoutParams(this.mboundView0, data);
            // The cover is circular only when type is exactly 1.
            this.plateCover.setRound_as_circle(dataTypeInt1DataRound_as_circle);
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setPlateImg(this.plateCover, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleIntro, dataIntro);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.mboundView0.setTag(androidStringWithVideoUrlActionDa);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // titleContainer.select receives posterTitle even when showPosterTitle leaves the
            // titlePlate text null.
            this.titleContainer.select(dataPosterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlePlate, dataPosterTitle0InDataShowP);
        }
    }
}
