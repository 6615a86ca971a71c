/*
 * Implements the personal content binding around a dirty-bit mask. Each setter stores its value,
 * sets its own bit, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the mask and pushes the current values into the recycler's adapter. The list held in
 * data.datas is observed through local field 0, so list changes set bit 0x1 via onFieldChange and
 * lead to the same rebind. The mask is only touched inside synchronized(this), so setters running
 * alongside a rebind do not lose bits.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.ILinkerView;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class FragmentPersonalContentBindingImpl extends FragmentPersonalContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentPersonalContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects two views from the layout: index 0 is the root RelativeLayout and index
    // 1 is the TvRecyclerView; there are no included layouts and no extra id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentPersonalContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved; it is the slot later used to observe data.datas.
    super(bindingComponent, root, 1
        , (TvRecyclerView) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    // Clears the tags that were used to find the views, once the views are stored in fields.
    this.personRecycler.setTag(null);
    this.personRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings pass applies all values, even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the bit not tied to any variable; it lies inside the 0x1f mask tested in
        // executeBindings, so a full rebind follows.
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
      if (12 == variableId) {
        setLinkerView((ILinkerView) variable);
      }
      else if (7 == variableId) {
        setOnRecyclerCall((IOnBindItem) variable);
      }
      else if (3 == variableId) {
        setData((ListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLinkerView(@Nullable ILinkerView LinkerView) {
    this.mLinkerView = LinkerView;
    synchronized(this) {
      // Bit 0x2 records the linker change; any set bit causes the whole adapter call to be redone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setOnRecyclerCall(@Nullable IOnBindItem OnRecyclerCall) {
    this.mOnRecyclerCall = OnRecyclerCall;
    synchronized(this) {
      // Bit 0x4 records the callback change.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable ListViewModel Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x8 records a new model; the next bind re-reads data.datas from it and moves the list
      // observer.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is registered, so any other id is ignored and returns false, meaning no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeDataDatas((androidx.databinding.ObservableArrayList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataDatas(androidx.databinding.ObservableArrayList DataDatas, int fieldId) {
    // Only fieldId 0 marks the list dirty and returns true to request a rebind; other ids change
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and zeroing under the lock means bits set during this bind survive for the
      // next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorvirel.edu.lexue.frontend.adapter.ILinkerView linkerView = mLinkerView;
    com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem onRecyclerCall = mOnRecyclerCall;
    com.lorvirel.edu.lexue.frontend.viewModel.ListViewModel data = mData;
    androidx.databinding.ObservableArrayList dataDatas = null;

    // 0x1f covers all five flags, so any change rebinds the adapter with all three current values
    // at once.
    if ((dirtyFlags & 0x1fL) != 0) {
        if (data != null) {
          // read data.datas
          dataDatas = data.datas;
        }
        // Re-points observer slot 0 at the current list. For example, after setData(newModel) it
        // stops watching the old list and watches newModel.datas; a null model passes null, which
        // only drops the old registration.
        updateRegistration(0, dataDatas);

        if ((dirtyFlags & 0x1fL) != 0) {
              // Hands the recycler its items, the item_personal_category row layout, the bind
              // callback and the linker view; dataDatas is null when no model is set.
              com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand.setAdapter(this.personRecycler, dataDatas, R.layout.item_personal_category, onRecyclerCall, true, linkerView);
          }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data.datas
      flag 1 (0x2L): linkerView
      flag 2 (0x4L): onRecyclerCall
      flag 3 (0x8L): data
      flag 4 (0x10L): null
    flag mapping end*/
}
