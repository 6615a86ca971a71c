/*
 * Binds a QuestionFeedbackInfo to a row with an icon, a name and a value, under a LinearLayout
 * root. setData and invalidateAll set bits in a shared dirty-flag word under a lock and request a
 * rebind. executeBindings takes and clears those bits, reads the info's fields and pushes them
 * into the three views. The constructor calls invalidateAll, so one rebind always follows
 * construction.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

 public class ItemQuestionFeedbackDeviceInfoBindingImpl extends ItemQuestionFeedbackDeviceInfoBinding  {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes; private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
 
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
 
  public ItemQuestionFeedbackDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings yields four views: root LinearLayout at 0, icon at 1, name at 2, info at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemQuestionFeedbackDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super constructor takes icon, info, name in that order, so info gets bindings[3] and
    // name gets bindings[2].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.itemIconIv.setTag(null);
    this.itemInfoTv.setTag(null);
    this.itemNameTv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Bit 0x2 forces the first executeBindings to run, filling the views with defaults if setData
    // has not been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Only variable id 3 is accepted; other ids return false without touching mData.
    if (3 == variableId) {
      setData((com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel.QuestionFeedbackInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel.QuestionFeedbackInfo Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x1 marks the data as changed, and notifyPropertyChanged(3) informs property observers
      // before the rebind request.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared together, so a setData arriving during the bind leaves
    // a bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    java.lang.String dataValue = null;
    // With a null info, the icon stays 0 and the texts stay null, and setImgBitmap is then called
    // with 0.
    int dataIcon = 0;
    com.lorvirel.edu.lexue.frontend.viewModel.QuestionFeedbackViewModel.QuestionFeedbackInfo data = mData;

    // Mask 0x3 matches either bit, e.g. 0x1 after setData or 0x2 after invalidateAll; flags of 0
    // skip the view updates.
    if ((dirtyFlags & 0x3L) != 0) {



        // Reads public fields directly rather than getters.
        if (data != null) {
          // read data.title
          dataTitle = data.title;
          // read data.value
          dataValue = data.value;
          // read data.icon
          dataIcon = data.icon;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding.setImgBitmap(this.itemIconIv, dataIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv, dataValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameTv, dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
