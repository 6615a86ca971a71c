/*
 * Binds a PurchasedRegionModel to a list item whose root is a RoundBorderItemHostView. The model's
 * name goes into a TextView and its horizontal poster into a RoundImageView. setData and
 * invalidateAll set bits in a shared dirty-flag word under a lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes the model's values into the views.
 * The constructor calls invalidateAll, so the first rebind runs even if no data is ever set.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class ItemPurchasedRegionLayoutBindingImpl extends ItemPurchasedRegionLayoutBinding  {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes; private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
 
  // views
  @NonNull
  private final com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView mboundView0;
  @NonNull
  private final com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView mboundView1;
 
  public ItemPurchasedRegionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's three views into an array: root at index 0, image at 1,
    // name text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemPurchasedRegionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.itemPurchasedRegionNameTv.setTag(null);
    this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings applies values before any setData call; with no
    // model yet, both views receive null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, and the lock keeps executeBindings from clearing the word at the
    // same moment.
    synchronized(this) {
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
    // Only variable id 3 is accepted; any other id returns false and leaves mData untouched.
    if (3 == variableId) {
      setData((com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x1 marks the data as changed for the next executeBindings, and
      // notifyPropertyChanged(3) tells property observers.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable fields are registered, so this never asks for a
    // rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting the flags in one locked step means a setData arriving during the bind
    // leaves a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataName = null;
    java.lang.String dataHorizontalPoster = null;
    com.lorvirel.edu.lexue.frontend.models.PurchasedRegionModel data = mData;

    // Mask 0x3 covers both bits: flags 0x1 after setData or 0x2 after invalidateAll both pass,
    // while 0 skips all view updates.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves both values null, and they are passed on as null.
        if (data != null) {
          // read data.name
          dataName = data.getName();
          // read data.horizontalPoster
          dataHorizontalPoster = data.getHorizontalPoster();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPurchasedRegionNameTv, dataName);
        com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.mboundView1, dataHorizontalPoster);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
