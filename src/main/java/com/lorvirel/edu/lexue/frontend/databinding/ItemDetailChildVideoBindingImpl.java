/*
 * Binds a MediaModel to the media item: the icon type goes to PlateBinding.mediaPowerIcon on
 * iconImage, and textMediaTitle gets the R.string.media_title text built from the index and the
 * name. setData sets dirty bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings takes and clears the bits under the lock and updates both views when either bit
 * is set. The constructor maps three views from the root, clears their tags and forces the first
 * full pass.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemDetailChildVideoBindingImpl extends ItemDetailChildVideoBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout videoLayout;
    @NonNull
    private final android.widget.ImageView iconImage;

    public ItemDetailChildVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are expected: index 0 is the constraint layout, 1 the icon and 2 the
        // title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailChildVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.videoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.videoLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.textMediaTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x4 here because bit 0x2 belongs to data; both fall
                // inside the 0x6 mask.
                mDirtyFlags = 0x4L;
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
            // Id 10 goes to setPosition and id 3 goes to setData. Each cast throws if the object
            // has the wrong type, and any other id returns false.
            if (10 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (3 == variableId) {
                setData((com.lorvirel.edu.lexue.frontend.models.MediaModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value; unlike setData, it sets no dirty bit and requests no rebind.
        this.mPosition = Position;
    }
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.MediaModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.lorvirel.edu.lexue.frontend.models.MediaModel data = mData;
        int dataIconType = 0;
        java.lang.String textMediaTitleAndroidStringMediaTitleIndexName = null;
        int androidxDatabindingEmptyDataDataIndex = 0;
        java.lang.String dataName = null;

        // Mask 0x6 matches either a data change or a full refresh. With null data, the icon type
        // is 0, the index is 0 and the name is null, so the title format still receives 1 as its
        // index. With an index of 4, it receives 5.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                // read data.iconType
                dataIconType = data.getIconType();
                // read data.name
                dataName = data.getName();
                // read data.index
                androidxDatabindingEmptyDataDataIndex = data.getIndex();
            }
            // the title shows the one-based index followed by the name
            textMediaTitleAndroidStringMediaTitleIndexName = textMediaTitle.getResources().getString(R.string.media_title, androidxDatabindingEmptyDataDataIndex + 1, dataName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.mediaPowerIcon(this.iconImage, dataIconType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMediaTitle, textMediaTitleAndroidStringMediaTitleIndexName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
