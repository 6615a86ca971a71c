/*
 * Binds a Product onto the item_classify_h views. setData stores the product, sets bit 0x1 and
 * requests a rebind. executeBindings then writes the product name into the exposed text view and
 * passes the horizontal image value to PlateBinding.displayImage for the round image. It also
 * hands the whole product to PlateBinding.handleCorner for the corner image. Nothing is observed,
 * so changes inside the product reach the views only after setData or invalidateAll.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.models.ProductListModel;
import com.lorvirel.edu.lexue.frontend.widget.hostview.RoundBorderItemHostView;
import com.lorvirel.edu.lexue.frontend.widget.roundView.RoundImageView;

public class ItemClassifyHBindingImpl extends ItemClassifyHBinding {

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
  private final RoundImageView mboundView1;
  @NonNull
  private final ImageView mboundView3;

  public ItemClassifyHBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings finds four views: the host view root at 0, the round image at 1, the name text
    // at 2 and the corner image at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemClassifyHBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 2 is handed to the superclass, which stores it as the public name view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.itemClassifyHNameTv.setTag(null);
    this.mboundView0 = (RoundBorderItemHostView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RoundImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Starts dirty so the first pass binds even with no product set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the flag not tied to a variable; it lies inside the 0x3 mask, forcing a full
        // bind.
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
      // Only id 3 is accepted; other ids return false.
      if (3 == variableId) {
        setData((ProductListModel.Product) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ProductListModel.Product Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    com.lorvirel.edu.lexue.frontend.models.ProductListModel.Product data = mData;
    java.lang.String dataName = null;
    java.lang.String dataHorizontal = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null product leaves name and image value null, and handleCorner then receives
                // null as well.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.horizontal
                    dataHorizontal = data.getHorizontal();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemClassifyHNameTv, dataName);
        com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.displayImage(this.mboundView1, dataHorizontal);
        // Receives the product object itself rather than one of its properties, so it is called
        // with whatever mData holds, null included.
        com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.handleCorner(this.mboundView3, data);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
