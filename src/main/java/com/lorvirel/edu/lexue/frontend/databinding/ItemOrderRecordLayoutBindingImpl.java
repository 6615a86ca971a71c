/*
 * Pushes the fields of an OrderRecordModel into six views of the order-record item: an icon chosen
 * by the model's isClass flag, and five texts, two of them built from string resources. setData
 * stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock and, if either is set,
 * reads every model field once and writes all six views. Because the model itself is never
 * observed, changes made inside it after it was set show only when setData or invalidateAll runs
 * again.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;

public class ItemOrderRecordLayoutBindingImpl extends ItemOrderRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-carrying views to slots 7 and 8 of the array that mapBindings fills; slots 0
     * to 6 hold the tagged views, which is why the constructor asks for 9 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_order_record_top, 7);
        sViewsWithIds.put(R.id.line_dotted, 8);
    }
    // views
    @NonNull
    private final com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView mboundView0;
    /**
     * mboundView1 to mboundView6 are the views the bindings write; the root mboundView0 only has
     * its tag cleared.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemOrderRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 7 and 8 go to the superclass as itemOrderRecordTop and lineDotted; a local field count
     * of 0 means no model object is registered for change callbacks.
     */
    private ItemOrderRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.MyRelativeLayoutHostView) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, leaving the tag free for
        // other uses; the same is done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that bind can find it later; invalidateAll then
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them, so the next pass refreshes every view even if
     * setData was never called; with mData null, every model value is null and the icon falls back
     * to order_single_icon.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setData or invalidateAll call
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only variable id 3, by calling setData; any other id returns false, telling the
     * caller this layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setData((com.lorvirel.edu.lexue.frontend.models.OrderRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes mData before setting bit 0x1, so the pass that the rebind request triggers reads the
     * new model; notifyPropertyChanged(3) tells this binding's listeners that the variable
     * changed.
     */
    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.OrderRecordModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Always returns false, because no model is registered for callbacks and so no field change
     * can set a dirty bit here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags in one locked step, so a setData that arrives during the pass
     * sets a fresh bit and gets its own pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDueTime = null;
        com.lorvirel.edu.lexue.frontend.models.OrderRecordModel data = mData;
        java.lang.String dataEntityPrice = null;
        java.lang.String dataOrderNum = null;
        java.lang.String dataEntityName = null;
        android.graphics.drawable.Drawable dataIsClassMboundView1AndroidDrawableOrderVipIconMboundView1AndroidDrawableOrderSingleIcon = null;
        java.lang.String dataIsClassMboundView6AndroidStringOrderNumDataOrderNum = null;
        java.lang.String dataIsClassMboundView6AndroidStringCreateTimeDataCreateTime = null;
        boolean dataIsClass = false;
        java.lang.String dataCreateTime = null;

        // Mask 0x3 covers both bits: after setData alone the flags are 0x1, 0x1 & 0x3 is nonzero,
        // and all values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: the strings stay null and
                // dataIsClass stays false.
                if (data != null) {
                    // read data.dueTime
                    dataDueTime = data.getDueTime();
                    // read data.entityPrice
                    dataEntityPrice = data.getEntityPrice();
                    // read data.orderNum
                    dataOrderNum = data.getOrderNum();
                    // read data.entityName
                    dataEntityName = data.getEntityName();
                    // read data.isClass
                    dataIsClass = data.isClass();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsClass) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.isClass ? @drawable/order_vip_icon : @drawable/order_single_icon
                dataIsClassMboundView1AndroidDrawableOrderVipIconMboundView1AndroidDrawableOrderSingleIcon = getDrawableFromResource(mboundView1, dataIsClass ? R.drawable.order_vip_icon : R.drawable.order_single_icon);
                // read @string/order_number, data.orderNum
                dataIsClassMboundView6AndroidStringOrderNumDataOrderNum = mboundView5.getResources().getString(R.string.order_number, dataOrderNum);
                // read @string/create_time, data.createTime
                dataIsClassMboundView6AndroidStringCreateTimeDataCreateTime = mboundView4.getResources().getString(R.string.create_time, dataCreateTime);
        }
        // Writes every view together: the icon is order_vip_icon when isClass is true and
        // order_single_icon otherwise, and the create-time and order-number texts are the
        // create_time and order_number strings formatted with the model's values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dataIsClassMboundView1AndroidDrawableOrderVipIconMboundView1AndroidDrawableOrderSingleIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDueTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataIsClassMboundView6AndroidStringCreateTimeDataCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataIsClassMboundView6AndroidStringOrderNumDataOrderNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataEntityPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
