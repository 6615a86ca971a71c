/*
 * Fills the single-buy screen's texts from the mPayBaseInfoEntry of a SingleBuyActivity. setData
 * stores the activity, sets bit 0x1 and requests a rebind. executeBindings then reads the class
 * name, buy price, pay mode and buy name from the entry, formats the class name and price through
 * string resources, and writes them to four TextViews. No fields are observed (local field count
 * 0), so changes inside the entry appear only after setData or invalidateAll runs again.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;

public class ActivitySingleBuyBindingImpl extends ActivitySingleBuyBinding {

        @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
        static {
        sIncludes = null;
        // These three views carry no binding tag, so mapBindings finds them by id and puts them in
        // slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.single_buy_top_cl, 5);
        sViewsWithIds.put(R.id.single_buy_product_name_key_tv, 6);
        sViewsWithIds.put(R.id.single_buy_bottom_cl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout singleBuyRootCl;
    @NonNull
    private final android.widget.TextView singleBuyNameTv;
    @NonNull
    private final android.widget.TextView singleBuyPriceTv;
    @NonNull
    private final android.widget.TextView singleBuyVipNameTv;

        public ActivitySingleBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 4 are the tagged text views, and 5 to 7 are found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySingleBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never called with a field to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The root and three of the text views are only written by executeBindings, so they stay
        // private here.
        this.singleBuyRootCl = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.singleBuyRootCl.setTag(null);
        this.singleBuyNameTv = (android.widget.TextView) bindings[1];
        this.singleBuyNameTv.setTag(null);
        this.singleBuyPriceTv = (android.widget.TextView) bindings[2];
        this.singleBuyPriceTv.setTag(null);
        this.singleBuyVipNameTv = (android.widget.TextView) bindings[4];
        this.singleBuyVipNameTv.setTag(null);
        this.singleBuyTermTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It falls inside the 0x3 mask, so it redoes every
                // text just as a data change does.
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
        // 3 is the id of the data variable. Any other id returns false.
        if (3 == variableId) {
            setData((com.lorvirel.edu.lexue.frontend.view.activity.SingleBuyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lorvirel.edu.lexue.frontend.view.activity.SingleBuyActivity Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to snapshot and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever recorded from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together, so a setData during this pass leaves a bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String dataClassName = null;
        java.lang.String singleBuyVipNameTvAndroidResourcesResourcesAccessorGetString7VipName = null;
        java.lang.String dataBuyPrice = null;
        com.lorvirel.edu.lexue.frontend.models.PayBaseInfoEntry dataMPayBaseInfoEntry = null;
        java.lang.String singleBuyNameTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryBuyName17 = null;
        java.lang.String singleBuyTermTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryPaymodeZH23 = null;
        java.lang.String singleBuyPriceTvAndroidResourcesResourcesAccessorGetString15SingleBuyPriceTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryBuyPrice = null;
        com.lorvirel.edu.lexue.frontend.view.activity.SingleBuyActivity data = mData;

        // 0x3 covers a new data object (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // If data or its entry is null, all four raw values stay null. The two resource
                // formats below still run, with null as their argument.
                if (data != null) {
                    // read data.mPayBaseInfoEntry
                    dataMPayBaseInfoEntry = data.mPayBaseInfoEntry;
                }


                if (dataMPayBaseInfoEntry != null) {
                    // read data.mPayBaseInfoEntry.className
                    dataClassName = dataMPayBaseInfoEntry.getClassName();
                    // read data.mPayBaseInfoEntry.buyPrice
                    dataBuyPrice = dataMPayBaseInfoEntry.getBuyPrice();
                    // read data.mPayBaseInfoEntry.paymodeZH
                    singleBuyTermTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryPaymodeZH23 = dataMPayBaseInfoEntry.getPaymodeZH();
                    // read data.mPayBaseInfoEntry.buyName
                    singleBuyNameTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryBuyName17 = dataMPayBaseInfoEntry.getBuyName();
                }


                // read @string/vip_name(data.mPayBaseInfoEntry.className)
                singleBuyVipNameTvAndroidResourcesResourcesAccessorGetString7VipName = singleBuyVipNameTv.getResources().getString(R.string.vip_name, dataClassName);
                // read @string/product_price(data.mPayBaseInfoEntry.buyPrice)
                singleBuyPriceTvAndroidResourcesResourcesAccessorGetString15SingleBuyPriceTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryBuyPrice = singleBuyPriceTv.getResources().getString(R.string.product_price, dataBuyPrice);
        }
        // The same 0x3 mask guards the writes, so values are set only in a pass where they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The buy name goes to the name view as is; it is null when there is no entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleBuyNameTv, singleBuyNameTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryBuyName17);
            // The formatted price is written first; the call below writes to the same view
            // afterwards.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleBuyPriceTv, singleBuyPriceTvAndroidResourcesResourcesAccessorGetString15SingleBuyPriceTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryBuyPrice);
            // setPriceText gets the unformatted product_price string, the raw buyPrice and the
            // numbers 30, 36 and 22. Since it runs after the plain setText, anything it writes to
            // the view is what remains.
            com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setPriceText(this.singleBuyPriceTv, this.singleBuyPriceTv.getResources().getString(R.string.product_price), dataBuyPrice, 30, 36, 22);
            // The class name appears through the vip_name resource format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleBuyVipNameTv, singleBuyVipNameTvAndroidResourcesResourcesAccessorGetString7VipName);
            // The pay-mode text goes to the term view, which the parent class exposes as a public
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleBuyTermTv, singleBuyTermTvAndroidStringValueOfDataPayBaseInfoEntryMPayBaseInfoEntryPaymodeZH23);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
