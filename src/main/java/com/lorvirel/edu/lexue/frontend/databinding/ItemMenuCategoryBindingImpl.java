/*
 * Concrete binding for item_menu_category that keeps a dirty-flag bitmask and pushes PlateModel
 * data into the title and the recycler when the framework calls executeBindings. The setters and
 * the list listener OR bits into mDirtyFlags under this object's lock and request a rebind.
 * executeBindings takes a snapshot of the mask, clears it, and updates only the views whose inputs
 * are covered by the set bits. The PlateModel's observable list is registered in slot 0, so
 * changes to that list mark the recycler dirty without a new setData call.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem;
import com.lorvirel.edu.lexue.frontend.bindingUtils.BindingCommand;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel;

public class ItemMenuCategoryBindingImpl extends ItemMenuCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemMenuCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views into the array: index 0 is the root ConstraintLayout, 1 the
    // title and 2 the recycler, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMenuCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.owen.tvrecyclerview.widget.TvRecyclerView) bindings[2]
        , (com.lorvirel.edu.lexue.frontend.widget.CustomFontTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing these tags frees tvTitle's tag to hold the plate id later in executeBindings.
    this.mboundView0.setTag(null);
    this.recycler.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to write every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside both masks used in executeBindings (0xf and 0xc), so the recycler and
        // the title are both rebound.
        mDirtyFlags = 0x8L;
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
    // Ids 2 and 3 are the same ids passed to notifyPropertyChanged by setNestBind and setData; any
    // other id is rejected with false.
    if (2 == variableId) {
      setNestBind((com.lorvirel.edu.lexue.frontend.adapter.IOnBindItem) variable);
    }
    else if (3 == variableId) {
      setData((com.lorvirel.edu.lexue.frontend.models.menuContent.PlateModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNestBind(@Nullable IOnBindItem NestBind) {
    this.mNestBind = NestBind;
    synchronized(this) {
      // 0x2 is only inside mask 0xf, so a new nestBind resets the recycler adapter and leaves the
      // title alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable PlateModel Data) {
    this.mData = Data;
    synchronized(this) {
      // 0x4 is inside both 0xf and 0xc, so a new PlateModel refreshes the recycler and the title.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataObservableData((androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataObservableData(androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel> DataObservableData, int fieldId) {
    // Only fieldId 0 sets 0x1 and returns true; any other fieldId is ignored and triggers no
    // rebind.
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
      // Copying and clearing under the lock means changes that arrive during binding set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IOnBindItem nestBind = mNestBind;
    PlateModel data = mData;
    androidx.databinding.ObservableArrayList<com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel> dataObservableData = null;
    java.lang.String dataPlateName = null;
    boolean boolZero = false;
    int dataShowName = 0;
    int dataId = 0;
    int dataShowNameViewVISIBLEViewGONE = 0;

    // Runs for any of list, nestBind, data or invalidate-all; with null data the list stays null,
    // and updateRegistration(0, null) then detaches the listener from the previous list.
    if ((dirtyFlags & 0xfL) != 0) {



        if (data != null) {
          // read data.getObservableData()
          dataObservableData = data.getObservableData();
        }
        updateRegistration(0, dataObservableData);
    }
    // 0xc means data or invalidate-all; with null data the name is null and id and showName stay
    // 0.
    if ((dirtyFlags & 0xcL) != 0) {

        if (data != null) {
          // read data.getPlateName()
          dataPlateName = data.getPlateName();
          // read data.getShowName()
          dataShowName = data.getShowName();
          // read data.getId()
          dataId = data.getId();
        }


        // read data.getShowName() > 0
        boolZero = (dataShowName) > (0);
        if((dirtyFlags & 0xcL) != 0) {
          if(boolZero) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        // read data.getShowName() > 0 ? View.VISIBLE : View.GONE
        dataShowNameViewVISIBLEViewGONE = ((boolZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Rebuilds the recycler's adapter from the list, using item_menu_category_content for each
      // element and nestBind.
      BindingCommand.setAdapter(this.recycler, dataObservableData, R.layout.item_menu_category_content, nestBind, false, (com.lorvirel.edu.lexue.frontend.adapter.ILinkerView) null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Example: showName 1 gives VISIBLE, while 0 or any negative value gives GONE, so a null
      // PlateModel hides the title.
      this.tvTitle.setTag(dataId);
      this.tvTitle.setVisibility(dataShowNameViewVISIBLEViewGONE);
      PlateBinding.setPlateTitle(this.tvTitle, dataPlateName);
    }
  }
  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings;
   * the constructor's invalidateAll then narrows it to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: data.observableData
      0x2L: nestBind
      0x4L: data
      0x8L: invalidate all
      0x10L: data.showName > 0 is false
      0x20L: data.showName > 0 is true
    flag mapping end*/
}
