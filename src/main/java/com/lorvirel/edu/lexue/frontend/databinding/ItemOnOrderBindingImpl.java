/*
 * Binds an OnOrderModel.Info to the item_on_order row: the buy name goes into the text view and
 * the poster goes into the round image view. No observable slot is registered and onFieldChange
 * always returns false, so edits inside the same Info object appear only after setData or
 * invalidateAll. Both setters OR a bit into mDirtyFlags under this object's lock; executeBindings
 * clears the mask and rewrites both views when either bit is set.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.OnOrderModel;
import com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView;
import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

public class ItemOnOrderBindingImpl extends ItemOnOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RoundBorderItemHostView mboundView0;
  @NonNull
  private final RoundImageView mboundView1;

  public ItemOnOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 3 views: 0 the root host view, 1 the poster image and 2 the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemOnOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.itemOnOrderNameTv.setTag(null);
    this.mboundView0 = (com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is inside the 0x3 mask, so both views are rewritten.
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
    // Only id 3, the id setData notifies, is accepted; any other id returns false.
    if (3 == variableId) {
      setData((com.lorvirel.edu.lexue.frontend.models.OnOrderModel.Info) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable OnOrderModel.Info Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slot is registered here, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnOrderModel.Info data = mData;
    java.lang.String poster = null;
    java.lang.String buyNameDataBuyName = null;

    // 0x3 covers data and invalidate-all; with null data the name and the poster both stay null
    // and are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (data != null) {
          // read data.getBuyName()
          buyNameDataBuyName = data.getBuyName();
          // read data.getPoster()
          poster = data.getPoster();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemOnOrderNameTv, buyNameDataBuyName);
      PlateBinding.displayImage(this.mboundView1, poster);
    }
  }
  /**
   * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: data
      0x2L: invalidate all
    flag mapping end*/
}
